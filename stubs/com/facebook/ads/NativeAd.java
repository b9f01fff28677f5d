// Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network, not served).
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    NativeAd(String advertiserName) {
        super(advertiserName);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }
}
