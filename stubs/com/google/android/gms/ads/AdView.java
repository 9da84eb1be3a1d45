// Stand-in for Google Mobile Ads' AdView: no ad service here, a plain empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    /** No ad service and no listener: nothing is shown. */
    public void loadAd(AdRequest request) {
    }
}
