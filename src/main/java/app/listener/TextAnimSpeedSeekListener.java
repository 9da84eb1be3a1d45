package app.listener;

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
            activity.speed = progress;
            // Integer division turns milliseconds into whole seconds, e.g. 2500 -> "2 Sec" and 900
            // -> "0 Sec".
            activity.speedLabel.setText((activity.speed / 1000) + " Sec");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    /**
     * The speed is saved only at drag end. The label is not refreshed here.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("Seek Speed:", String.valueOf(activity.speed));
        SharedPreferences.Editor editor = b.s.a_2.a(activity).edit();
        editor.putInt("animate_text_speed", activity.speed);
        editor.commit();
    }
}
