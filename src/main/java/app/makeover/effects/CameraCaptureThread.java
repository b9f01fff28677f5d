/*
 * Runs the activity's processAndSave on its own thread, passing the file path, frame bytes and
 * camera exactly as given, so that work runs off the thread that calls start.
 */
package app.makeover.effects;

import android.hardware.Camera;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Thread for processing and saving camera frame.
 */
public class CameraCaptureThread extends Thread {

    private final Camera camera;
    /**
     * The array is kept by reference, not copied, so a later change by the caller is seen by run.
     */
    private final byte[] data;
    private final String filePath;
    private final MakeOversCameraStickerActivity activity;

    public CameraCaptureThread(MakeOversCameraStickerActivity activity, String filePath, byte[] data, Camera camera) {
        this.activity = activity;
        this.filePath = filePath;
        this.data = data;
        this.camera = camera;
    }

    @Override
    public void run() {
        activity.processAndSave(filePath, data, camera);
    }
}
