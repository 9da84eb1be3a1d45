/*
 * Handles OK in the battery bar color picker. It shows the chosen color as a rounded swatch on the
 * activity's barColorImage and saves it as battery_bar_color in the default preferences.
 */
package app.listener;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import androidx.preference.PreferenceManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryColorPickListener implements ColorPickerClickListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryColorPickListener(BatteryAnimSettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // allColors is ignored. Only selectedColor is used, both for the swatch that AppHelper
        // builds at the platform app-icon dimension and for the saved int.
        activity.barColorImage.setBackground(AppHelper.createRoundedBitmap(activity.getResources(), false, android.R.dimen.app_icon_size, selectedColor));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("battery_bar_color", selectedColor);
        // commit blocks until the write finishes, and its result is not checked.
        editor.commit();
    }
}
