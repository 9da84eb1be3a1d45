// Stand-in for Audience Network's Ad: the marker type every ad shares.
package com.facebook.ads;

public interface Ad {
}
