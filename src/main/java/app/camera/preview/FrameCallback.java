package app.camera.preview;

import android.hardware.Camera;

/**
 * Told by the camera renderer when the preview starts and of each preview frame.
 */
public interface FrameCallback {

    void onPreviewStarted();

    void onFrameReceived(byte[] data, Camera camera);
}
