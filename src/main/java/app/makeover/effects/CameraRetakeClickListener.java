package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Click listener that flushes GL resources and switches to the camera on the other side.
 */
public class CameraRetakeClickListener implements View.OnClickListener {

    private final MakeOversCameraStickerActivity activity;

    public CameraRetakeClickListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // GL resources are flushed before the camera is switched.
        activity.flushGlResources();
        MakeOversCameraStickerActivity.getCameraManager(activity).switchCamera();
    }
}
