/*
 * Keeps the marquee and effects modes mutually exclusive on the text animation screen. Each change
 * sets both switches, stores the two flags through PreferenceUtils and shows or hides the effect
 * options.
 */
package app.listener;

import big.joker.navigationbar.TextAnimSettingsActivity;
import big.joker.navigationbar.customviews.SwitchButton;

public class TextAnimMarqueeSwitchListener
        implements SwitchButton.OnSwitchChangedListener

{


    public final TextAnimSettingsActivity activity;

    public TextAnimMarqueeSwitchListener(TextAnimSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton view, boolean checked)
    {
        // Turning marquee on turns effects off.
        if (checked)
        {
            activity.marqueeSwitch.setChecked(true);
            activity.effectsSwitch.setChecked(false);
            PreferenceUtils.writeChoice("text_anim_marquee_service", true, activity);
            PreferenceUtils.writeOption("text_anim_effects_service", false, activity);



            // Effect options are hidden whenever marquee is selected.
            activity.hideOptions();
        }
        else
        {
            activity.marqueeSwitch.setChecked(false);
            activity.effectsSwitch.setChecked(true);
            PreferenceUtils.writeChoice("text_anim_marquee_service", false, activity);
            PreferenceUtils.writeOption("text_anim_effects_service", true, activity);

            activity.showOptions();
        }

    }
}
