package app.listener;

import android.content.SharedPreferences;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextAnimShowcaseListener
        implements d.h.a.d_2.b_2

{
    public final TextAnimSettingsActivity activity;

    public TextAnimShowcaseListener(TextAnimSettingsActivity a)
    {
        activity = a;
    }

    @Override
    public void c(d.h.a.c_2 ShowView)
    {

    }

    /**
     * Records navigation_text_anim_showcase as true; c and b are left empty, so only a has an
     * effect.
     */
    @Override
    public void a()
    {
        SharedPreferences.Editor editor=b.s.a_2.a(activity).edit();
        editor.putBoolean("navigation_text_anim_showcase", true);
        editor.commit();
    }

    @Override
    public void b(d.h.a.c_2 ShowView, boolean collapsed)
    {

    }

}
