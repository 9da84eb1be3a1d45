package app.listener;

import android.content.SharedPreferences;

import big.joker.navigationbar.NavigationSlideShowActivity;

public class NavigationSlideShowShowcaseListener implements d.h.a.d_2.b_2 {

    public final NavigationSlideShowActivity activity;
    public NavigationSlideShowShowcaseListener(NavigationSlideShowActivity activity){
        this.activity = activity;
    }

    /**
     * Only a() stores the slideshow showcase flag. b() and c() leave it unset.
     */
    @Override
    public void a() {
        SharedPreferences.Editor editor = b.s.a_2.a(activity).edit();
        editor.putBoolean("nav_slideshow_showcase", true);
        editor.commit();
    }

    @Override
    public void b(d.h.a.c_2 tapTargetSequence, boolean targetClicked) {

    }

    @Override
    public void c(d.h.a.c_2 tapTargetSequence) {

    }
}
