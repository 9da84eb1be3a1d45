package app.listener;

import android.view.View;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryResetClickListener
        implements View.OnClickListener
{


    public final BatteryAnimSettingsActivity activity;

    public BatteryResetClickListener(BatteryAnimSettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Resets to position 0, the top: updates the highlight, then applies the position held in
     * barPosition.
     */
    @Override
    public void onClick(View v)
    {
        activity.barPosition = 0;
        activity.setBarImages(0);

        activity.setBarPosition(activity.barPosition);

    }
}
