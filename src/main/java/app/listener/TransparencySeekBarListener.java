/*
 * Tracks a seek bar for the battery bar transparency. While the user drags, the value goes into
 * the settings screen's field and its label. When the drag ends, it is logged and saved as an int
 * preference.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import big.joker.navigationbar.BatteryAnimSettingsActivity;


public class TransparencySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final BatteryAnimSettingsActivity activity;

    public TransparencySeekBarListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count; a setProgress from code leaves barTransparency and the label as
        // they were.
        if (fromUser) {
            activity.barTransparency = progress;
            // No unit is added here, unlike the thickness label: progress 128 reads "128".
            activity.transparencyText.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("Seek Transparency:", String.valueOf(activity.barTransparency));
        // Sets the label from the stored field, so it matches the value saved below.
        activity.transparencyText.setText(String.valueOf(activity.barTransparency));

        //Save to Preferences
        // Persisted once when the drag ends, not on every step.
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        pref.putInt("battery_bar_transparency", activity.barTransparency);
        // Synchronous write whose result is ignored; battery_bar_transparency must match the key
        // used when the value is read back.
        pref.commit();
    }
}
