/*
 * Selects the center battery text position: centerRadio is checked and the other two are cleared,
 * then 1 is stored under battery_text_position (left 0, right 2).
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryPositionCenterClickListener implements View.OnClickListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryPositionCenterClickListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three radios are set explicitly, so exactly one ends up checked whatever the
        // previous state.
        activity.leftRadio.setChecked(false);
        activity.centerRadio.setChecked(true);
        activity.rightRadio.setChecked(false);
        PreferenceUtils.writeIntValue("battery_text_position", 1, activity);
    }
}
