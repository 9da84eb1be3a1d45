/*
 * Drives the animated text size slider. While the user drags, the activity's textSize and its
 * label follow the progress. When the drag stops, textSize is logged and saved as
 * animate_text_size.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextAnimSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final TextAnimSettingsActivity activity;
    public TextAnimSizeSeekListener(TextAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made in code arrive with fromUser false and are skipped, so they do not
        // overwrite textSize.
        if (fromUser) {
            activity.textSize = progress;
            // The label shows raw progress plus " sp": progress 20 becomes "20 sp".
            activity.textSizeText.setText(String.valueOf(activity.textSize+" sp"));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("Seek Transparency:", String.valueOf(activity.textSize));
        // The label is set again from textSize at stop, so the screen shows exactly what is saved.
        activity.textSizeText.setText(String.valueOf(activity.textSize+" sp"));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("animate_text_size", activity.textSize);
        // A synchronous commit whose result is ignored.
        editor.commit();
    }
}
