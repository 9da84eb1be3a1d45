package app.listener;

import android.util.Log;

import big.joker.navigationbar.StartActivity;

import com.google.android.gms.ads.AdListener;

public class StartAdListener extends AdListener {

    public StartAdListener(StartActivity activity) {

    }

    /**
     * The closed, opened and clicked overrides below do nothing; the argument is not stored.
     */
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
