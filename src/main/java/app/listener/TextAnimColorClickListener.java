package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertController;

import big.joker.navigationbar.R;
import big.joker.navigationbar.TextAnimSettingsActivity;

public class TextAnimColorClickListener implements View.OnClickListener {

    public final TextAnimSettingsActivity activity;
    public TextAnimColorClickListener(TextAnimSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        d.f.a.i.c_2 builder = new d.f.a.i.c_2(activity);
        builder.a.a.d = "Choose Text Color";
        // The picker always opens at white, not at the stored text color.
        builder.e(activity.getResources().getColor(R.color.white));
        builder.f(d.f.a.c_2.b_2.FLOWER);
        builder.c.setDensity(12);
        // The selection listener only logs. Only OK stores a color.
        builder.c.s.add(new TextColorLogListener(activity));
        // positive and negative buttons of the dialog
        AlertController.b_2 params = builder.a.a;
        params.g = "OK";
        params.h = new d.f.a.i.b_2(builder, new TextColorListener(activity));
        params.i = "CANCEL";
        params.j = new TextColorDismissListener(activity);
        builder.a().show();
    }
}
