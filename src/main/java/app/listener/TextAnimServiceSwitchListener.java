/*
 * Saves the text animation service switch state to the default shared preferences on every toggle.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;

import big.joker.navigationbar.TextAnimSettingsActivity;
import big.joker.navigationbar.customviews.SwitchButton;

public class TextAnimServiceSwitchListener
        implements SwitchButton.OnSwitchChangedListener

{


    public final TextAnimSettingsActivity activity;

    public TextAnimServiceSwitchListener(TextAnimSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton view, boolean checked)
    {
        // The activity's switch is set to the reported state before text_anim_service is committed
        // with that value.
        activity.serviceSwitch.setChecked(checked);


        //save preference
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("text_anim_service", checked);
        editor.commit();


    }
}
