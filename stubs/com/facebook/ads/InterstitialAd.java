// Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network, not served): loads like the banner;
// show() uses up the loaded ad and reports it displayed and dismissed at once (no full-screen page).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoader.load(placementId, new AdLoader.Result() {
            @Override
            public void done(AdError error) {
                loaded = error == null;
                if (listener != null) {
                    if (error == null) {
                        listener.onAdLoaded(InterstitialAd.this);
                    } else {
                        listener.onError(InterstitialAd.this, error);
                    }
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
