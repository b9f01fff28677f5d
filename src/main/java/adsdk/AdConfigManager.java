package adsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

/**
 * Holds the ad settings. init reads each one from the app's preferences under the setting's own name
 * (e.g. "ads_state"), falling back to the value in res/values/ads.xml, so a saved value switches
 * it (a test turns ads off by saving ads_state = AdConfig.NO_ADS and calling init).
 */
public class AdConfigManager {

    public static final String PREFS_NAME = "AppMakeOversPreference";
    public static AdConfigManager instance;
    public Context context;
    public String adState = "";
    public String adType = "";
    public String adNetwork = "";
    public String bannerAdId = "";
    public String rectAdId = "";
    public String interstitialAdId = "";

    public static AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    /**
     * The Facebook ad ids live in the same manager.
     */
    public static AdConfigManager getAdIds() {
        return getInstance();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        adState = setting(R.string.ads_state);
        adType = setting(R.string.ads_type);
        adNetwork = setting(R.string.ads_network);
        bannerAdId = setting(R.string.ads_fb_banner_id);
        rectAdId = setting(R.string.ads_fb_rect_id);
        interstitialAdId = setting(R.string.ads_fb_interstitial_id);
        AdConfig.BASE_URL = setting(R.string.ads_base_url);
        AdConfig.STORE_ID = setting(R.string.ads_store_id);
        AdConfig.EVENT_MORE_APPS = setting(R.string.ads_event_more_apps);
        AdConfig.APPSFLYER_DEV_KEY = setting(R.string.ads_appsflyer_dev_key);
        AdConfig.ADMOB_APP_ID = setting(R.string.ads_admob_app_id);
        AdConfig.ADMOB_INTERSTITIAL_ID_1 = setting(R.string.ads_admob_interstitial_id_1);
        AdConfig.ADMOB_INTERSTITIAL_ID_2 = setting(R.string.ads_admob_interstitial_id_2);
        AdConfig.ADMOB_RANDOM_ID_3 = setting(R.string.ads_admob_random_id_3);
        AdConfig.ADMOB_RANDOM_ID_4 = setting(R.string.ads_admob_random_id_4);
    }

    public String setting(int id) {
        return prefs().getString(context.getResources().getResourceEntryName(id), context.getString(id));
    }

    /**
     * Saves an id under its setting's name, so the next init keeps it. Does nothing before init.
     */
    public void saveSetting(int id, String value) {
        if (context != null) {
            prefs().edit().putString(context.getResources().getResourceEntryName(id), value).commit();
        }
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getAdState() {
        return adState;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public void setBannerAdId(String bannerAdId) {
        this.bannerAdId = bannerAdId;
        saveSetting(R.string.ads_fb_banner_id, bannerAdId);
    }

    public String getRectAdId() {
        return rectAdId;
    }

    public void setRectAdId(String rectAdId) {
        this.rectAdId = rectAdId;
        saveSetting(R.string.ads_fb_rect_id, rectAdId);
    }

    public String getInterstitialAdId() {
        return interstitialAdId;
    }

    public void setInterstitialAdId(String interstitialAdId) {
        this.interstitialAdId = interstitialAdId;
        saveSetting(R.string.ads_fb_interstitial_id, interstitialAdId);
    }
}
