package app.listener;

import android.view.View;

import big.joker.navigationbar.NavigationSlideShowActivity;

public class SlideShowModeFirstClickListener implements View.OnClickListener {

    public final NavigationSlideShowActivity activity;
    public SlideShowModeFirstClickListener(NavigationSlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mode is set before applyMode is called with that same value. Mode 0 is the first mode.
        activity.slideshowOrder = 0;
        activity.updateOrderIcons(0);
        activity.setSlideshowOrder(activity.slideshowOrder);
    }
}
