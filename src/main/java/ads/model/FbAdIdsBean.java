/*
 * Process-wide holder of the three Facebook ad unit ids, seeded from AdConfigManager on first use.
 * Setters write a new id through to AdConfigManager and then to the cached field, so both stay in
 * step.
 */
package ads.model;

import android.text.TextUtils;

import adsdk.AdConfigManager;

/**
 * Facebook ad unit ids for the banner, rect and interstitial ads.
 */

public class FbAdIdsBean {

    /**
     * Set lazily by getInstance; there is no locking around it.
     */
    public static FbAdIdsBean instance = null;
    public String bannerAd;
    public String interstitialAd;
    public String rectAd;

    public FbAdIdsBean(String bannerAd, String rectAd,String interstitialAd) {
        this.bannerAd = bannerAd;
        this.rectAd = rectAd;
        this.interstitialAd = interstitialAd;

    }

    public static FbAdIdsBean getInstance() {

        if (instance == null) {

            // Each id is read from AdConfigManager only once. Later changes there reach this
            // object only through the setters below.
            instance = new FbAdIdsBean(AdConfigManager.getAdIds().getBannerAdId(), AdConfigManager.getAdIds().getRectAdId(),AdConfigManager.getAdIds().getInterstitialAdId());

        }

        return instance;
    }


    public String getBannerAd() {
        return bannerAd;
    }

    public void setBannerAd(String bannerAd) {
        // A null or empty id is ignored, so neither the stored config nor the field changes and
        // the previous id stays in use.
        if (TextUtils.isEmpty(bannerAd)) {
            return;
        }
        // The config store is written before the field, so a later getInstance on a fresh process
        // reads the same id.
        AdConfigManager.getAdIds().setBannerAdId(bannerAd);
        this.bannerAd = bannerAd;
    }

    public String getInterstitialAd() {
        return interstitialAd;
    }

    public void setInterstitialAd(String interstitialAd) {
        if (TextUtils.isEmpty(interstitialAd)) {
            return;
        }
        AdConfigManager.getAdIds().setInterstitialAdId(interstitialAd);
        this.interstitialAd = interstitialAd;
    }

    public void setRectAd(String rectAd) {
        if (TextUtils.isEmpty(rectAd)) {
            return;
        }
        AdConfigManager.getAdIds().setRectAdId(rectAd);
        this.rectAd = rectAd;

    }

    public String getRectAd() {
        return this.rectAd;
    }

    @Override
    public String toString() {
        return "PowerAdsFBBean{" +
                "bannerAd='" + bannerAd + '\'' +
                ", rectAd='" + rectAd + '\'' +
                ", interstitialAd='" + interstitialAd + '\'' +
                '}';
    }

}
