package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Click listener that may show an interstitial, then shows the help dialog.
 */
public class CameraHelpClickListener implements View.OnClickListener {

    private final MakeOversCameraStickerActivity activity;

    public CameraHelpClickListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An interstitial may show before the help dialog opens.
        activity.maybeShowAd();
        activity.showHelpDialog();
    }
}
