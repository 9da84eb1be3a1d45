/*
 * Permission checklist screen with rows for drawing over other apps, the accessibility service
 * and, on some device brands, auto start. onCreate sets the tick icons from the
 * draw_over_apps_service and accessibility_service preferences and gives each row and the finish
 * button a listener built with this activity. When a result comes back, onActivityResult reads the
 * live system state, then updates the matching tick and stored flag.
 */
package big.joker.navigationbar;

import androidx.preference.PreferenceManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.AccessibilityClickListener;
import app.listener.AutoStartClickListener;
import app.listener.DrawOverAppsClickListener;
import app.listener.PermissionsContinueClickListener;
import app.listener.PreferenceUtils;

import java.io.File;

public class PermissionsActivity extends Activity {
    public ImageView drawOverAppsIcon;
    public ImageView accessibilityIcon;
    public Button finishButton;
    public RelativeLayout drawOverAppsRow;
    public RelativeLayout accessibilityRow;
    public RelativeLayout autoStartRow;
    public TextView headerText;
    public TextView messageText;
    public Typeface font;
    /**
     * Brand names compared with Build.BRAND in onCreate; only these seven brands get the auto
     * start row.
     */
    public String asusBrand = "asus";
    public String honorBrand = "honor";
    public String letvBrand = "letv";
    public String nokiaBrand = "nokia";
    public String oppoBrand = "oppo";
    public String vivoBrand = "vivo";
    public String xiaomiBrand = "xiaomi";
    /**
     * Mirror the stored flags and drive the tick icons; onActivityResult overwrites them with the
     * live settings.
     */
    public boolean accessibilityEnabled = false;
    public boolean drawOverAppsEnabled = false;
    /**
     * Equal to the literal 1 tested for the overlay result, so a result with code 1 runs both the
     * accessibility block and the overlay block in onActivityResult.
     */
    public int accessibilityRequestCode = 1;

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == accessibilityRequestCode) {
            // Entries in ENABLED_ACCESSIBILITY_SERVICES have the form package/class, so the
            // expected entry is the package name, File.separator (a slash on Android), then the
            // canonical class name of MyAccessibilityService.
            String service = getPackageName() + File.separator + MyAccessibilityService.class.getCanonicalName();
            int accessibilityEnabled = 0;
            boolean settingFound = false;
            boolean accessibilityFound = false;
            try {
                // ACCESSIBILITY_ENABLED is 1 when accessibility is on. If the setting is absent,
                // the exception leaves the local value at 0 and settingFound false.
                accessibilityEnabled = Settings.Secure.getInt(getApplicationContext().getContentResolver(),
                        Settings.Secure.ACCESSIBILITY_ENABLED);
                settingFound = true;
                Log.e("AppClass :", "accessibilityEnabled = " + accessibilityEnabled);
            } catch (Settings.SettingNotFoundException e) {
                Log.e("AppClass :", "Error finding setting, default accessibility to not found: " + e.getMessage());
            }
            // The enabled-services value is a colon-separated list. Each entry is compared with
            // the expected name ignoring case, and the loop stops at the first match. A null value
            // leaves accessibilityFound false.
            TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
            if (accessibilityEnabled == 1) {
                Log.v("AppClass :", "***ACCESSIBILITY IS ENABLED*** -----------------");
                String settingValue = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (settingValue != null) {
                    mStringColonSplitter.setString(settingValue);
                    while (mStringColonSplitter.hasNext()) {
                        String accessibilityService = mStringColonSplitter.next();
                        Log.v("AppClass :", "-------------- > accessibilityService :: " + accessibilityService + " " + service);
                        if (accessibilityService.equalsIgnoreCase(service)) {
                            Log.v("AppClass :", "We've found the correct setting - accessibility is switched on!");
                            accessibilityFound = true;
                            break;
                        }
                    }
                }
            } else if (settingFound) {
                // A missing setting skips straight to the "not found" result below
                PreferenceUtils.writeBooleanPref("accessibility_service", false, this);
                Log.v("AppClass :", "***ACCESSIBILITY IS DISABLED***");
            }
            // This write happens in every case, after any write in the disabled branch, and stores
            // the search result.
            PreferenceUtils.writeBooleanPref("accessibility_service", accessibilityFound, this);
            if (accessibilityFound) {
                this.accessibilityEnabled = true;
                accessibilityIcon.setVisibility(View.VISIBLE);
            } else {
                this.accessibilityEnabled = false;
                accessibilityIcon.setVisibility(View.GONE);
            }
            // The same result is also committed synchronously to the default shared preferences,
            // which onCreate reads the next time the screen opens.
            final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putBoolean("accessibility_service", this.accessibilityEnabled);
            edit.commit();
        }
        if (requestCode == 1) {
            // Settings.canDrawOverlays exists only from Marshmallow on; on older releases the tick
            // and the stored flag are left as they were.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    drawOverAppsEnabled = true;
                    drawOverAppsIcon.setVisibility(View.VISIBLE);
                } else {
                    drawOverAppsEnabled = false;
                    drawOverAppsIcon.setVisibility(View.GONE);
                }
                final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
                edit.putBoolean("draw_over_apps_service", drawOverAppsEnabled);
                edit.commit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Title removal must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        // The font is loaded from the app's assets and applied to the header, message and finish
        // button; createFromAsset throws if lato_regular.ttf is absent.
        font = Typeface.createFromAsset(getAssets(), "lato_regular.ttf");
        Log.e("Manufacturer Name:", Build.MANUFACTURER);
        headerText = findViewById(R.id.accessibility_txt_header);
        messageText = findViewById(R.id.accessibility_txt_message);
        headerText.setTypeface(font);
        messageText.setTypeface(font);
        headerText.setText("Accessibility Service");
        messageText.setText("To Customize Navigation Bar you have to enable Accessibility Service.\nFind Customize Navigation Bar App on list & Turn it ON.");
        drawOverAppsRow = findViewById(R.id.rel_draw_over_apps);
        accessibilityRow = findViewById(R.id.rel_accessibility_service);
        autoStartRow = findViewById(R.id.rel_auto_start);
        drawOverAppsIcon = findViewById(R.id.img_draw_over_apps);
        accessibilityIcon = findViewById(R.id.img_accessibility_service);
        ImageView autoStartIcon = findViewById(R.id.img_auto_start);
        finishButton = findViewById(R.id.accessibility_btn_finish);
        finishButton.setTypeface(font);
        // Ticks start from the stored flags, both false by default, not from the live system
        // settings.
        drawOverAppsEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("draw_over_apps_service", false);
        accessibilityEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("accessibility_service", false);
        if (drawOverAppsEnabled) {
            drawOverAppsIcon.setVisibility(View.VISIBLE);
        } else {
            drawOverAppsIcon.setVisibility(View.GONE);
        }
        if (accessibilityEnabled) {
            accessibilityIcon.setVisibility(View.VISIBLE);
        } else {
            accessibilityIcon.setVisibility(View.GONE);
        }
        // Build.BRAND is lowercased and then compared ignoring case with each of the seven names.
        // The auto start row is shown only on a match, in any letter case, and hidden for every
        // other brand.
        String manufacturer = Build.BRAND.toLowerCase();
        if (!manufacturer.equalsIgnoreCase(xiaomiBrand) && !manufacturer.equalsIgnoreCase(letvBrand) && !manufacturer.equalsIgnoreCase(asusBrand)
                && !manufacturer.equalsIgnoreCase(honorBrand) && !manufacturer.equalsIgnoreCase(oppoBrand)
                && !manufacturer.equalsIgnoreCase(vivoBrand) && !manufacturer.equalsIgnoreCase(nokiaBrand)) {
            autoStartRow.setVisibility(View.GONE);
        } else {
            autoStartRow.setVisibility(View.VISIBLE);
        }
        drawOverAppsRow.setOnClickListener(new DrawOverAppsClickListener(this));
        accessibilityRow.setOnClickListener(new AccessibilityClickListener(this));
        autoStartRow.setOnClickListener(new AutoStartClickListener(this));
        finishButton.setOnClickListener(new PermissionsContinueClickListener(this));
    }
}
