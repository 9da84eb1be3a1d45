package app.listener;

import android.view.View;

import big.joker.navigationbar.NavigationSlideShowActivity;

public class SlideShowModeThirdClickListener implements View.OnClickListener {

    public final NavigationSlideShowActivity activity;
    public SlideShowModeThirdClickListener(NavigationSlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mode is set before applyMode is called with that same value. Mode 2 is the third mode.
        activity.slideshowOrder = 2;
        activity.updateOrderIcons(2);
        activity.setSlideshowOrder(activity.slideshowOrder);
    }
}
