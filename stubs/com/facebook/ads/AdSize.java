// Stand-in for com.facebook.ads.AdSize (Facebook Audience Network, not served): the banner size the banner view asks for.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_90 = new AdSize(-1, 90);

    public AdSize(int width, int height) {
    }
}
