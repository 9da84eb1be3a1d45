package app.listener;

import android.util.Log;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryColorLogListener
        implements d.f.a.e_2
{


    public BatteryColorLogListener(BatteryAnimSettingsActivity a)
    {
    }

    /**
     * Only logs each color change as hex, e.g. 0xff00ff00; nothing is saved here.
     */
    @Override
    public void a(int newColor)
    {
        Log.e("Text Selected Color:", "0x" + Integer.toHexString(newColor));

    }

}
