package app.listener;

import android.content.SharedPreferences;

import big.joker.navigationbar.NavigationBGActivity;

public class NavigationBGShowcaseListener extends d.h.a.e_2.l {

    public final NavigationBGActivity activity;
    public NavigationBGShowcaseListener(NavigationBGActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the tapped target and records that the background showcase was shown. The flag is
     * only ever set to true.
     */
    @Override
    public void c(d.h.a.e_2 tappedTarget) {
        tappedTarget.b(true);
        SharedPreferences.Editor editor = b.s.a_2.a(activity).edit();
        editor.putBoolean("navigation_bg_showcase", true);
        editor.commit();
    }
}
