package app.listener;

import big.joker.navigationbar.StartActivity;

import android.content.SharedPreferences;

import b.s.a_2;

import d.h.a.e_2;

public class StartShowcaseListener extends e_2.l {

    public final StartActivity activity;

    public StartShowcaseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(e_2 tapTargetPrompt) {
        tapTargetPrompt.b(true);
        // Records the navigation_showcase flag with commit(), which writes synchronously on the
        // calling thread.
        SharedPreferences.Editor editor = a_2.a(activity).edit();
        editor.putBoolean("navigation_showcase", true);
        editor.commit();
    }
}
