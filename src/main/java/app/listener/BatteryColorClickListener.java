/*
 * Opens a flower-wheel color picker that starts from the activity's current barColor. Colors
 * touched while browsing go to BarColorSelectedListener, which only logs them. OK goes to
 * BatteryColorPickListener, which shows and saves the color. CANCEL goes to
 * BatteryColorDismissListener, whose click does nothing. A new dialog and a new set of listeners
 * are built on every click.
 */
package app.listener;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.ColorPickerView;
import android.view.View;


import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryColorClickListener implements View.OnClickListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryColorClickListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Battery Bar Color");
        builder.initialColor(activity.barColor);
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorSelectedListener(new BarColorSelectedListener(activity));
        // positive and negative buttons of the dialog
        builder.setPositiveButton("OK", new BatteryColorPickListener(activity));
        builder.setNegativeButton("CANCEL", new BatteryColorDismissListener(activity));
        // show() returns at once, and the user's choice arrives later only through the button
        // listeners set above.
        builder.build().show();
    }
}
