package app.listener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import big.joker.navigationbar.HomeActivity;
import big.joker.navigationbar.NavigationSlideShowActivity;

import d.j.a.b_2;
import d.j.a.e_2;

import java.util.ArrayList;

public class HomeSlideShowClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeSlideShowClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The next screen opens only from b(). The a(denied) override is empty, so when that path
        // runs, the click ends with no effect.
        e_2.b_2 request = e_2.a(activity);
        request.b = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        request.a = new b_2() {
            @SuppressLint("NewApi")
            @Override
            public void b() {
                activity.startActivity(new Intent(activity, NavigationSlideShowActivity.class));
                // The transition override follows startActivity so that it applies to this launch.
                AppHelper.slideFromRight(HomeActivity.instance);

            }

            @Override
            public void a(ArrayList<String> denied) {
            }
        };
        request.a();

    }
}
