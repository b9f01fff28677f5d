/*
 * AdMob listener for the banner view. On load it puts the AdMob view in the banner. On failure it
 * marks the native fallback and hides the banner, and starts it through initViews unless a
 * fallback has already begun.
 */
package ads.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.BraraLia.scorpion.chapy.ui.MakeOversBannerView;
import com.google.android.gms.ads.AdListener;

/**
 * AdMob banner Ad Listener
 */
public class AdMobBannerListener extends AdListener {

    public final MakeOversBannerView banner;

    public AdMobBannerListener(MakeOversBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The flag is set before the check below, so BannerAdCallback can see that AdMob has
        // failed.
        super.onAdFailedToLoad(errorCode);
        MakeOversBannerView.setNativeFallback(banner, true);
        banner.setVisibility(View.INVISIBLE);
        // initViews runs only when the rect native callback has not already set fallbackStarted.
        // Either way the banner stays invisible.
        if (!MakeOversBannerView.isFallbackStarted(banner)) {
            MakeOversBannerView.initViews(banner);
        } else {
            banner.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * adSourceChosen is set before anything is shown. The AdMob view replaces any earlier child
     * and fills the banner. Exceptions are logged, not thrown.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        try {
            banner.adSourceChosen = true;
            if (MakeOversBannerView.getAdMobBanner(banner) != null) {
                banner.removeAllViews();
                // The AdMob view is stretched to fill the banner before it is added.
                MakeOversBannerView.getAdMobBanner(banner).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                MakeOversBannerView.getAdMobBanner(banner).requestLayout();
                banner.addView(MakeOversBannerView.getAdMobBanner(banner));
                banner.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
