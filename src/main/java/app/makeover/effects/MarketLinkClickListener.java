/*
 * Opens the market details page for this app's package through a market link; unlike the rate and
 * share listeners, it does not check connectivity first.
 */
package app.makeover.effects;

import android.view.View;

import app.ads.NetworkUtils;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Click listener that opens the app's market page.
 */
public class MarketLinkClickListener implements View.OnClickListener {

    private final MakeOversBeautifyActivity activity;

    public MarketLinkClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.openLink("market://details?id=" + "com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup");
    }
}
