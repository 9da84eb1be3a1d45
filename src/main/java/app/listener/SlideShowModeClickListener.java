/*
 * Switches the slideshow to order 1. The order field is set first, then the buttons are
 * highlighted, and finally setSlideshowOrder receives the value read back from that field.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.NavigationSlideShowActivity;

public class SlideShowModeClickListener
        implements View.OnClickListener
{


    public final NavigationSlideShowActivity activity;

    public SlideShowModeClickListener(NavigationSlideShowActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Selects slide order 1, random, by highlighting its button, then applying it.
     */
    @Override
    public void onClick(View v)
    {
        activity.slideshowOrder = 1;
        activity.updateOrderIcons(1);

        activity.setSlideshowOrder(activity.slideshowOrder);

    }
}
