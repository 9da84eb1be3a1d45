/*
 * Requests the draw-over-other-apps permission and, once it is granted, records that the overlay
 * feature is enabled. TedPermission first checks SYSTEM_ALERT_WINDOW. On Android M and later, the
 * overlay right is confirmed separately through Settings.canDrawOverlays. Each path that counts as
 * granted shows drawOverAppsIcon, sets the activity's drawOverAppsEnabled flag and commits
 * draw_over_apps_service as true.
 */
package app.listener;

import java.util.List;
import com.gun0912.tedpermission.normal.TedPermission;
import com.gun0912.tedpermission.PermissionListener;
import androidx.preference.PreferenceManager;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import big.joker.navigationbar.PermissionsActivity;

import java.util.ArrayList;

public class DrawOverAppsClickListener
        implements View.OnClickListener
{


    public final PermissionsActivity activity;

    public DrawOverAppsClickListener(PermissionsActivity activity)
    {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v)
    {
        //request over apps draw permission
        TedPermission.Builder permReq = TedPermission.create();

        permReq.setPermissions(new String[]{
                Manifest.permission.SYSTEM_ALERT_WINDOW
        });
        permReq.setPermissionListener(new PermissionListener()
        {
            @SuppressLint("NewApi")
            @Override
            public void onPermissionGranted()
            {
                Log.v("App", "Package Name: " + activity.getApplicationContext().getPackageName());

                // The separate overlay check only exists from API 23 on, which is why NewApi is
                // suppressed here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {

                    // Even after TedPermission reports a grant, the system overlay switch can
                    // still be off, so it is checked again here.
                    if (!Settings.canDrawOverlays(activity))
                    {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
                        // The package: URI opens the overlay settings page for this app. The
                        // result comes back under request code 1, and the icon, flag and
                        // preference are left unchanged.
                        activity.startActivityForResult(intent, 1);
                    }
                    else
                    {
                        activity.drawOverAppsIcon.setVisibility(View.VISIBLE);
                        //permission granted
                        activity.drawOverAppsEnabled = true;
                        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        editor.putBoolean("draw_over_apps_service", activity.drawOverAppsEnabled);
                        editor.commit();
                    }
                }
                else
                {

                    // Below M the overlay right is treated as held once TedPermission grants it,
                    // so the state is recorded straight away.
                    activity.drawOverAppsIcon.setVisibility(View.VISIBLE);
                    activity.drawOverAppsEnabled = true;
                    SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    editor.putBoolean("draw_over_apps_service", activity.drawOverAppsEnabled);
                    editor.commit();
                }

            }

            // A denial leaves the icon, the flag and the preference untouched.
            @Override
            public void onPermissionDenied(List<String> permissionsDenied)
            {
            }
        });
        permReq.check();
    }
}
