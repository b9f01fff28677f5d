// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads, not served): a banner that, once loaded,
// shows a plain placeholder text naming its ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // The size is only stored, never used for layout, and can be set again; the real AdView
        // sizes the banner by it and throws if it is set twice.
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdLoader.load(adUnitId, new AdLoader.Result() {
            @Override
            public void done(boolean loaded) {
                loading = false;
                if (loaded) {
                    removeAllViews();
                    TextView text = new TextView(getContext());
                    text.setText("Ad: " + adUnitId);
                    text.setGravity(Gravity.CENTER);
                    text.setBackgroundColor(Color.LTGRAY);
                    addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                if (adListener != null) {
                    if (loaded) {
                        adListener.onAdLoaded();
                    } else {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                }
            }
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
