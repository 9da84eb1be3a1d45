/*
 * On click, requests overlay and storage permissions and, when they are granted, opens the GIF
 * navigation screen sliding in from the right. It then shows the home screen's interstitial ad if
 * one is ready. Nothing happens on denial.
 */
package app.listener;

import java.util.List;
import com.gun0912.tedpermission.normal.TedPermission;
import com.gun0912.tedpermission.PermissionListener;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import big.joker.navigationbar.HomeActivity;
import big.joker.navigationbar.NavigationGIFActivity;


import java.util.ArrayList;

public class HomeGifClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeGifClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The GIF screen opens only when granted. The denied override is empty, so that path does
        // nothing at all.
        TedPermission.Builder request = TedPermission.create();
        request.setPermissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
        request.setPermissionListener(new PermissionListener() {
            @SuppressLint("NewApi")
            @Override
            public void onPermissionGranted() {
                activity.startActivity(new Intent(activity, NavigationGIFActivity.class));
                // Like the other home listeners, the slide animation goes through HomeActivity's
                // static field rather than the activity field held here.
                AppHelper.slideFromRight(HomeActivity.activity);

                // The ad shows only when it exists, has loaded and has not been invalidated. Any
                // other state skips it silently, with no log, and the new screen has already been
                // started either way.
                if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded() && !activity.interstitialAd.isAdInvalidated()) {
                    activity.interstitialAd.show();
                }

            }

            @Override
            public void onPermissionDenied(List<String> denied) {
            }
        });
        // The grant callback runs later, when the permission request resolves, not inside this
        // click handler.
        request.check();
    }
}
