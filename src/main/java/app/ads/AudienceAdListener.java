package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * The Audience Network interstitial's listener. audienceLoadedTime takes the time the ad loaded,
 * which showAudienceAd keeps it usable for; a dismissed ad is loaded again. An error is only
 * logged: showAudienceAd shows the AdMob ad when no audience ad is loaded.
 */
public class AudienceAdListener implements InterstitialAdListener {

    @Override
    public void onAdLoaded(Ad ad) {
        InterstitialAdManager.audienceLoadedTime = System.currentTimeMillis();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AppLogger.log("AudienceAdListener", "onError: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        InterstitialAdManager.loadAudienceAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
