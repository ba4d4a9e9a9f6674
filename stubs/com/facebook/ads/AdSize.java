// Stand-in for Meta Audience Network's AdSize: a banner size the stand-in does not draw.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
