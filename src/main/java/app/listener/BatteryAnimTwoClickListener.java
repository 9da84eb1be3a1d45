package app.listener;

import android.view.View;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryAnimTwoClickListener implements View.OnClickListener {

    public final BatteryAnimSettingsActivity activity;

    public BatteryAnimTwoClickListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The field is set before setBarPosition reads it back, so both calls must use the same
        // value, 2.
        activity.barPosition = 2;
        activity.setBarImages(2);
        activity.setBarPosition(activity.barPosition);
    }
}
