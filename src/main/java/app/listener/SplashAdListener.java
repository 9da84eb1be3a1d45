package app.listener;

import android.util.Log;

import big.joker.navigationbar.SplashActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Only the loaded and failed callbacks log. The other overrides do nothing, and the constructor
 * argument is not stored.
 */
public class SplashAdListener extends AdListener {

    public SplashAdListener(SplashActivity activity) {

    }

    @Override
    public void onAdLoaded() {
// Code to be executed when an ad finishes loading.
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    /**
     * The numeric code is logged as received.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
// Code to be executed when an ad request fails.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }
}
