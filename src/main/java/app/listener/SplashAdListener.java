package app.listener;

import android.util.Log;

import big.joker.navigationbar.SplashActivity;

import d.i.b.b.a.c_2;

/**
 * Only E and t log. The s, G and C overrides do nothing, and the constructor argument is not
 * stored.
 */
public class SplashAdListener extends c_2 {

    public SplashAdListener(SplashActivity activity) {

    }

    @Override
    public void E() {
// Code to be executed when an ad finishes loading.
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    /**
     * The numeric code is logged as received.
     */
    @Override
    public void t(int errorCode) {
// Code to be executed when an ad request fails.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }

    @Override
    public void s() {
    }

    @Override
    public void G() {
    }

    @Override
    public void C() {
    }
}
