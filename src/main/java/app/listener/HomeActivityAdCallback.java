package app.listener;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import big.joker.navigationbar.HomeActivity;

/**
 * Ad callback for the home screen. Its loaded callback does nothing.
 */
public class HomeActivityAdCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public HomeActivityAdCallback(HomeActivity homeActivity) {
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

    }

}
