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
        boolean s = false;
        // s always ends up equal to isChecked.
        if (isChecked) { s = true; }
        // The switch is updated before the flag is written under
        // "battery_bar_show_charging_status".
        activity.chargingStatusSwitch.setChecked(s);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("battery_bar_show_charging_status", s);
        editor.commit();
    }
}
