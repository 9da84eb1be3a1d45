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
        // The order is set before setSlideshowOrder is called with that same value. Order 0 is
        // sequential.
        activity.slideshowOrder = 0;
        activity.updateOrderIcons(0);
        activity.setSlideshowOrder(activity.slideshowOrder);
    }
}
