/*
 * Turns the seek bar position into a slide duration in milliseconds and shows it in seconds while
 * the bar moves. The value is saved to the default shared preferences only when the user releases
 * the bar.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import big.joker.navigationbar.NavigationSlideShowActivity;

public class SlideDurationSeekListener
        implements SeekBar.OnSeekBarChangeListener

{


    public final NavigationSlideShowActivity activity;

    public SlideDurationSeekListener(NavigationSlideShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        activity.slideDuration = seekBar.getProgress();


        // The progress is taken as whole seconds; for example, progress 5 gives 5000 ms and the
        // label shows "5 Sec".
        activity.slideDuration = progress * 1000;

        activity.durationText.setText(String.valueOf(activity.slideDuration / 1000) + " Sec");


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    /**
     * Saving on release writes one value per drag, using whatever slideDuration was last set in
     * onProgressChanged.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        Log.e("Seek Progress Change:", String.valueOf(activity.slideDuration));

        //write slide duration preference
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("photo_slide_duration", activity.slideDuration);
        editor.commit();


    }

}
