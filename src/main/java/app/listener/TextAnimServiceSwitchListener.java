package app.listener;

import android.content.SharedPreferences;

import big.joker.navigationbar.TextAnimSettingsActivity;
import big.joker.navigationbar.customviews.SwitchButton;

public class TextAnimServiceSwitchListener
        implements SwitchButton.OnSwitchChangedListener

{


    public final TextAnimSettingsActivity activity;

    public TextAnimServiceSwitchListener(TextAnimSettingsActivity a)
    {
        activity = a;
    }

    /**
     * Mirrors the new state onto the activity's switch and saves it under text_anim_service;
     * commit writes synchronously before returning.
     */
    @Override
    public void onSwitchChanged(SwitchButton view, boolean checked)
    {
        boolean enabled = checked ? true:false;
        activity.textAnimServiceSwitch.setChecked(enabled);


        //save preference
        SharedPreferences.Editor editor=b.s.a_2.a(activity).edit();
        editor.putBoolean("text_anim_service", enabled);
        editor.commit();


    }
}
