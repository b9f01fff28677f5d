/*
 * When the countdown finishes, shows "Captured" for two seconds and then asks the activity to take
 * the photo; the per-second tick does nothing.
 */
package app.makeover.effects;

import app.util.ViewAnimator;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversTimerView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Timer finished callback for camera capture.
 */
public class CameraTimerCallback implements MakeOversTimerView.TimerListener {

    private final MakeOversCameraStickerActivity activity;

    public CameraTimerCallback(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimerFinished() {
        // The label is set and shown before takePhoto is called.
        MakeOversCameraStickerActivity.getMessageText(activity).setText("Captured");
        ViewAnimator.showBriefly(MakeOversCameraStickerActivity.getMessageText(activity), 2000);
        activity.takePhoto();
    }

    @Override
    public void onTimerTick(int seconds) {
    }
}
