package app.listener;

import android.widget.Toast;

import big.joker.navigationbar.HomeActivity;

import d.i.b.b.a.c_2;

public class HomeNativeAdListener extends c_2 {

    public final HomeActivity activity;

    public HomeNativeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void t(int i) {
        // Shows the failure code in a short toast. This is the only overridden callback.
        Toast.makeText(activity, "Failed to load native ad: " + i, Toast.LENGTH_SHORT).show();
    }
}
