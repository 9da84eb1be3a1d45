/*
 * Tracks a seek bar for the battery bar thickness. While the user drags, the value goes into the
 * settings screen's field and its label. When the drag ends, it is logged and saved as an int
 * preference.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import big.joker.navigationbar.BatteryAnimSettingsActivity;


public class ThicknessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final BatteryAnimSettingsActivity activity;

    public ThicknessSeekBarListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code, such as an initial setProgress, have fromUser false and leave the
        // field and label untouched.
        if (fromUser) {
            activity.barThickness = progress;
            // The label shows the value with a unit: progress 12 reads "12 px".
            activity.thicknessText.setText(String.valueOf(activity.barThickness + " px"));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("Seek Thickness:", String.valueOf(activity.barThickness));
        // Repeats the label update from the stored field, so it matches the value about to be
        // saved.
        activity.thicknessText.setText(String.valueOf(activity.barThickness + " px"));

        //Save to Preferences
        // Persisted once when the drag ends, not on every step.
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        pref.putInt("battery_bar_thickness", activity.barThickness);
        // commit blocks until written and its result is ignored; the key battery_bar_thickness
        // must match wherever the value is read back.
        pref.commit();
    }
}
