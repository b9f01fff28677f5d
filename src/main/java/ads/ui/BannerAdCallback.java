/*
 * Rect native ads callback that feeds the banner view. Success shows a native ad, and failure
 * hides the banner and may fall back to a Facebook banner.
 */
package ads.ui;

import android.app.Activity;
import android.view.View;

import ads.model.NativeAdManager;

import com.BraraLia.scorpion.chapy.ui.MakeOversBannerView;

/**
 * Rect native ads callback for the banner view
 */
public class BannerAdCallback implements NativeAdManager.NativeAdCallback {

    public final MakeOversBannerView banner;
    public final Activity activity;

    public BannerAdCallback(MakeOversBannerView banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void onNativeAdFailed() {
        // Set before the check, so AdMobBannerListener sees that a fallback is already running.
        MakeOversBannerView.setFallbackStarted(banner, true);
        banner.setVisibility(View.INVISIBLE);
        // The Facebook banner is loaded only if the AdMob failure path has not already set the
        // native fallback flag.
        if (!MakeOversBannerView.isNativeFallback(banner)) {
            MakeOversBannerView.loadFacebookBanner(banner);
        }
    }

    @Override
    public void onNativeAdLoaded() {
        MakeOversBannerView.loadNativeAd(banner, activity);
    }
}
