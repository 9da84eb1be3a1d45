package app.listener;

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

    public DrawOverAppsClickListener(PermissionsActivity a)
    {
        activity = a;
    }

    /**
     * SYSTEM_ALERT_WINDOW is not granted by a runtime prompt; from Android M the user must allow
     * it in system settings, so this handler checks first and redirects when needed.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v)
    {
        //request over apps draw permission
        d.j.a.e_2.b_2 permReq = d.j.a.e_2.a(activity);

        permReq.b = new String[]{
                Manifest.permission.SYSTEM_ALERT_WINDOW
        };
        permReq.a = new d.j.a.b_2()
        {
            @SuppressLint("NewApi")
            @Override
            public void b()
            {
                Log.v("App", "Package Name: " + activity.getApplicationContext().getPackageName());

                // Below M the permission is granted at install when declared, so it is marked done
                // without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {

                    // canDrawOverlays exists only from M; the lint suppression relies on this SDK
                    // check.
                    if (!Settings.canDrawOverlays(activity))
                    {
                        // The package URI opens this app's own overlay page; the outcome arrives
                        // with request code 1.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
                        activity.startActivityForResult(intent, 1);
                    }
                    else
                    {
                        activity.overlayDoneView.setVisibility(View.VISIBLE);
                        //permission granted
                        activity.overlayGranted = true;
                        // Both granted branches show the done mark and save draw_over_apps_service
                        // as true.
                        SharedPreferences.Editor editor=b.s.a_2.a(activity).edit();
                        editor.putBoolean("draw_over_apps_service", activity.overlayGranted);
                        editor.commit();
                    }
                }
                else
                {

                    activity.overlayDoneView.setVisibility(View.VISIBLE);
                    activity.overlayGranted = true;
                    SharedPreferences.Editor editor=b.s.a_2.a(activity).edit();
                    editor.putBoolean("draw_over_apps_service", activity.overlayGranted);
                    editor.commit();
                }

            }

            @Override
            public void a(ArrayList<String> permissionsDenied)
            {
            }
        };
        permReq.a();
    }
}
