/*
 * Receives results from the shared native ads manager for rect ads. On either outcome it clears
 * the manager's loading flag and then notifies the optional callback.
 */
package ads.model;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import ads.model.NativeAdManager.NativeAdCallback;

/**
 * Rect native ads listener, clears the loading flag and forwards the result.
 */

public class RectAdsListener implements NativeAdsManager.Listener {

    public final NativeAdCallback callback;

    public final NativeAdManager manager;

    public RectAdsListener(NativeAdManager manager, NativeAdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdError(AdError adError) {
        Log.d("TAG", "loadRectNativeAdsManager onAdError: " + adError.getErrorMessage());
        // Cleared before the callback runs, so the callback already sees isLoading() as false.
        NativeAdManager.setLoading(manager, false);
        // The callback may be null, in which case only the flag is reset.
        if (callback != null) {
            callback.onNativeAdFailed();
        }
    }

    @Override
    public void onAdsLoaded() {
        Log.d("TAG", "loadRectNativeAdsManager loaded");
        NativeAdManager.setLoading(manager, false);
        if (callback != null) {
            callback.onNativeAdLoaded();
        }
    }
}
