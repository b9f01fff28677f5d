package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Click listener that may show an interstitial, then switches to the camera on the other side.
 */
public class CameraSwitchClickListener implements View.OnClickListener {

    private final MakeOversCameraStickerActivity activity;

    public CameraSwitchClickListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An interstitial may show before the camera is switched.
        activity.maybeShowAd();
        MakeOversCameraStickerActivity.getCameraManager(activity).switchCamera();
    }
}
