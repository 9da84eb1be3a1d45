/*
 * Turns nav_gif_anim_service on or off from the switch and mirrors the state onto the activity's
 * serviceSwitch. Turning it on also stores nav_bg_anim_service as false, the reverse of
 * NavigationBGSwitchListener.
 */
package app.listener;

import big.joker.navigationbar.NavigationGIFActivity;
import big.joker.navigationbar.customviews.SwitchButton;

public class NavigationGIFSwitchListener implements SwitchButton.OnSwitchChangedListener {

    public final NavigationGIFActivity activity;
    public NavigationGIFSwitchListener(NavigationGIFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            activity.serviceSwitch.setChecked(true);
            PreferenceUtils.writeSwitch("nav_gif_anim_service",true,activity);
            // Clearing the background flag here, with the matching write in
            // NavigationBGSwitchListener, means switching either service on turns the other one's
            // stored flag off.
            PreferenceUtils.writeEnabled("nav_bg_anim_service", false, activity);
        } else {
            activity.serviceSwitch.setChecked(false);
            // Turning off writes only the GIF flag.
            PreferenceUtils.writeSwitch("nav_gif_anim_service", false, activity);
        }
    }
}
