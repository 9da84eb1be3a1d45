/*
 * Receives interstitial ad events from the Facebook Audience Network SDK. Every callback is empty,
 * so loads, errors, displays, clicks and impressions have no effect here.
 */
package app.listener;

import big.joker.navigationbar.HomeActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class HomeInterstitialAdListener
        implements InterstitialAdListener
{


    /**
     * The activity argument is accepted but not stored.
     */
    public HomeInterstitialAdListener(HomeActivity activity)
    {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {

    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {

    }

    @Override
    public void onError(Ad ad, AdError adError)
    {

    }

    @Override
    public void onAdLoaded(Ad ad)
    {

    }

    @Override
    public void onAdClicked(Ad ad)
    {

    }

    @Override
    public void onLoggingImpression(Ad ad)
    {

    }

}
