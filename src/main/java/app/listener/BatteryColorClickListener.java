package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertController;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryColorClickListener implements View.OnClickListener {

    public final BatteryAnimSettingsActivity activity;
    public BatteryColorClickListener(BatteryAnimSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens a picker preset to the current bar color with density 12. OK stores the pick and
     * CANCEL does nothing.
     */
    @Override
    public void onClick(View v) {
        d.f.a.i.c_2 builder = new d.f.a.i.c_2(activity);
        builder.a.a.d = "Choose Battery Bar Color";
        builder.e(activity.barColor);
        builder.f(d.f.a.c_2.b_2.FLOWER);
        builder.c.setDensity(12);
        // The selection listener only logs. Nothing is saved until OK is pressed.
        builder.c.s.add(new BarColorSelectedListener(activity));
        // positive and negative buttons of the dialog
        AlertController.b_2 params = builder.a.a;
        params.g = "OK";
        params.h = new d.f.a.i.b_2(builder, new BatteryColorPickListener(activity));
        params.i = "CANCEL";
        params.j = new BatteryColorDismissListener(activity);
        builder.a().show();
    }
}
