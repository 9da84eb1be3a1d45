/*
 * Drives the text slide duration slider. Dragging stores the raw progress in the activity's
 * slideDuration and shows it in whole seconds. Releasing logs the value and saves the raw progress
 * as animate_text_slide_duration.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextAnimSlideDurationSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final TextAnimSettingsActivity activity;
    public TextAnimSlideDurationSeekListener(TextAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.slideDuration = progress;
            // Integer division truncates: progress 2500 shows "2 Sec", and any value below 1000
            // shows "0 Sec".
            activity.slideDurationText.setText((activity.slideDuration / 1000) + " Sec");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("Seek Slide Duration:", String.valueOf(activity.slideDuration));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // The raw progress is saved, not the seconds shown, so 2500 is stored as 2500.
        editor.putInt("animate_text_slide_duration", activity.slideDuration);
        editor.commit();
    }
}
