/*
 * Selects the left animated-text position: leftRadio is checked and the other two are cleared,
 * then 0 is stored under animate_text_position.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextPositionLeftClickListener implements View.OnClickListener {

    public final TextAnimSettingsActivity activity;
    public TextPositionLeftClickListener(TextAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Writing every radio keeps exactly one checked, even if clicks repeat.
        activity.leftRadio.setChecked(true);
        activity.centerRadio.setChecked(false);
        activity.rightRadio.setChecked(false);
        PreferenceUtils.writeIntPref("animate_text_position", 0, activity);
    }
}
