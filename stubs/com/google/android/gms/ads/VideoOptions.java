// Stand-in for Google Mobile Ads' VideoOptions: an empty options object.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
