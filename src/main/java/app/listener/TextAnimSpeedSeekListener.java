/*
 * Drives the text speed slider. Dragging stores the raw progress in the activity's textSpeed and
 * labels it in whole seconds. Releasing logs the value and saves the raw progress as
 * animate_text_speed.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextAnimSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final TextAnimSettingsActivity activity;
    public TextAnimSpeedSeekListener(TextAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.textSpeed = progress;
            // Integer division drops the remainder: progress 1800 shows "1 Sec", and 999 shows "0
            // Sec".
            activity.speedText.setText((activity.textSpeed / 1000) + " Sec");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("Seek Speed:", String.valueOf(activity.textSpeed));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("animate_text_speed", activity.textSpeed);
        // The unscaled progress is committed synchronously, and the result is not checked.
        editor.commit();
    }
}
