/*
 * Logs each color the user touches in the battery bar color picker as hex while the dialog is
 * open; it stores nothing, and the constructor ignores the activity.
 */
package app.listener;

import com.flask.colorpicker.OnColorSelectedListener;
import android.util.Log;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BarColorSelectedListener implements OnColorSelectedListener {

    public BarColorSelectedListener(BatteryAnimSettingsActivity activity){
    }

    @Override
    public void onColorSelected(int selectedColor) {
        // Integer.toHexString gives the unsigned form, so opaque red, 0xFFFF0000, logs as
        // "0xffff0000".
        Log.e("Bar Selected Color:", "0x" + Integer.toHexString(selectedColor));
    }
}
