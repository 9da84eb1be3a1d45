/*
 * Sends a click straight to the home screen's back handling, so the view behaves like the system
 * back key.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.HomeActivity;

public class HomeBackClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeBackClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
