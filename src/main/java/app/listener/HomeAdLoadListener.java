package app.listener;

import android.util.Log;

import big.joker.navigationbar.HomeActivity;

/**
 * Only logs a loaded ad (E) and a failure code (t); the other callbacks do nothing.
 */
public class HomeAdLoadListener extends d.i.b.b.a.c_2
{

    public HomeAdLoadListener(HomeActivity b)
    {
    }

    @Override
    public void C(){

    }
    @Override
    public void E() {
        // The interstitial has been loaded.

        Log.e("TAG Admob", "The interstitial loaded.");

    }
    @Override
    public void t(int errorCode) {
        // The interstitial failed to load.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }

    @Override
    public void G()
    {

    }

    @Override
    public void s()
    {

    }
}
