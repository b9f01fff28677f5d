package ads.model;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;

import adsdk.AdConfig;

import java.util.HashMap;

/**
 * Holds the shared Facebook native ads manager for rect ads.
 */

public class NativeAdManager {

    public static NativeAdManager instance;
    public HashMap<String, NativeAd> nativeAds = new HashMap<>();


    public static NativeAdsManager nativeAdsManager;
    public boolean loading = false;

    public static boolean setLoading(NativeAdManager manager, boolean loading) {

        manager.loading = loading;
        return loading;
    }

    public static NativeAdManager getInstance() {
        if (instance == null)
            instance = new NativeAdManager();
        return instance;
    }

    /**
     * @return 0 if not created, 1 if loading, 2 if loaded.
     */
    public int getStatus() {
        // nativeAdsManager is static, so every NativeAdManager reports the same status.
        if (nativeAdsManager == null) {
            return 0;
        }
        if (nativeAdsManager.isLoaded()) {
            return 2;
        }
        return 1;
    }

    /**
     * Only the first call made online creates and starts the manager, using the rect ad id and
     * asking for up to 10 ads. Later calls return the same static manager, and their callback is
     * not attached. Offline, nothing is created and null is returned.
     */
    public NativeAdsManager loadAds(Context context, final NativeAdCallback callback) {
        if (nativeAdsManager == null && AdConfig.isNetworkConnected(context)) {
            loading = true;
            nativeAdsManager = new NativeAdsManager(context, FbAdIdsBean.getInstance().getRectAd(), 10);
            nativeAdsManager.setListener(new RectAdsListener(this, callback));
            // Full media caching is tried first. If that throws, the load is retried once with no
            // media caching. Nothing is requested while offline.
            try {
                if (AdConfig.isNetworkConnected(context)) {
                    nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
                }
            } catch (Exception ex) {
                if (AdConfig.isNetworkConnected(context)) {
                    nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.NONE);
                }
                ex.printStackTrace();
            }
        }
        return nativeAdsManager;
    }

    public boolean isLoading() {
        return loading;
    }

    public interface NativeAdCallback {
        void onNativeAdLoaded();

        void onNativeAdFailed();

    }
}
