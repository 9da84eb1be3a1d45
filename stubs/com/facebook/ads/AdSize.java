// Stand-in for Audience Network's AdSize: just the 50dp banner constant.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
