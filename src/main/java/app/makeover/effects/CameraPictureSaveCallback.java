/*
 * Camera picture callback bound to one output file name. When the camera delivers the picture
 * bytes, it passes the name, bytes and camera to the activity's asynchronous save.
 */
package app.makeover.effects;

import android.hardware.Camera;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

public class CameraPictureSaveCallback implements Camera.PictureCallback {

    public final MakeOversCameraStickerActivity activity;
    public final String fileName;

    public CameraPictureSaveCallback(MakeOversCameraStickerActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        activity.savePhotoAsync(fileName, data, camera);
    }
}
