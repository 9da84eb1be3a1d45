/*
 * Selects the right animated-text position: rightRadio is checked and the other two are cleared,
 * then 2 is stored under animate_text_position.
 */
package app.listener;

import android.view.View;

import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextPositionRightClickListener implements View.OnClickListener {

    public final TextAnimSettingsActivity activity;
    public TextPositionRightClickListener(TextAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing left and center first leaves only the right radio checked.
        activity.leftRadio.setChecked(false);
        activity.centerRadio.setChecked(false);
        activity.rightRadio.setChecked(true);
        PreferenceUtils.writeIntPref("animate_text_position", 2, activity);
    }
}
