package app.listener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import big.joker.navigationbar.HomeActivity;
import big.joker.navigationbar.NavigationBGActivity;

import d.j.a.b_2;
import d.j.a.e_2;

import java.util.ArrayList;

public class HomeBgClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeBgClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The background screen opens only from b(). The a(denied) override is empty, so that path
        // does nothing at all.
        e_2.b_2 request = e_2.a(activity);
        request.b = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        request.a = new b_2() {
            @SuppressLint("NewApi")
            @Override
            public void b() {
                activity.startActivity(new Intent(activity, NavigationBGActivity.class));
                AppHelper.slideFromRight(HomeActivity.instance);

                // f() runs only when admobInterstitial is non-null and a() returns true. Otherwise
                // only a log line is written, after navigation has already happened.
                if (activity.admobInterstitial != null && activity.admobInterstitial.a()) {
                    activity.admobInterstitial.f();
                } else {
                    Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void a(ArrayList<String> denied) {
            }
        };
        request.a();
    }
}
