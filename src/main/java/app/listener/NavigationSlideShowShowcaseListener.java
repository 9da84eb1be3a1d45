/*
 * Listens to the multi-target tap-target sequence on NavigationSlideShowActivity and saves
 * nav_slideshow_showcase as true in the default preferences once the whole sequence completes.
 */
package app.listener;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTarget;
import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;

import big.joker.navigationbar.NavigationSlideShowActivity;

public class NavigationSlideShowShowcaseListener implements TapTargetSequence.Listener {

    public final NavigationSlideShowActivity activity;
    /**
     * The activity is kept only as the Context used to open the default preferences when the
     * sequence finishes.
     */
    public NavigationSlideShowShowcaseListener(NavigationSlideShowActivity activity){
        this.activity = activity;
    }

    /**
     * Only the finish stores the slideshow showcase flag. A step or a cancel leaves it unset.
     */
    @Override
    public void onSequenceFinish() {
        // The activity serves as the Context, so this writes the same default preferences file as
        // every other listener in this package.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("nav_slideshow_showcase", true);
        // commit blocks until the write is done, and its success flag is dropped.
        editor.commit();
    }

    @Override
    public void onSequenceStep(TapTarget tapTargetSequence, boolean targetClicked) {

    }

    @Override
    public void onSequenceCanceled(TapTarget tapTargetSequence) {

    }
}
