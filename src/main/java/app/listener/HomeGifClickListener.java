package app.listener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import big.joker.navigationbar.HomeActivity;
import big.joker.navigationbar.NavigationGIFActivity;

import d.j.a.b_2;
import d.j.a.e_2;

import java.util.ArrayList;

public class HomeGifClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeGifClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The GIF screen opens only from b(). The a(denied) override is empty, so that path does
        // nothing at all.
        e_2.b_2 request = e_2.a(activity);
        request.b = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        request.a = new b_2() {
            @SuppressLint("NewApi")
            @Override
            public void b() {
                activity.startActivity(new Intent(activity, NavigationGIFActivity.class));
                AppHelper.slideFromRight(HomeActivity.instance);

                // The checks run in order: null, loaded, then not invalidated. If any fails,
                // navigation still happens without an ad.
                if (activity.facebookInterstitial != null && activity.facebookInterstitial.isAdLoaded() && !activity.facebookInterstitial.isAdInvalidated()) {
                    activity.facebookInterstitial.show();
                }

            }

            @Override
            public void a(ArrayList<String> denied) {
            }
        };
        request.a();
    }
}
