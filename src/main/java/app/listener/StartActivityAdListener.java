/*
 * Interstitial ad listener for Start_Activity_Big_Joker. Every callback is empty, so a display,
 * dismissal, error, load, click or impression triggers nothing here, and the constructor keeps no
 * reference to the activity.
 */
package app.listener;

import big.joker.navigationbar.Start_Activity_Big_Joker;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class StartActivityAdListener implements InterstitialAdListener {

    public StartActivityAdListener(Start_Activity_Big_Joker startActivityBigJoker) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
