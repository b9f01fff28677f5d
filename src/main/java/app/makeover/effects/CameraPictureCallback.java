/*
 * Camera picture callback that holds the camera-sticker activity; its onPictureTaken body is
 * empty, so the picture data and camera it receives are left untouched.
 */
package app.makeover.effects;

import android.hardware.Camera;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

public class CameraPictureCallback implements Camera.PictureCallback {

    public final MakeOversCameraStickerActivity activity;

    public CameraPictureCallback(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

    }

}
