/*
 * Reports a failed ad load to the user as a short toast that includes the numeric error code;
 * other ad events keep the base class behaviour.
 */
package app.listener;

import android.widget.Toast;

import big.joker.navigationbar.HomeActivity;

import com.google.android.gms.ads.AdListener;

public class HomeNativeAdListener extends AdListener {

    public final HomeActivity activity;

    public HomeNativeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The toast is built from the activity held here, so it appears over the home screen.
        Toast.makeText(activity, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
    }
}
