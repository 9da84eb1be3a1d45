/*
 * Back button handler for NavigationSlideShowActivity: a click calls the activity's onBackPressed,
 * just as the system back key would.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.NavigationSlideShowActivity;

public class NavigationSlideShowBackClickListener implements View.OnClickListener {

    public final NavigationSlideShowActivity activity;
    public NavigationSlideShowBackClickListener(NavigationSlideShowActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
