package app.listener;

import big.joker.navigationbar.TextAnimSettingsActivity;
import big.joker.navigationbar.customviews.SwitchButton;

public class TextAnimEffectsSwitchListener
        implements SwitchButton.OnSwitchChangedListener

{

    public final TextAnimSettingsActivity activity;

    public TextAnimEffectsSwitchListener(TextAnimSettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Mirror of the marquee listener: the effects switch and flag are always the opposite of
     * marquee, and the effect options show only while effects are on.
     */
    @Override
    public void onSwitchChanged(SwitchButton view, boolean checked)
    {
        if (checked)
        {
            activity.effectsSwitch.setChecked(true);
            activity.marqueeSwitch.setChecked(false);
            PreferenceUtils.writeChoice("text_anim_marquee_service", false, activity);
            PreferenceUtils.writeOption("text_anim_effects_service", true, activity);
            activity.showOptions();
        }
        else
        {
            activity.effectsSwitch.setChecked(false);
            activity.marqueeSwitch.setChecked(true);
            PreferenceUtils.writeChoice("text_anim_marquee_service", true, activity);
            PreferenceUtils.writeOption("text_anim_effects_service", false, activity);
            activity.hideOptions();
        }

    }
}
