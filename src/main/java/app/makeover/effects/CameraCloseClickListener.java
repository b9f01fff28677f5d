/*
 * Handles the close button by calling the activity's finishWithCleanup; the listener keeps nothing
 * beyond the activity reference.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Click listener that finishes the camera screen.
 */
public class CameraCloseClickListener implements View.OnClickListener {

    private final MakeOversCameraStickerActivity activity;

    public CameraCloseClickListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithCleanup();
    }
}
