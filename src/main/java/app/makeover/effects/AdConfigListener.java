package app.makeover.effects;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;

/**
 * Told by AdConfig.loadAds when the store ads are in: refreshes the home list and the exit dialog.
 */
public class AdConfigListener {

    public final MakeOversSplashActivity activity;

    public AdConfigListener(MakeOversSplashActivity activity) {
        this.activity = activity;
    }

    public void onAdsLoaded() {
        activity.updateAdsVisibility();
        if (activity.exitDialog != null) {
            activity.exitDialog.refreshApps();
        }
    }
}
