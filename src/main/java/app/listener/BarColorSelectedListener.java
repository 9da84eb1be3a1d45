package app.listener;

import android.util.Log;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BarColorSelectedListener implements d.f.a.e_2 {

    public BarColorSelectedListener(BatteryAnimSettingsActivity activity){
    }

    @Override
    public void a(int selectedColor) {
        // Logs the color as hex, e.g. -16711936 logs "0xff00ff00". Nothing is stored.
        Log.e("Bar Selected Color:", "0x" + Integer.toHexString(selectedColor));
    }
}
