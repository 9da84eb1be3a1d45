/*
 * Turns nav_bg_anim_service on or off from the switch and mirrors the state onto the activity's
 * serviceSwitch. Turning it on also stores nav_gif_anim_service as false, so enabling this service
 * clears the GIF one.
 */
package app.listener;

import big.joker.navigationbar.NavigationBGActivity;
import big.joker.navigationbar.customviews.SwitchButton;

public class NavigationBGSwitchListener implements SwitchButton.OnSwitchChangedListener {

    public final NavigationBGActivity activity;
    public NavigationBGSwitchListener(NavigationBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            activity.serviceSwitch.setChecked(true);
            // writeEnabled and writeSwitch both just put a boolean, so the different helper names
            // do not change what is stored.
            PreferenceUtils.writeEnabled("nav_bg_anim_service", true, activity);
            PreferenceUtils.writeSwitch("nav_gif_anim_service", false, activity);
        } else {
            // Turning off clears only nav_bg_anim_service and leaves the GIF flag as it was.
            activity.serviceSwitch.setChecked(false);
            PreferenceUtils.writeEnabled("nav_bg_anim_service", false, activity);
        }
    }
}
