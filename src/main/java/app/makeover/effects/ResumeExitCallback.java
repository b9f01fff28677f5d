package app.makeover.effects;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;

import ads.ui.ExitDialog;

/**
 * The callback of the exit dialog made in advance by onResume: closing it without leaving shows the
 * home screen's ads again.
 */
public class ResumeExitCallback implements ExitDialog.ExitCallback {

    public final MakeOversSplashActivity activity;

    public ResumeExitCallback(MakeOversSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.showAds();
    }
}
