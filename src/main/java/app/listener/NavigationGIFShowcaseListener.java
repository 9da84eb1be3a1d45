/*
 * When the user taps the highlighted target of the NavigationGIFActivity tap-target tour, this
 * dismisses the tour and saves navigation_gif_showcase as true in the default preferences.
 */
package app.listener;

import com.getkeepsafe.taptargetview.TapTargetView;
import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;

import big.joker.navigationbar.NavigationGIFActivity;

public class NavigationGIFShowcaseListener extends TapTargetView.Listener {

    public final NavigationGIFActivity activity;
    public NavigationGIFShowcaseListener(NavigationGIFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTargetClick(TapTargetView tappedTarget) {
        // The view is dismissed before the flag is committed, both on the same tap.
        tappedTarget.dismiss(true);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("navigation_gif_showcase", true);
        editor.commit();
    }
}
