/*
 * Camera shutter callback that holds the camera-sticker activity; onShutter has an empty body, so
 * the shutter moment triggers no action here.
 */
package app.makeover.effects;

import android.hardware.Camera;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

public class CameraShutterCallback implements Camera.ShutterCallback {
    public final MakeOversCameraStickerActivity activity;

    public CameraShutterCallback(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShutter() {
    }
}
