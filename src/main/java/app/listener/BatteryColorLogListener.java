/*
 * Logs each color the picker reports as selected, in hexadecimal, without storing it.
 */
package app.listener;

import com.flask.colorpicker.OnColorSelectedListener;
import android.util.Log;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryColorLogListener
        implements OnColorSelectedListener
{


    public BatteryColorLogListener(BatteryAnimSettingsActivity activity)
    {
    }

    @Override
    public void onColorSelected(int newColor)
    {
        // Integer.toHexString gives lowercase digits without leading zeros; for example, opaque
        // red 0xFFFF0000 logs as "0xffff0000".
        Log.e("Text Selected Color:", "0x" + Integer.toHexString(newColor));

    }

}
