package lib.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.camera.preview.FrameCallback;

/**
 * Plain stand-in for the live GL preview renderer: it keeps the listener, the filter and the
 * show-original flag it is given, gives the camera a surface texture, passes preview frames to
 * the listener and clears each frame; it draws no camera picture.
 */
public class CameraRenderer implements GLSurfaceView.Renderer, Camera.PreviewCallback {

    public FrameCallback listener;
    public FilterEffect filter;
    public boolean showOriginal;
    public SurfaceTexture surfaceTexture;

    public void setListener(FrameCallback listener) {
        this.listener = listener;
    }

    public void setFilter(FilterEffect filter) {
        this.filter = filter;
    }

    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }

    public SurfaceTexture getSurfaceTexture() {
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(0);
        }
        return surfaceTexture;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (listener != null) {
            listener.onFrameReceived(data, camera);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public void release() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
