package app.makeover.effects;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;

import ads.ui.ExitDialog;

/**
 * Exit leaves the app; cancel (button or back) stays on the home screen with its ads shown. The
 * dialog opens the more-apps screen itself, so More needs nothing here.
 */
public class ExitDialogListener implements ExitDialog.ExitListener {

    public final MakeOversSplashActivity activity;

    public ExitDialogListener(MakeOversSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExitClicked() {
        activity.exitApp();
    }

    @Override
    public void onCancelled() {
        activity.showAds();
    }

    @Override
    public void onMoreClicked() {
    }
}
