/*
 * Mirrors a switch change onto the battery settings screen's service switch. It then saves the new
 * state as a boolean preference under battery_service_running.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;

import big.joker.navigationbar.BatteryAnimSettingsActivity;
import big.joker.navigationbar.customviews.SwitchButton;


public class BatteryServiceSwitchListener implements SwitchButton.OnSwitchChangedListener {

    public final BatteryAnimSettingsActivity activity;

    public BatteryServiceSwitchListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton v, boolean checked) {
        activity.serviceSwitch.setChecked(checked);
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        pref.putBoolean("battery_service_running", checked);
        // commit writes synchronously on the calling thread; its boolean result is ignored, so a
        // failed write is not reported.
        pref.commit();
    }
}
