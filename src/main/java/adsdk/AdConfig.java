package adsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

import ads.network.StoreApiClient;
import ads.ui.AdDataHolder;
import app.makeover.effects.AdConfigListener;

/**
 * The ad configuration. The values come from the settings in res/values/ads.xml (a value saved under
 * the same name in the app's preferences wins, see AdConfigManager); the static strings below are
 * filled by AdConfigManager.init.
 */
public class AdConfig {

    /**
     * Values of the ad state setting (ads_state). Any other value shows ads.
     */
    public static final String NO_ADS = "no_ads";

    /**
     * Values of the ad type setting (ads_type): NONE and OFF load and show no interstitial.
     */
    public static final String AD_TYPE_NONE = "none";
    public static final String AD_TYPE_OFF = "off";
    public static final String AD_TYPE_ADMOB_FIRST = "admob_first";
    public static final String AD_TYPE_AUDIENCE_FIRST = "audience_first";
    public static final String AD_TYPE_RANDOM = "random";

    /**
     * Values of the banner network setting (ads_network). Any other value shows no banner.
     */
    public static final String NETWORK_ADMOB = "admob";
    public static final String NETWORK_ADMOB_ALT = "google";
    public static final String NETWORK_FACEBOOK = "facebook";

    public static String BASE_URL = "";
    public static String STORE_ID = "";
    public static String EVENT_MORE_APPS = "";
    public static String APPSFLYER_DEV_KEY = "";
    public static String ADMOB_APP_ID = "";
    public static String ADMOB_INTERSTITIAL_ID_1 = "";
    public static String ADMOB_INTERSTITIAL_ID_2 = "";
    public static String ADMOB_RANDOM_ID_3 = "";
    public static String ADMOB_RANDOM_ID_4 = "";

    public static boolean isAdEnabled(Context context) {
        return !NO_ADS.equals(AdConfigManager.getInstance().getAdState());
    }

    public static boolean isAdsEnabled(Activity activity) {
        return isAdEnabled(activity);
    }

    /**
     * Ads are shown only when they are enabled and the device is online.
     */
    public static boolean canShowAds(Context context) {
        return isAdEnabled(context) && isNetworkConnected(context);
    }

    /**
     * The config is valid once init has read a state, a type, a network and the store-ads address.
     */
    public static boolean isConfigValid(Activity activity) {
        AdConfigManager manager = AdConfigManager.getInstance();
        return !TextUtils.isEmpty(manager.getAdState()) && !TextUtils.isEmpty(manager.getAdType())
                && !TextUtils.isEmpty(manager.getAdNetwork()) && !TextUtils.isEmpty(BASE_URL);
    }

    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * With withStoreAds and a network, fetches the store ads from the config AdConfigManager.init
     * has read; the listener is told when they are in AdDataHolder. Without a fetch it is told at once.
     */
    public static void loadAds(Activity activity, boolean withStoreAds, AdConfigListener listener) {
        if (withStoreAds && isNetworkConnected(activity)) {
            try {
                AdDataHolder.loading = true;
                new StoreApiClient().loadStoreAds(activity, new StoreAdsCallback(activity, listener));
                return;
            } catch (Exception e) {
                AdDataHolder.loading = false;
                e.printStackTrace();
            }
        }
        listener.onAdsLoaded();
    }
}
