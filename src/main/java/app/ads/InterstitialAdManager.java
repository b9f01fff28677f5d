/*
 * Drives two interstitial ads through shared static fields: one from Google Mobile Ads (AdMob) and
 * one from the Audience Network SDK. init stores the context, starts both SDKs and calls
 * createInterstitial(1). That call builds the AdMob ad, attaches its listener and starts loading
 * both ads. prepareAd and resume later reload whichever ad is not ready. maybeShowAd and
 * maybeShowAdAlt count calls and, past showInterval, randomly go on to showAdmobAd or
 * showAdWithFallback. Those pick a network by the AdConfigManager ad type and fall back to the
 * other network when an ad is not ready. The load methods and the two single-network show methods
 * do nothing when the type is AD_TYPE_NONE or AD_TYPE_OFF.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

import ads.model.FbAdIdsBean;
import adsdk.AdConfig;
import adsdk.AdConfigManager;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public static com.facebook.ads.InterstitialAd audienceInterstitial;
    public static InterstitialAd admobInterstitial;
    public static Context context;
    /**
     * Read only by loadAudienceAd. While this is true, the audience ad is not loaded.
     */
    public static boolean paused;
    /**
     * Shared by maybeShowAd and maybeShowAdAlt, so calls through either one advance the same
     * count.
     */
    public static int showCounter;
    public static int sessionCount;
    public static int sessionLimit;
    /**
     * A show is attempted only once showCounter exceeds this value. With 2, that is from the third
     * counted call onward.
     */
    public static int showInterval = 2;
    public static Random random;
    /**
     * Holds the number of the AdMob unit not currently in use, as set by createInterstitial.
     */
    public static int nextAdmobUnit = 1;
    /**
     * Checked only by retryAdmobLoad.
     */
    public static boolean adsDisabled;
    public static long audienceLoadedTime;

    public InterstitialAdManager() {
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Does nothing until init has stored a context. Id 1 and id 2 pick different AdMob unit ids
     * and set nextAdmobUnit to the other number (1 gives 2, 2 gives 1). Any other id leaves
     * admobInterstitial as it was.
     */
    public static void createInterstitial(int id) {
        if (context == null) {
            return;
        }
        if (id == 1) {
            nextAdmobUnit = 2;
            admobInterstitial = new InterstitialAd(context);
            admobInterstitial.setAdUnitId(AdConfig.ADMOB_INTERSTITIAL_ID_1);
            Log.d("TAG", "id: 1");
        } else if (id == 2) {
            nextAdmobUnit = 1;
            admobInterstitial = new InterstitialAd(context);
            admobInterstitial.setAdUnitId(AdConfig.ADMOB_INTERSTITIAL_ID_2);
            Log.d("TAG", "id: 2");
        }
        // Attaches the listener to the AdMob ad and starts its load, then creates the audience ad
        // if missing and loads it.
        setupAdmobAd();
        initAudienceAd();
    }

    public static void maybeShowAd(Activity activity) {
        try {
            showCounter = showCounter + 1;
            // With showInterval 2, calls one and two only count. From call three on, nextInt(10) %
            // 2 == 0 is true for 5 of 10 values, so each call has a one-in-two chance. A miss
            // keeps the count growing, and a hit resets it to 0.
            if (showCounter > showInterval && new Random().nextInt(10) % 2 == 0) {
                showCounter = 0;
                getInstance().showAdmobAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(Context context) {
        InterstitialAdManager.context = context;
        random = new Random();
        // Both SDKs are initialized before createInterstitial builds and loads the ad objects.
        AudienceNetworkAds.initialize(context);
        MobileAds.initialize(context, AdConfig.ADMOB_APP_ID);
        InterstitialAdManager.createInterstitial(1);
    }

    public static int getNextAdmobUnit() {
        return nextAdmobUnit;
    }

    public static void onPause(Activity activity) {
    }

    /**
     * Called when a screen comes back: loads what is missing of both ads again, as prepareAd.
     */
    public static void resume(Activity activity) {
        prepareAd();
    }

    /**
     * Gets both ads loaded, so the next show has one ready.
     */
    public static void prepareAd() {
        loadAdmobAd();
        loadAudienceAd();
    }

    public static void retryAdmobLoad() {
        // Reloads only when an AdMob ad exists, is not already loading, and adsDisabled is false.
        if (!adsDisabled && getAdmobAd() != null && !getAdmobAd().isLoading()) {
            InterstitialAdManager.setupAdmobAd();
        }
    }

    public static void attachAudienceListener() {
        if (audienceInterstitial != null) {
            // Each call attaches a new listener in place of the previous one.
            audienceInterstitial.setAdListener(new AudienceAdListener());
        }
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public static InterstitialAd getAdmobAd() {
        return admobInterstitial;
    }

    public static void initAudienceAd() {
        if (context == null) {
            return;
        }
        if (audienceInterstitial == null) {
            // The audience ad is created once and reused. Its placement id comes from FbAdIdsBean.
            audienceInterstitial = new com.facebook.ads.InterstitialAd(context, FbAdIdsBean.getInstance().getInterstitialAd());
        }
        InterstitialAdManager.attachAudienceListener();
        InterstitialAdManager.loadAudienceAd();
    }

    public static void loadAudienceAd() {
        // Skips the load when the ad is already loaded, when paused is set, or when the type is
        // none or off.
        if (audienceInterstitial != null && !audienceInterstitial.isAdLoaded() && !paused && !AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_NONE) && !AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_OFF)) {
            audienceInterstitial.loadAd();
        }
    }

    public static void loadAdmobAd() {
        if (context == null) {
            return;
        }
        // Checking both isLoading and isLoaded prevents a second request while one is pending or
        // an ad is already waiting.
        if (admobInterstitial != null && !admobInterstitial.isLoading() && !admobInterstitial.isLoaded() && !AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_OFF) && !AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_NONE)) {
            admobInterstitial.loadAd(AdConfig.buildAdRequest(context));
        }
    }

    public static void destroyAudienceAd() {
        if (audienceInterstitial != null) {
            audienceInterstitial.destroy();
        }
    }

    public static void setupAdmobAd() {
        // Needs admobInterstitial to be non-null. A new listener is attached before each load.
        admobInterstitial.setAdListener(new AdmobAdListener());
        InterstitialAdManager.loadAdmobAd();
    }

    public static void createRandomAdmobAd() {
        admobInterstitial = new InterstitialAd(context);
        if (random == null) {
            random = new Random();
        }
        // nextInt(3) == 1 matches 1 of 3 values, so unit 3 is used about a third of the time and
        // unit 4 the rest. The load goes through retryAdmobLoad, so adsDisabled can block it.
        if (random.nextInt(3) == 1) {
            Log.d("TAG", "id: 3");
            admobInterstitial.setAdUnitId(AdConfig.ADMOB_RANDOM_ID_3);
        } else {
            Log.d("TAG", "id: 4");
            admobInterstitial.setAdUnitId(AdConfig.ADMOB_RANDOM_ID_4);
        }
        retryAdmobLoad();
    }

    public static void showAdmobAd() {
        try {
            if (context != null) {
                // Refreshes AdConfigManager from the context before the ad type is read.
                AdConfigManager.getInstance().init(context);
            }
            if (admobInterstitial != null && !AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_NONE) && !AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_OFF)) {
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else {
                    // When the ad is not ready, nothing is shown this time; a load is requested
                    // for a later call.
                    loadAdmobAd();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void maybeShowAdAlt() {
        try {
            showCounter = showCounter + 1;
            // Uses the same counting rule as maybeShowAd, but the show goes through
            // showAdWithFallback.
            if (showCounter > showInterval && new Random().nextInt(10) % 2 == 0) {
                showCounter = 0;
                showAdWithFallback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAudienceAd() {
        try {
            // An audienceLoadedTime of 0 always sends the call to AdMob.
            if (audienceInterstitial != null && !AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_NONE) && !AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_OFF)) {
                // The audience ad is only shown within 9 minutes of audienceLoadedTime; otherwise fall back to AdMob.
                if (audienceInterstitial.isAdLoaded() && audienceLoadedTime > 0 && System.currentTimeMillis() - audienceLoadedTime < 540000) {
                    audienceInterstitial.show();
                } else {
                    showAdmobAd();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAdIfAllowed() {
        if (context != null && AdConfig.canShowAds(context)) {
            // Unlike showAdWithFallback, this refreshes AdConfigManager before reading the type.
            AdConfigManager.getInstance().init(context);
            if (AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_ADMOB_FIRST) && admobInterstitial != null) {
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else {
                    // showAudienceAd falls back to showAdmobAd, which at this point can only
                    // request a load.
                    showAudienceAd();
                }
            } else if (AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_AUDIENCE_FIRST) && audienceInterstitial != null) {
                showAudienceAd();
            } else if (AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_RANDOM)) {
                try {
                    // nextInt(2) != 1 holds half the time, so a loaded AdMob ad is shown on about
                    // half the calls and the audience path is taken otherwise. random is set by
                    // init; without it, the exception is caught and nothing shows.
                    if (random.nextInt(2) != 1 && admobInterstitial != null && admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                    } else {
                        showAudienceAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void showAdWithFallback() {
        if (context != null && AdConfig.canShowAds(context)) {
            if (AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_ADMOB_FIRST) && admobInterstitial != null) {
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else {
                    // Asks for a new AdMob load before trying the audience ad, so a later call may
                    // find AdMob ready.
                    loadAdmobAd();
                    showAudienceAd();
                }
            } else if (AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_AUDIENCE_FIRST) && audienceInterstitial != null) {
                showAudienceAd();
            } else if (AdConfigManager.getInstance().getAdType().equals(AdConfig.AD_TYPE_RANDOM)) {
                try {
                    // Two of three values pass this test, so AdMob is tried first on about two
                    // thirds of the calls. If it is not loaded, a load is requested and the
                    // audience ad is tried. The return after a shown AdMob ad keeps the audience
                    // ad from also showing.
                    if (random.nextInt(3) != 1) {
                        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                            admobInterstitial.show();
                            return;
                        } else {
                            loadAdmobAd();
                        }
                    }
                    showAudienceAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
