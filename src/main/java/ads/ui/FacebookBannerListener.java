/*
 * Facebook banner listener for the banner view. On load it puts the Facebook view in the banner,
 * and on error it hands off to loadFallbackBanner. Clicks and impressions are ignored.
 */
package ads.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.BraraLia.scorpion.chapy.ui.MakeOversBannerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook banner Ad Listener
 */
public class FacebookBannerListener implements AdListener {

    public final MakeOversBannerView banner;

    public FacebookBannerListener(MakeOversBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * adSourceChosen is set first, even when no Facebook view exists. The view then replaces
     * whatever the banner held and is stretched to MATCH_PARENT both ways.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        try {

            banner.adSourceChosen = true;

            // When no Facebook view exists, nothing is shown, but adSourceChosen is still true.
            if (MakeOversBannerView.getFacebookBanner(banner) != null) {
                banner.removeAllViews();
                MakeOversBannerView.getFacebookBanner(banner).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                MakeOversBannerView.getFacebookBanner(banner).requestLayout();
                banner.addView(MakeOversBannerView.getFacebookBanner(banner));
                banner.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any Facebook banner error goes straight to the next fallback, with no retry here.
        MakeOversBannerView.loadFallbackBanner(banner);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
