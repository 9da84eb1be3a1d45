/*
 * Home menu screen. onCreate starts loading a native ad, with results delivered to
 * HomeActivityAdCallback and HomeNativeAdListener. It also colours the system bars, opens a
 * SettingsStore and gives each feature button its own listener from app.listener. Every onResume
 * builds fresh Facebook and AdMob interstitial ads, replacing the previous references. The static
 * activity field is set in onCreate and used by onBackPressed for the exit animation. nativeAd is
 * released in onDestroy when it has been set.
 */
package big.joker.navigationbar;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.AppHelper;
import app.listener.HomeAdLoadListener;
import app.listener.HomeBackClickListener;
import app.listener.HomeBatteryClickListener;
import app.listener.HomeBgClickListener;
import app.listener.HomeGifClickListener;
import app.listener.HomeInterstitialAdListener;
import app.listener.HomeNativeAdListener;
import app.listener.HomeActivityAdCallback;
import app.listener.HomeSlideShowClickListener;
import app.listener.HomeTextAnimClickListener;
import app.storage.SettingsStore;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class HomeActivity extends AppCompatActivity {
    /**
     * Static reference to the most recently created HomeActivity, assigned in onCreate and passed
     * to AppHelper.slideFromLeft when leaving.
     */
    public static Activity activity;
    /**
     * Holds the AdMob interstitial built in onResume.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    /**
     * Nothing in this class assigns it; onDestroy destroys it only when it is non-null.
     */
    public UnifiedNativeAd nativeAd;
    public SettingsStore settingsHelper;
    /**
     * navBgButton and the other image views act as the feature entry buttons, and each is wired to
     * its own click listener class.
     */
    public ImageView backButton, slideshowButton, textSlideshowButton, gifButton, batteryButton,  navBgButton ;
    public InterstitialAd interstitialAd;
    /**
     * Fixed string keys naming the back action and the settings and list screens; this class only
     * holds them as public fields.
     */
    public String backKey = "back", navigationSettingsKey = "navigation_settings", batterySettingsKey = "battery_settings",
            textSettingsKey = "text_settings", navGifListKey = "nav_gif_list", navBgListKey = "nav_bg_list";

    @Override
    public void onBackPressed() {
        ActivityUtils.prepareExit();
        finish();
        // AppHelper.slideFromLeft receives the static activity reference, which onCreate set to
        // this instance.
        AppHelper.slideFromLeft(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        // This loader only fetches the native ad. The result arrives through
        // HomeActivityAdCallback.
        AdLoader.Builder builder = new AdLoader.Builder(HomeActivity.this, "YOUR_NATIVE_AD_UNIT_ID");
        // The native ad is delivered to HomeActivityAdCallback, while load events such as failures
        // go to the HomeNativeAdListener attached below.
        builder.forUnifiedNativeAd(new HomeActivityAdCallback(this));

        // Video options are built with default settings and passed into the native ad options.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new HomeNativeAdListener(this))
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
        activity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // The settings store is opened once here, right after construction.
        settingsHelper = new SettingsStore(this);
        settingsHelper.open();

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new HomeBackClickListener(this));
        slideshowButton = findViewById(R.id.start_rel_slideshow);
        batteryButton = findViewById(R.id.start_rel_battery_animation);
        textSlideshowButton = findViewById(R.id.start_rel_text_slideshow);
        gifButton = findViewById(R.id.start_rel_gif_animations);
        navBgButton = findViewById(R.id.start_rel_nav_bg);
        slideshowButton.setOnClickListener(new HomeSlideShowClickListener(this));
        batteryButton.setOnClickListener(new HomeBatteryClickListener(this));
        textSlideshowButton.setOnClickListener(new HomeTextAnimClickListener(this));
        gifButton.setOnClickListener(new HomeGifClickListener(this));
        navBgButton.setOnClickListener(new HomeBgClickListener(this));

    }

    @Override
    public void onDestroy() {
        // The native ad is destroyed before the superclass call, and only when one was set, so a
        // failed or still-pending load does not cause a null dereference.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new Facebook interstitial is created on every resume, so each return to this screen
        // starts a fresh load and drops the previous object.
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        HomeInterstitialAdListener listener = new HomeInterstitialAdListener(this);

        // Load a new interstitial ad
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

        // The AdMob interstitial is also rebuilt on each resume, and HomeAdLoadListener receives
        // its events.
        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
        admobInterstitialAd.setAdListener(new HomeAdLoadListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button takes the same exit path as the system back key, including the
        // slide animation.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
