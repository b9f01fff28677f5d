// Stand-in for com.facebook.ads.NativeAdsManager (Facebook Audience Network, not served): loads the asked
// number of plain native ads for a non-empty placement id and hands them out in turn.
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {

    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The cache flag is ignored and no media is fetched; the real manager uses it to choose which
     * ad images and videos to cache.
     */
    public void loadAds(NativeAdBase.MediaCacheFlag flag) {
        AdLoader.load(placementId, new AdLoader.Result() {
            @Override
            public void done(AdError error) {
                if (error == null) {
                    for (int i = 1; i <= count; i++) {
                        ads.add(new NativeAd("Sponsored app " + i));
                    }
                }
                if (listener != null) {
                    if (error == null) {
                        listener.onAdsLoaded();
                    } else {
                        listener.onAdError(error);
                    }
                }
            }
        });
    }

    public boolean isLoaded() {
        return !ads.isEmpty();
    }

    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        return ads.get(next++ % ads.size());
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
