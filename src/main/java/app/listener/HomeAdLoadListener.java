package app.listener;

import android.util.Log;

import big.joker.navigationbar.HomeActivity;

/**
 * Only logs a loaded ad and a failure code; the other callbacks do nothing.
 */
public class HomeAdLoadListener extends com.google.android.gms.ads.AdListener
{

    public HomeAdLoadListener(HomeActivity activity)
    {
    }

    @Override
    public void onAdClicked(){

    }
    @Override
    public void onAdLoaded() {
        // The interstitial has been loaded.

        Log.e("TAG Admob", "The interstitial loaded.");

    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The interstitial failed to load.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }

    @Override
    public void onAdOpened()
    {

    }

    @Override
    public void onAdClosed()
    {

    }
}
