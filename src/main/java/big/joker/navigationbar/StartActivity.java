/*
 * Runs the control screen for an overlay navigation bar service and keeps its on/off state in
 * default shared preferences under "service_running". onCreate sets up a fullscreen window and a
 * banner ad. It shows a one-time showcase on the switch, then reconciles the stored flag with the
 * running services, restarting SmartNavBarService when the flag says on but the service is absent.
 * The switch listener requires overlay permission first; without it, showOverlayPermissionDialog
 * can send the user to system settings with request code 1, and onActivityResult records the
 * outcome. onResume loads a fresh interstitial, which the settings button shows after permissions
 * are granted and HomeActivity is opened.
 */
package big.joker.navigationbar;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdView;
import java.util.List;
import com.gun0912.tedpermission.normal.TedPermission;
import com.gun0912.tedpermission.PermissionListener;
import androidx.preference.PreferenceManager;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import big.joker.navigationbar.customviews.SwitchButton;

import app.listener.AppHelper;
import app.listener.PreferenceUtils;
import app.listener.StartAdListener;
import app.listener.StartShowcaseListener;

import app.storage.SettingsStore;

import com.getkeepsafe.taptargetview.TapTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {

    /**
     * Holds the stored flag as read in onCreate; the switch listener writes the preference
     * directly and never updates this field.
     */
    public boolean serviceRunning = false;
    public SwitchButton serviceSwitch;
    public ImageView settingsButton;
    public SettingsStore navBarHelper;
    /**
     * Static handle set in onCreate so the permission callback can run the slide transition on
     * this activity.
     */
    public static Activity instance;
    /**
     * Replaced on every onResume, so it may still be loading when the settings callback runs; that
     * callback checks before showing.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                boolean canDrawOverApps = Settings.canDrawOverlays(this);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("draw_over_apps_service", canDrawOverApps);
                editor.commit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured as final so the anonymous switch listener can read it.
        final int sdkInt = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Fullscreen hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The banner is built in code and placed into the container after any existing children
        // are cleared.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("BANNER_AD_UNIT_ID");
        LinearLayout adContainer = findViewById(R.id.ll_ad_container);


        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);


        // On Lollipop and later both system bars take the primary colour.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        instance = this;
        AnimationUtils.loadAnimation(this, R.anim.view_push);
        navBarHelper = new SettingsStore(this);
        navBarHelper.open();
        serviceSwitch = findViewById(R.id.start_switch_service);
        settingsButton = findViewById(R.id.start_rel_settings);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The key defaults to false, so the showcase appears on every launch until something
        // stores true; this class never writes it, and the listener receives this activity.
        boolean firstTime = pref.getBoolean("navigation_showcase", false);
        if (!firstTime) {
            // Showcase prompt pointing at the service switch
            TapTarget target = TapTarget.forView(serviceSwitch, getResources().getString(R.string.nav_service_show_case_title),
                    getResources().getString(R.string.nav_service_show_case_desc));
            target.outerCircleColor(R.color.toolbar_color_dark);
            target.outerCircleAlpha(0.96F);
            target.targetCircleColor(R.color.white);
            target.titleTextSize(20);
            target.titleTextColor(R.color.white);
            target.descriptionTextSize(14);
            target.descriptionTextColor(R.color.white_light);
            target.textColor(R.color.white);
            target.textTypeface(Typeface.SANS_SERIF);
            target.dimColor(R.color.black);
            target.drawShadow(true);
            // Not cancelable, so tapping outside does not dismiss it; the user must interact with
            // the target.
            target.cancelable(false);
            target.tintTarget(false);
            target.transparentTarget(false);
            target.targetRadius(60);
            TapTargetView.showFor(this, target, new StartShowcaseListener(this));
        }

        SharedPreferences mPreferencesHelper = PreferenceManager.getDefaultSharedPreferences(this);
        // If the flag says on, the running service list is searched by class name to confirm
        // SmartNavBarService is really alive.
        serviceRunning = mPreferencesHelper.getBoolean("service_running", false);
        if (serviceRunning) {
            boolean isServiceRunning = false;
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (SmartNavBarService.class.getName().equals(service.service.getClassName())) {
                    isServiceRunning = true;
                    break;
                }
            }
            if (isServiceRunning) {
                serviceSwitch.setChecked(true);
            } else {
                // On O and later the service must be started as a foreground service, which then
                // has to call startForeground soon or the system stops it.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this, SmartNavBarService.class));
                } else {
                    startService(new Intent(this, SmartNavBarService.class));
                }
                // After a restart the switch shows on and the flag is rewritten as true.
                serviceSwitch.setChecked(true);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("service_running", true);
                editor.commit();

            }
        } else {
            // Flag off: the switch is shown off and false is written back, so a missing key
            // becomes an explicit false.
            serviceSwitch.setChecked(false);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("service_running", false);
            editor.commit();

        }
        serviceSwitch.setOnCheckedChangeListener(new SwitchButton.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(SwitchButton view, boolean isChecked) {
                try {
                    boolean serviceEnabled = false;
                    if (sdkInt >= android.os.Build.VERSION_CODES.M
                            && !Settings.canDrawOverlays(StartActivity.this)) {
                        serviceSwitch.setChecked(false);
                        showOverlayPermissionDialog();
                        return;
                    }
                    if (isChecked) {
                        serviceSwitch.setChecked(true);
                        serviceEnabled = true;
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            startForegroundService(new Intent(StartActivity.this, SmartNavBarService.class));
                        } else {
                            startService(new Intent(StartActivity.this, SmartNavBarService.class));
                        }
                        Log.e("Navigation Service:", "Service Start!");
                        // Persisting the flag lets the next onCreate restore the switch state and
                        // restart the service if needed.
                        PreferenceUtils.writeToggle("service_running", serviceEnabled, StartActivity.this);
                    } else {
                        Log.e("Navigation Service:", "Service Stop!");
                        serviceSwitch.setChecked(false);
                        // The overlay view is detached through the service's static fields before
                        // the service is stopped.
                        removeOverlayView();
                        stopService(new Intent(StartActivity.this, SmartNavBarService.class));
                        PreferenceUtils.writeToggle("service_running", serviceEnabled, StartActivity.this);
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, so a failed start or stop leaves the switch in
                    // whatever state it last set.
                    e.printStackTrace();
                }
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requests overlay and storage permissions; HomeActivity opens only when all are
                // granted, and denial does nothing.
                TedPermission.Builder permissionRequest = TedPermission.create();
                permissionRequest.setPermissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                permissionRequest.setPermissionListener(new PermissionListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onPermissionGranted() {
                        Intent i = new Intent(StartActivity.this, HomeActivity.class);
                        startActivity(i);
                        AppHelper.slideFromRight(instance);
                        // An interstitial is shown only when it has finished loading; otherwise
                        // the miss is just logged.
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
                        }
                    }


                    @Override
                    public void onPermissionDenied(List<String> deniedPermissionList) {

                    }
                });
                permissionRequest.check();


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume creates a new ad object and request, replacing the previous one.
        this.interstitialAd = new InterstitialAd(StartActivity.this);

        this.interstitialAd.setAdUnitId("INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();

        this.interstitialAd.loadAd(adRequest);

        this.interstitialAd.setAdListener(new StartAdListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Removal happens only when the window manager and view exist and the view has a window token,
     * meaning it is attached; removing an unattached view would throw. Otherwise the log message
     * names the failing part: "Window Manager Null!" when the manager is missing, else "View
     * Null!", which also covers a detached view.
     */
    public void removeOverlayView() {
        if (SmartNavBarService.windowManager != null && SmartNavBarService.navBarView != null && SmartNavBarService.navBarView.getWindowToken() != null) {
            Log.e("Start Screen:", "Window Manager remove views!");
            SmartNavBarService.windowManager.removeView(SmartNavBarService.navBarView);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
            }
        } else {
            String message = "Window Manager Null!";
            if (SmartNavBarService.windowManager != null)
                message = "View Null!";
            Log.e("Start Screen:", message);
        }
    }

    // Display overlay permission dialog
    public void showOverlayPermissionDialog() {
        // Reuses the dialog_rate layout with a transparent style and no title, restyled with the
        // bundled Lato font.
        final Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        Button yesBtn = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button noBtn = dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView dialogHeader = dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView dialogMessage = dialog.findViewById(R.id.dialog_conform_txt_message);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "lato_regular.ttf");
        yesBtn.setTypeface(typeFace);
        noBtn.setTypeface(typeFace);
        dialogHeader.setTypeface(typeFace);
        dialogMessage.setTypeface(typeFace);

        String headerText = getResources().getString(R.string.draw_over_apps_header);
        String message = getResources().getString(R.string.draw_over_apps_message);

        dialogHeader.setText(headerText);
        dialogMessage.setText(message);
        yesBtn.setText("Enable");
        noBtn.setText("Cancel");

        // Positive button click listner
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If below M or permission is already granted, the flag is stored with this
                // activity as context. Otherwise the app's own overlay permission screen opens,
                // and its result arrives in onActivityResult with code 1.
                try {
                    String prefName = "draw_over_apps_service";
                    Activity prefContext = null;
                    boolean isEnabled = true;
                    if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
                            || Settings.canDrawOverlays(StartActivity.this)) {
                        prefContext = StartActivity.this;
                    } else {
                        // The "package:" URI points the settings screen at this app's own entry.
                        String packageName = getApplicationContext().getPackageName();
                        Intent drawIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + packageName));
                        startActivityForResult(drawIntent, 1);
                        dialog.dismiss();
                        prefName = null;
                    }
                    PreferenceUtils.writeFlag(prefName, isEnabled, prefContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed on both paths, including after an exception.
                dialog.dismiss();
            }
        });

        // Negative button click listener
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
