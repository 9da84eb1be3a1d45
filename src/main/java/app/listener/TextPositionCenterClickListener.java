/*
 * Selects the center animated-text position: centerRadio is checked and the other two are cleared,
 * then 1 is stored under animate_text_position through writeIntPref.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextPositionCenterClickListener implements View.OnClickListener {

    public final TextAnimSettingsActivity activity;
    public TextPositionCenterClickListener(TextAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting all three radios explicitly leaves exactly one checked regardless of earlier
        // state.
        activity.leftRadio.setChecked(false);
        activity.centerRadio.setChecked(true);
        activity.rightRadio.setChecked(false);
        PreferenceUtils.writeIntPref("animate_text_position", 1, activity);
    }
}
