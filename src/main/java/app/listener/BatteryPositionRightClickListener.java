/*
 * Selects the right battery text position: rightRadio is checked and the other two are cleared,
 * then 2 is stored under battery_text_position (left 0, center 1).
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryPositionRightClickListener implements View.OnClickListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryPositionRightClickListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing left and center before checking right keeps exactly one radio checked.
        activity.leftRadio.setChecked(false);
        activity.centerRadio.setChecked(false);
        activity.rightRadio.setChecked(true);
        PreferenceUtils.writeIntValue("battery_text_position", 2, activity);
    }
}
