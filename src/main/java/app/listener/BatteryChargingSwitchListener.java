/*
 * Mirrors the charging-status switch's new state onto the activity's chargingStatusSwitch and
 * saves it under battery_bar_show_charging_status in the default shared preferences.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;

import big.joker.navigationbar.BatteryAnimSettingsActivity;
import big.joker.navigationbar.customviews.SwitchButton;

public class BatteryChargingSwitchListener implements SwitchButton.OnSwitchChangedListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryChargingSwitchListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton view, boolean isChecked) {
        // The activity's switch is set from the reported value, so it matches what is about to be
        // saved.
        activity.chargingStatusSwitch.setChecked(isChecked);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("battery_bar_show_charging_status", isChecked);
        // commit writes synchronously on the calling UI thread, and its boolean result is ignored.
        editor.commit();
    }
}
