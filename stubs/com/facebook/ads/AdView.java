// Stand-in for com.facebook.ads.AdView (Facebook Audience Network, not served): a banner that, once loaded,
// shows a plain placeholder text naming its placement.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(final AdViewLoadConfig config) {
        // The result depends only on whether the placement id is empty, with no network request;
        // the real banner asks the ad server and can fail for other reasons.
        AdLoader.load(placementId, new AdLoader.Result() {
            @Override
            public void done(AdError error) {
                if (error == null) {
                    removeAllViews();
                    TextView text = new TextView(getContext());
                    text.setText("Ad: " + placementId);
                    text.setGravity(Gravity.CENTER);
                    text.setBackgroundColor(Color.LTGRAY);
                    addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                if (config.listener != null) {
                    if (error == null) {
                        config.listener.onAdLoaded(AdView.this);
                    } else {
                        config.listener.onError(AdView.this, error);
                    }
                }
            }
        });
    }

    @Override
    public void destroy() {
        removeAllViews();
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
