/*
 * When the user taps the highlighted target of the NavigationBGActivity tap-target tour, this
 * closes the tour and saves navigation_bg_showcase as true in the default preferences.
 */
package app.listener;

import com.getkeepsafe.taptargetview.TapTargetView;
import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;

import big.joker.navigationbar.NavigationBGActivity;

public class NavigationBGShowcaseListener extends TapTargetView.Listener {

    public final NavigationBGActivity activity;
    public NavigationBGShowcaseListener(NavigationBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTargetClick(TapTargetView tappedTarget) {
        // The target view is dismissed first, and the flag is written afterwards on the same
        // click.
        tappedTarget.dismiss(true);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("navigation_bg_showcase", true);
        editor.commit();
    }
}
