// Stand-in for com.yubitu.android.YouFace.NativeFunc (the YouFace native face engine, a JNI library
// not shipped with this build): plain Java. The editor hands it the loaded photo with setPhoto;
// facialDetect lays a frontal face of the standard 68 landmarks over the photo's skin-coloured
// region (none on a photo without skin colour), procTeethWhiten lightens the photo's pixels.
package com.yubitu.android.YouFace;

import android.graphics.Bitmap;
import android.graphics.Color;

import lib.camera.IntensityFilter;

public class NativeFunc {

    /**
     * A frontal face in the standard 68-landmark order (jaw 0-16, brows 17-26, nose 27-35,
     * eyes 36-47, outer lips 48-59, inner lips 60-67) as x,y pairs in a unit face box.
     */
    private static final float[] FACE = {
            0.05f, 0.30f, 0.06f, 0.43f, 0.08f, 0.55f, 0.12f, 0.67f, 0.17f, 0.76f, 0.24f, 0.85f, 0.31f, 0.91f, 0.40f, 0.94f,
            0.50f, 0.95f, 0.60f, 0.94f, 0.69f, 0.91f, 0.76f, 0.85f, 0.83f, 0.76f, 0.88f, 0.67f, 0.92f, 0.55f, 0.94f, 0.43f,
            0.95f, 0.30f,
            0.15f, 0.24f, 0.21f, 0.20f, 0.28f, 0.19f, 0.36f, 0.20f, 0.43f, 0.23f,
            0.57f, 0.23f, 0.64f, 0.20f, 0.72f, 0.19f, 0.79f, 0.20f, 0.85f, 0.24f,
            0.50f, 0.32f, 0.50f, 0.40f, 0.50f, 0.48f, 0.50f, 0.56f,
            0.40f, 0.62f, 0.45f, 0.64f, 0.50f, 0.65f, 0.55f, 0.64f, 0.60f, 0.62f,
            0.22f, 0.35f, 0.27f, 0.32f, 0.33f, 0.32f, 0.38f, 0.35f, 0.33f, 0.375f, 0.27f, 0.375f,
            0.62f, 0.35f, 0.67f, 0.32f, 0.73f, 0.32f, 0.78f, 0.35f, 0.73f, 0.375f, 0.67f, 0.375f,
            0.36f, 0.77f, 0.41f, 0.74f, 0.46f, 0.725f, 0.50f, 0.73f, 0.54f, 0.725f, 0.59f, 0.74f,
            0.64f, 0.77f, 0.59f, 0.81f, 0.54f, 0.83f, 0.50f, 0.835f, 0.46f, 0.83f, 0.41f, 0.81f,
            0.38f, 0.77f, 0.45f, 0.755f, 0.50f, 0.76f, 0.55f, 0.755f, 0.62f, 0.77f, 0.55f, 0.79f,
            0.50f, 0.795f, 0.45f, 0.79f
    };

    private static Bitmap photo;

    /** Hands the engine the photo the editor has loaded (null forgets it). */
    public static void setPhoto(Bitmap bitmap) {
        photo = bitmap;
    }

    /**
     * Writes the 68 landmarks of the face box spanning the bounds of the photo's skin-coloured
     * pixels (lib.camera's plain RGB skin rule) into landmarks (x,y pairs, photo pixels).
     * Returns 1, or 0 with no photo or no skin-coloured pixel.
     */
    public static int facialDetect(float[] landmarks, int length) {
        if (photo == null || photo.isRecycled()) {
            return 0;
        }
        int w = photo.getWidth(), h = photo.getHeight();
        int[] px = new int[w * h];
        photo.getPixels(px, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int i = 0; i < px.length; i++) {
            if (!IntensityFilter.isSkin(px[i])) {
                continue;
            }
            left = Math.min(left, i % w);
            right = Math.max(right, i % w);
            top = Math.min(top, i / w);
            bottom = Math.max(bottom, i / w);
        }
        if (right < 0) {
            return 0;
        }
        for (int i = 0; i < Math.min(length, FACE.length); i++) {
            landmarks[i] = i % 2 == 0 ? left + FACE[i] * (right + 1 - left) : top + FACE[i] * (bottom + 1 - top);
        }
        return 1;
    }

    /**
     * Lightens the photo's pixels inside rect {x1,y1,x2,y2} where the RGBA mask of that rect's size
     * has a non-zero alpha, moving each channel towards white by level percent weighted by that
     * alpha (255 is the full level).
     */
    public static void procTeethWhiten(int[] rect, byte[] mask, int level) {
        if (photo == null || !photo.isMutable()) {
            return;
        }
        int w = rect[2] - rect[0];
        for (int y = Math.max(rect[1], 0); y < Math.min(rect[3], photo.getHeight()); y++) {
            for (int x = Math.max(rect[0], 0); x < Math.min(rect[2], photo.getWidth()); x++) {
                int m = ((y - rect[1]) * w + (x - rect[0])) * 4 + 3;
                if (m >= mask.length || mask[m] == 0) {
                    continue;
                }
                int k = level * (mask[m] & 0xFF);
                int c = photo.getPixel(x, y);
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                photo.setPixel(x, y, Color.argb(Color.alpha(c), r + (255 - r) * k / 25500,
                        g + (255 - g) * k / 25500, b + (255 - b) * k / 25500));
            }
        }
    }

    /** Begins an editing pass; the stand-in keeps no state. */
    public static void onStartEditor(int mode) {
    }

    /** Ends an editing pass; the stand-in keeps no state. */
    public static void onEndEditor(int mode) {
    }

    /** Sets the engine's cache folder; the stand-in keeps no state. */
    public static void setCacheFolder(String path) {
    }

    /** Releases the engine; the stand-in keeps no state. */
    public static void exit() {
    }
}
