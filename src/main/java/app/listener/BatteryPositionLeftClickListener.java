/*
 * Selects the left battery text position: leftRadio is checked and the other two are cleared, then
 * 0 is stored under battery_text_position (center 1, right 2).
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryPositionLeftClickListener implements View.OnClickListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryPositionLeftClickListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each radio is written outright, so exactly one stays checked even after repeated clicks.
        activity.leftRadio.setChecked(true);
        activity.centerRadio.setChecked(false);
        activity.rightRadio.setChecked(false);
        PreferenceUtils.writeIntValue("battery_text_position", 0, activity);
    }
}
