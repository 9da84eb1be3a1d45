// Stand-in for Audience Network's AdOptionsView: a plain empty layout.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * The ad and layout are ignored, so no AdChoices icon is drawn, unlike Audience Network's
     * view.
     */
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
    }
}
