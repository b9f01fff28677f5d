package lib.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Opens the front camera (the first camera when there is none), or the back one after a switch,
 * runs its preview on the renderer's surface texture, and tells how a taken picture must be turned
 * and mirrored.
 */
public class CameraManager {

    public final Activity activity;
    public final CameraRenderer renderer;
    public Camera camera;
    public Camera.CameraInfo info = new Camera.CameraInfo();
    public int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public CameraManager(Activity activity, CameraRenderer renderer) {
        this.activity = activity;
        this.renderer = renderer;
    }

    public void open() {
        try {
            release();
            int cameraId = 0;
            // Walks down to camera 0, so info ends on the camera that is opened.
            for (int i = Camera.getNumberOfCameras() - 1; i >= 0; i--) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            camera.setPreviewTexture(renderer.getSurfaceTexture());
            camera.setPreviewCallback(renderer);
            camera.startPreview();
            if (renderer.listener != null) {
                renderer.listener.onPreviewStarted();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the camera on the other side. */
    public void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        open();
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Degrees (clockwise) that turn the camera's picture upright on the screen as it is held.
     */
    public int getRotation() {
        int display = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (isMirrored()) {
            return (info.orientation + display) % 360;
        }
        return (info.orientation - display + 360) % 360;
    }

    /** True for the front camera, whose preview shows a mirror picture. */
    public boolean isMirrored() {
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Starts the preview again after the given delay (taking a picture stops it).
     */
    public void resumePreview(int ms) {
        new Handler(Looper.getMainLooper()).postDelayed(new StartPreviewRunnable(this), ms);
    }

    public void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
