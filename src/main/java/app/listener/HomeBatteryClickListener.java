/*
 * On click, asks for overlay and storage permissions through the TedPermission library. Once they
 * are granted, it opens the battery animation settings screen with a slide-in-from-the-right
 * transition.
 */
package app.listener;

import java.util.List;
import com.gun0912.tedpermission.normal.TedPermission;
import com.gun0912.tedpermission.PermissionListener;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import big.joker.navigationbar.BatteryAnimSettingsActivity;
import big.joker.navigationbar.HomeActivity;


import java.util.ArrayList;

public class HomeBatteryClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeBatteryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The battery settings screen opens only when granted. The denied override is empty, so
        // that path leaves the user on this screen with no feedback.
        TedPermission.Builder request = TedPermission.create();
        request.setPermissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
        request.setPermissionListener(new PermissionListener() {
            @SuppressLint("NewApi")
            @Override
            public void onPermissionGranted() {
                activity.startActivity(new Intent(activity, BatteryAnimSettingsActivity.class));
                // The transition is applied through HomeActivity's static activity field, not this
                // listener's own field, so it lands on whichever instance that static currently
                // holds.
                AppHelper.slideFromRight(HomeActivity.activity);

            }

            @Override
            public void onPermissionDenied(List<String> denied) {
            }
        });
        // check() starts the request, and the outcome comes back through the listener set above,
        // so setPermissionListener has to run before this call.
        request.check();
    }
}
