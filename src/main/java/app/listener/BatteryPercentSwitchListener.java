/*
 * Reacts to the percentage switch. It mirrors the state onto the activity's percentageSwitch,
 * shows the activity's cards when the switch is on and hides them when it is off, then saves the
 * state as battery_bar_show_percentage.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;

import big.joker.navigationbar.BatteryAnimSettingsActivity;
import big.joker.navigationbar.customviews.SwitchButton;

public class BatteryPercentSwitchListener implements SwitchButton.OnSwitchChangedListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryPercentSwitchListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton view, boolean isChecked) {
        // The cards are updated before the preference is written. A failed commit only returns
        // false, so the screen still changes.
        if (isChecked) {
            activity.percentageSwitch.setChecked(true);
            activity.showCards();
        } else {
            activity.percentageSwitch.setChecked(false);
            activity.hideCards();
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("battery_bar_show_percentage", isChecked);
        // The saved boolean is exactly isChecked, covering both branches above.
        editor.commit();
    }
}
