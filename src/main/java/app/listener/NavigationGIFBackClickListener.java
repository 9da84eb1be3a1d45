/*
 * Back button handler for NavigationGIFActivity: a click calls the activity's onBackPressed,
 * matching the system back key.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.NavigationGIFActivity;

public class NavigationGIFBackClickListener implements View.OnClickListener {

    public final NavigationGIFActivity activity;
    public NavigationGIFBackClickListener(NavigationGIFActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
