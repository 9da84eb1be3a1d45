// Stand-in for Google Mobile Ads' InterstitialAd: no ad service here, every load fails with "no fill" (3).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Posts onAdFailedToLoad(3) on the main thread to the listener set at delivery time. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing, whereas Google Mobile Ads' show() displays a loaded interstitial.
     */
    public void show() {
    }
}
