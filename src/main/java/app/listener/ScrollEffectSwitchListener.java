/*
 * Saves the photo scroll effect switch state to the default shared preferences each time it is
 * toggled.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;

import big.joker.navigationbar.NavigationSlideShowActivity;
import big.joker.navigationbar.customviews.SwitchButton;

public class ScrollEffectSwitchListener
        implements SwitchButton.OnSwitchChangedListener

{


    public final NavigationSlideShowActivity activity;

    public ScrollEffectSwitchListener(NavigationSlideShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton view, boolean checked)
    {
        // The activity's switch is set to the reported state before the value is committed under
        // photo_scroll_effect.
        activity.scrollEffectSwitch.setChecked(checked);


        //save preference
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("photo_scroll_effect", checked);
        editor.commit();


    }
}
