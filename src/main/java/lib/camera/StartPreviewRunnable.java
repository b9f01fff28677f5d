package lib.camera;

/**
 * Posted by CameraManager.resumePreview: starts the preview again if the camera is still open.
 */
public class StartPreviewRunnable implements Runnable {

    private final CameraManager manager;

    public StartPreviewRunnable(CameraManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            if (manager.camera != null) {
                manager.camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
