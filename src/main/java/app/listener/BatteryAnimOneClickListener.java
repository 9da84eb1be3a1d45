package app.listener;

import android.view.View;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryAnimOneClickListener implements View.OnClickListener {

    public final BatteryAnimSettingsActivity activity;

    public BatteryAnimOneClickListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The field is set before setBarPosition reads it back, so both calls must use the same
        // value, 1.
        activity.barPosition = 1;
        activity.setBarImages(1);
        activity.setBarPosition(activity.barPosition);
    }
}
