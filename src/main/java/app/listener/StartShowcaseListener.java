/*
 * When the highlighted target of a tap-target prompt is tapped, it dismisses the prompt. It then
 * stores true under navigation_showcase in the default preferences.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import big.joker.navigationbar.StartActivity;

import android.content.SharedPreferences;


import com.getkeepsafe.taptargetview.TapTargetView;

public class StartShowcaseListener extends TapTargetView.Listener {

    public final StartActivity activity;

    public StartShowcaseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTargetClick(TapTargetView tapTargetPrompt) {
        tapTargetPrompt.dismiss(true);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("navigation_showcase", true);
        // Written synchronously with commit before the callback returns; the result is not
        // checked.
        editor.commit();
    }
}
