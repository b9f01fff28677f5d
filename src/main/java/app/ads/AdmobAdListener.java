package app.ads;

import com.google.android.gms.ads.AdListener;

/**
 * The AdMob interstitial's listener. A failed load retries with the other AdMob unit (createInterstitial
 * leaves the next id in getNextAdmobUnit()); a closed ad is followed by a new one on a random unit.
 */
public class AdmobAdListener extends AdListener {

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        InterstitialAdManager.createInterstitial(InterstitialAdManager.getNextAdmobUnit());
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        InterstitialAdManager.createRandomAdmobAd();
    }
}
