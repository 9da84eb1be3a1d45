/*
 * Opens a flower-wheel color picker for the battery text that starts from the activity's
 * textColor. Touched colors go to BatteryColorLogListener, OK goes to BatteryColorListener, and
 * CANCEL goes to BatteryDialogDismissListener, whose click is empty. Every click builds a fresh
 * dialog and fresh listeners.
 */
package app.listener;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.ColorPickerView;
import android.view.View;


import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryTextColorClickListener implements View.OnClickListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryTextColorClickListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Text Color");
        builder.initialColor(activity.textColor);
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorSelectedListener(new BatteryColorLogListener(activity));
        // positive and negative buttons of the dialog
        builder.setPositiveButton("OK", new BatteryColorListener(activity));
        builder.setNegativeButton("CANCEL", new BatteryDialogDismissListener(activity));
        // show() does not block, so results come back only through the listeners registered above.
        builder.build().show();
    }
}
