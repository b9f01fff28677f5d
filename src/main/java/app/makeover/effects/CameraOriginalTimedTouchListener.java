/*
 * Shows the original image only while the view is pressed. On down, the message text reads
 * "Original" for one second and the renderer switches to the original. Release or cancel switches
 * it back, whatever the label is doing.
 */
package app.makeover.effects;

import android.view.MotionEvent;
import android.view.View;

import app.util.ViewAnimator;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Touch listener for original image with timed display.
 */
public class CameraOriginalTimedTouchListener implements View.OnTouchListener {

    private final MakeOversCameraStickerActivity activity;

    public CameraOriginalTimedTouchListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MakeOversCameraStickerActivity.getMessageText(activity).setText("Original");
                ViewAnimator.showBriefly(MakeOversCameraStickerActivity.getMessageText(activity), 1000);
                MakeOversCameraStickerActivity.getRenderer(activity).setShowOriginal(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                MakeOversCameraStickerActivity.getRenderer(activity).setShowOriginal(false);
                break;
        }
        // Every action is consumed, including the down, so the release that turns the original
        // view off is delivered here.
        return true;
    }
}
