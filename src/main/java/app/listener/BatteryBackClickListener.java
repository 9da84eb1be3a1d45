/*
 * Makes a tapped view act like the system Back key on the battery animation settings screen.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryBackClickListener
        implements View.OnClickListener
{


    public final BatteryAnimSettingsActivity activity;

    public BatteryBackClickListener(BatteryAnimSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // This takes the same path as a hardware Back press, so any back handling the activity
        // overrides also runs here.
        activity.onBackPressed();

    }
}
