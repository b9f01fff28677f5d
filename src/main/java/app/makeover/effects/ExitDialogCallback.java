package app.makeover.effects;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;

import ads.ui.ExitDialog;

/**
 * Closing the exit dialog without leaving shows the home screen's ads again, which opening it hid.
 */
public class ExitDialogCallback implements ExitDialog.ExitCallback {

    public final MakeOversSplashActivity activity;

    public ExitDialogCallback(MakeOversSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.showAds();
    }
}
