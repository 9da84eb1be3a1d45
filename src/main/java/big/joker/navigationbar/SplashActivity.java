/*
 * Picks the first real screen from two stored flags and hands off at once, starting the
 * interstitial request on the way with a listener that is given this activity.
 */
package big.joker.navigationbar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import app.listener.SplashAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher. It requests an interstitial, then opens the permissions screen until both the overlay
 * and the accessibility permission are recorded, else the entry screen.
 */
public class SplashActivity extends Activity {

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SplashAdListener(this));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both keys default to false, so a fresh install, or one with only the overlay flag
        // recorded, goes to PermissionsActivity.
        boolean granted = preferences.getBoolean("draw_over_apps_service", false)
                && preferences.getBoolean("accessibility_service", false);
        startActivity(new Intent(this, granted ? Start_Activity_Big_Joker.class : PermissionsActivity.class));
        // Finishing takes the splash off the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
