/*
 * Opens a flower-wheel color picker for the animated text that always starts from the white color
 * resource. Touched colors go to TextColorLogListener, OK goes to TextColorListener, and CANCEL
 * goes to TextColorDismissListener, whose click is empty. A new dialog is built per click.
 */
package app.listener;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.ColorPickerView;
import android.view.View;


import big.joker.navigationbar.R;
import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextAnimColorClickListener implements View.OnClickListener {

    public final TextAnimSettingsActivity activity;
    public TextAnimColorClickListener(TextAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Text Color");
        // The starting color comes from resources, not from preferences or activity state, so
        // every opening starts at white.
        builder.initialColor(activity.getResources().getColor(R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorSelectedListener(new TextColorLogListener(activity));
        // positive and negative buttons of the dialog
        builder.setPositiveButton("OK", new TextColorListener(activity));
        builder.setNegativeButton("CANCEL", new TextColorDismissListener(activity));
        // show() returns immediately, and the picked color is handled later by the OK listener.
        builder.build().show();
    }
}
