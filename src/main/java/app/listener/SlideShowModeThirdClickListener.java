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
        // The order is set before setSlideshowOrder is called with that same value. Order 2 is
        // reverse.
        activity.slideshowOrder = 2;
        activity.updateOrderIcons(2);
        activity.setSlideshowOrder(activity.slideshowOrder);
    }
}
