// Stand-in for Google Mobile Ads' AdRequest: an empty request, no ad service here.
package com.google.android.gms.ads;

public final class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
