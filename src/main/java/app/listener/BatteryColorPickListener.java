package app.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryColorPickListener implements d.f.a.i.a_2 {

    public final BatteryAnimSettingsActivity activity;
    public BatteryColorPickListener(BatteryAnimSettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // The preview is redrawn in the chosen color before the color is stored under
        // "battery_bar_color".
        activity.barPreview.setBackground(AppHelper.createRoundedBitmap(activity.getResources(), false, android.R.dimen.app_icon_size, selectedColor));
        SharedPreferences.Editor editor = b.s.a_2.a(activity).edit();
        editor.putInt("battery_bar_color", selectedColor);
        editor.commit();
    }
}
