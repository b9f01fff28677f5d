/*
 * Shows the original image only while the view is pressed: down sets the message to "Original" and
 * switches the renderer to it, and up or cancel switches back. The message text is set here but
 * never shown or hidden.
 */
package app.makeover.effects;

import android.view.MotionEvent;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Touch listener for original image toggle.
 */
public class CameraOriginalTouchListener implements View.OnTouchListener {

    private final MakeOversCameraStickerActivity activity;

    public CameraOriginalTouchListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MakeOversCameraStickerActivity.getMessageText(activity).setText("Original");
                MakeOversCameraStickerActivity.getRenderer(activity).setShowOriginal(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                MakeOversCameraStickerActivity.getRenderer(activity).setShowOriginal(false);
                break;
        }
        // Returning true for every action, the down included, keeps the rest of the gesture coming
        // here, so the release can turn the original off.
        return true;
    }
}
