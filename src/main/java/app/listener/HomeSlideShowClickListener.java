/*
 * On click, requests overlay and storage permissions and, once they are all granted, starts the
 * slideshow navigation screen. The new screen slides in from the right, and no ad is shown on this
 * path.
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
import big.joker.navigationbar.NavigationSlideShowActivity;


import java.util.ArrayList;

public class HomeSlideShowClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeSlideShowClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The next screen opens only when granted. The denied override is empty, so when that path
        // runs, the click ends with no effect.
        TedPermission.Builder request = TedPermission.create();
        request.setPermissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
        request.setPermissionListener(new PermissionListener() {
            @SuppressLint("NewApi")
            @Override
            public void onPermissionGranted() {
                activity.startActivity(new Intent(activity, NavigationSlideShowActivity.class));
                // Animation is set on the instance in HomeActivity's static field, which may
                // differ from the activity this listener was built with.
                AppHelper.slideFromRight(HomeActivity.activity);

            }

            @Override
            public void onPermissionDenied(List<String> denied) {
            }
        });
        // Starts the request; the listener registered above receives the result afterwards.
        request.check();

    }
}
