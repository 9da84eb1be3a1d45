/*
 * Back button handler for NavigationBGActivity: a click calls the activity's onBackPressed, the
 * same path as the system back key.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.NavigationBGActivity;

public class NavigationBGBackClickListener implements View.OnClickListener {

    public final NavigationBGActivity activity;
    public NavigationBGBackClickListener(NavigationBGActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
