package app.listener;

import android.content.SharedPreferences;

import big.joker.navigationbar.BatteryAnimSettingsActivity;
import big.joker.navigationbar.customviews.SwitchButton;

/**
 * Keeps the percent switch in step with the user's toggle, then shows or hides the percentage
 * options to match.
 */
public class BatteryPercentSwitchListener implements SwitchButton.OnSwitchChangedListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryPercentSwitchListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton view, boolean isChecked) {
        boolean s = false;
        if (isChecked) {
            s = true;
            activity.percentSwitch.setChecked(true);
            activity.showPercentageOptions();
        } else {
            activity.percentSwitch.setChecked(false);
            activity.hidePercentageOptions();
        }
        // The flag is written after the UI update. commit() is synchronous, so the value is stored
        // before this callback returns.
        SharedPreferences.Editor editor = b.s.a_2.a(activity).edit();
        editor.putBoolean("battery_bar_show_percentage", s);
        editor.commit();
    }
}
