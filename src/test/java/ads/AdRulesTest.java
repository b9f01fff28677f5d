/*
 * Robolectric tests of the ad code: they write ad settings into the preferences AdConfigManager
 * reads, build banner views in a plain activity or start the interstitial managers, run the main
 * looper and check which network's ad ended up shown or loaded. reset nulls the static singletons
 * and counters before each test and is called again mid-test, so every banner or manager is
 * rebuilt from the current settings. reset never clears settings, so within one test earlier ones
 * stay in force.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.BraraLia.scorpion.chapy.ui.MakeOversBannerView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.model.FbAdIdsBean;
import ads.model.NativeAdManager;
import adsdk.AdConfig;
import adsdk.AdConfigManager;
import app.ads.InterstitialAdManager;

/**
 * The banner view's choice of network and its fallbacks, and the interstitial show rules, under the
 * plain ad stand-ins (a non-empty unit id loads, an empty one fails).
 */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    private Context context;

    /** Saves an ad setting the way AdConfigManager reads it. */
    static void setting(String name, String value) {
        // commit writes synchronously, so the next object built reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences(AdConfigManager.PREFS_NAME, 0)
                .edit().putString(name, value).commit();
    }

    @Before
    public void reset() {
        context = RuntimeEnvironment.getApplication();
        AdConfigManager.instance = null;
        FbAdIdsBean.instance = null;
        NativeAdManager.instance = null;
        NativeAdManager.nativeAdsManager = null;
        InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.audienceInterstitial = null;
        InterstitialAdManager.showCounter = 0;
        InterstitialAdManager.audienceLoadedTime = 0;
    }

    private MakeOversBannerView banner() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        MakeOversBannerView banner = new MakeOversBannerView(activity);
        // Running the main looper's queued work lets the banner finish loading before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    /** The placeholder text of the ad view the banner holds. */
    private static String shown(MakeOversBannerView banner) {
        // The banner's first child is taken as the ad view, and that view's first child as the
        // text view read here.
        return ((TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void bannerShowsTheConfiguredNetwork() {
        setting("ads_network", AdConfig.NETWORK_ADMOB);
        MakeOversBannerView admob = banner();
        assertEquals(View.VISIBLE, admob.getVisibility());
        assertEquals("Ad: rect-banner-1", shown(admob));

        reset();
        setting("ads_network", AdConfig.NETWORK_FACEBOOK);
        MakeOversBannerView facebook = banner();
        assertEquals(View.VISIBLE, facebook.getVisibility());
        assertEquals(View.VISIBLE, facebook.rootAdView.getVisibility());
        assertEquals("Sponsored app 1", facebook.titleText.getText().toString());
        assertEquals("Learn more", facebook.ctaButton.getText().toString());

        reset();
        setting("ads_network", "none");
        // An unknown network name leaves the banner with no children.
        assertEquals(0, banner().getChildCount());
    }

    @Test
    public void facebookNativeFailureFallsBackToItsBannerThenToAdMob() {
        setting("ads_network", AdConfig.NETWORK_FACEBOOK);
        setting("ads_fb_rect_id", "");
        MakeOversBannerView banner = banner();
        assertTrue(banner.fallbackStarted);
        assertEquals("Ad: fb-banner", shown(banner));
        assertEquals(View.VISIBLE, banner.getVisibility());

        reset();
        // ads_network and the emptied ads_fb_rect_id are still set from above, so now both of that
        // network's units are empty and the banner ends up on the AdMob unit asserted next.
        setting("ads_fb_banner_id", "");
        banner = banner();
        assertEquals("Ad: rect-banner-exit", shown(banner));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void facebookRectAdsLoadOnceTheNetworkIsBack() {
        setting("ads_network", AdConfig.NETWORK_FACEBOOK);
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline build.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        banner();
        // With no active network the native manager does not start loading.
        assertFalse(NativeAdManager.getInstance().isLoading());
        shadowOf(network).setActiveNetworkInfo(online);
        MakeOversBannerView banner = banner();
        assertEquals(2, NativeAdManager.getInstance().getStatus());
        assertEquals("Sponsored app 1", banner.titleText.getText().toString());
    }

    private void startInterstitials(String type) {
        setting("ads_type", type);
        AdConfigManager.getInstance().init(context);
        InterstitialAdManager.init(context);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsByTheConfiguredType() {
        startInterstitials(AdConfig.AD_TYPE_ADMOB_FIRST);
        assertTrue(InterstitialAdManager.getAdmobAd().isLoaded());
        assertTrue(InterstitialAdManager.audienceInterstitial.isAdLoaded());
        // Held for the identity check below.
        InterstitialAd shownAd = InterstitialAdManager.getAdmobAd();
        InterstitialAdManager.showAdIfAllowed();
        // Showing under the AdMob-first type uses up the AdMob ad and leaves the audience ad
        // loaded.
        assertFalse(InterstitialAdManager.getAdmobAd().isLoaded());
        assertTrue(InterstitialAdManager.audienceInterstitial.isAdLoaded());
        // Closed: a new AdMob ad on one of the random units loads.
        assertNotSame(shownAd, InterstitialAdManager.getAdmobAd());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InterstitialAdManager.getAdmobAd().isLoaded());

        setting("ads_type", AdConfig.AD_TYPE_AUDIENCE_FIRST);
        InterstitialAdManager.showAdIfAllowed();
        // With audience first the audience ad is shown while the AdMob ad stays loaded.
        assertFalse(InterstitialAdManager.audienceInterstitial.isAdLoaded());
        assertTrue(InterstitialAdManager.getAdmobAd().isLoaded());
        shadowOf(Looper.getMainLooper()).idle();

        // An audience ad loaded more than nine minutes ago gives way to AdMob.
        InterstitialAdManager.audienceLoadedTime = System.currentTimeMillis() - 600000;
        // 600000 ms is ten minutes, so the aged audience ad is skipped and AdMob is shown, the
        // audience ad staying loaded.
        InterstitialAdManager.showAdIfAllowed();
        assertTrue(InterstitialAdManager.audienceInterstitial.isAdLoaded());
        assertFalse(InterstitialAdManager.getAdmobAd().isLoaded());
        shadowOf(Looper.getMainLooper()).idle();

        setting("ads_type", AdConfig.AD_TYPE_OFF);
        InterstitialAdManager.showAdIfAllowed();
        // With ads off nothing is shown and the reloaded AdMob ad stays.
        assertTrue(InterstitialAdManager.getAdmobAd().isLoaded());
    }

    @Test
    public void cameraTapsShowAnAdFromTheThirdOn() {
        startInterstitials(AdConfig.AD_TYPE_ADMOB_FIRST);
        InterstitialAdManager.maybeShowAd(null);
        InterstitialAdManager.maybeShowAd(null);
        // The first two taps show nothing, as this assertion checks.
        assertTrue(InterstitialAdManager.getAdmobAd().isLoaded());
        int taps = 2;
        // The 100-tap cap ends the loop if no ad is ever shown, so the test fails on the next
        // assertion instead of hanging.
        while (InterstitialAdManager.getAdmobAd().isLoaded() && taps < 100) {
            InterstitialAdManager.maybeShowAd(null);
            taps++;
        }
        assertFalse(InterstitialAdManager.getAdmobAd().isLoaded());
        // Showing an ad puts the tap counter back to 0.
        assertEquals(0, InterstitialAdManager.showCounter);
    }

    @Test
    public void failedAdMobLoadRetriesWithTheOtherUnit() {
        // An empty id makes loads on AdMob unit 1 fail.
        setting("ads_admob_interstitial_id_1", "");
        startInterstitials(AdConfig.AD_TYPE_ADMOB_FIRST);
        // createInterstitial(2) took over and left 1 as the next unit.
        assertEquals(1, InterstitialAdManager.getNextAdmobUnit());
        assertTrue(InterstitialAdManager.getAdmobAd().isLoaded());
    }
}
