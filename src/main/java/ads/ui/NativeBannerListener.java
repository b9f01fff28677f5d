/*
 * Listener for the banner's native ads manager. Success shows a native ad in the banner, and an
 * error falls back to a Facebook banner.
 */
package ads.ui;

import com.BraraLia.scorpion.chapy.ui.MakeOversBannerView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

/**
 * Facebook Native banner Ad Listener
 */
public class NativeBannerListener implements NativeAdsManager.Listener {

    public final MakeOversBannerView banner;

    public NativeBannerListener(MakeOversBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAdError(AdError adError) {
        MakeOversBannerView.loadFacebookBanner(banner);

    }

    @Override
    public void onAdsLoaded() {
        // Uses the banner's own context, as no Activity is held here.
        MakeOversBannerView.loadNativeAd(banner, banner.getContext());
    }

}
