package app.listener;

import android.view.View;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryResetClickListener
        implements View.OnClickListener
{


    public final BatteryAnimSettingsActivity activity;

    public BatteryResetClickListener(BatteryAnimSettingsActivity a)
    {
        activity = a;
    }

    /**
     * Resets to style 0: updates the highlight, then applies the style held in selectedStyle.
     */
    @Override
    public void onClick(View v)
    {
        activity.barPosition = 0;
        activity.setBarImages(0);

        activity.setBarPosition(activity.barPosition);

    }
}
