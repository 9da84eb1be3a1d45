package app.listener;

import java.util.List;
import com.gun0912.tedpermission.normal.TedPermission;
import com.gun0912.tedpermission.PermissionListener;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import big.joker.navigationbar.HomeActivity;
import big.joker.navigationbar.NavigationBGActivity;


import java.util.ArrayList;

public class HomeBgClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeBgClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The background screen opens only when granted. The denied override is empty, so that path
        // does nothing at all.
        TedPermission.Builder request = TedPermission.create();
        request.setPermissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
        request.setPermissionListener(new PermissionListener() {
            @SuppressLint("NewApi")
            @Override
            public void onPermissionGranted() {
                activity.startActivity(new Intent(activity, NavigationBGActivity.class));
                AppHelper.slideFromRight(HomeActivity.activity);

                // show() runs only when admobInterstitialAd is non-null and isLoaded() is true.
                // Otherwise only a log line is written, after navigation has already happened.
                if (activity.admobInterstitialAd != null && activity.admobInterstitialAd.isLoaded()) {
                    activity.admobInterstitialAd.show();
                } else {
                    Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onPermissionDenied(List<String> denied) {
            }
        });
        request.check();
    }
}
