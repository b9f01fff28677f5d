/*
 * Receives preview events for the sticker camera. Both the start notification and each frame's
 * bytes are accepted and ignored, so preview frames cause no work here.
 */
package app.makeover.effects;

import android.hardware.Camera;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

import app.camera.preview.FrameCallback;

/**
 * Frame callback for camera preview.
 */
public class CameraStickerPreviewCallback implements FrameCallback {

    private final MakeOversCameraStickerActivity activity;

    public CameraStickerPreviewCallback(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewStarted() {
    }

    @Override
    public void onFrameReceived(byte[] data, Camera camera) {
    }
}
