// Stand-in for com.facebook.ads.NativeAdBase (Facebook Audience Network, not served): a native ad with plain
// ad texts.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        NONE, ALL
    }

    private final String advertiserName;

    NativeAdBase(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return "A sponsored app you may like.";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
    }
}
