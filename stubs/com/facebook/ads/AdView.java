// Stand-in for Audience Network's AdView: no ad service here, a plain empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /** No ad service and no listener: nothing is shown. */
    public void loadAd() {
    }

    public void destroy() {
    }
}
