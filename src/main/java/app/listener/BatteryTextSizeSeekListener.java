/*
 * Drives the battery text size slider. While the user drags, the activity's textSize and its label
 * follow the progress. When the drag ends, the current textSize is logged and saved as
 * battery_text_size.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryTextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryTextSizeSeekListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes with fromUser false, such as a progress value set in code, are skipped, so they
        // leave textSize and the label untouched here.
        if (fromUser) {
            activity.textSize = progress;
            // The label is the raw progress with " sp" appended: progress 14 shows "14 sp".
            activity.textSizeText.setText(String.valueOf(activity.textSize+" sp"));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("Seek Transparency:", String.valueOf(activity.textSize));
        // The label is refreshed again from textSize before saving, so it shows the value being
        // stored.
        activity.textSizeText.setText(String.valueOf(activity.textSize+" sp"));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("battery_text_size", activity.textSize);
        // commit writes synchronously, and its result is ignored.
        editor.commit();
    }
}
