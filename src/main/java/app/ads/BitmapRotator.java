package app.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: rotating and mirroring, decoding a scaled JPEG and saving as JPEG.
 */
public class BitmapRotator {
    /** Mode for {@link #flip(Bitmap, int)}: a copy mirrored left to right. */
    public static final int FLIP_HORIZONTAL = 1;
    /** Mode for {@link #flip(Bitmap, int)}: a copy mirrored top to bottom. */
    public static final int FLIP_VERTICAL = 2;

    public static BitmapRotator instance;

    public static BitmapRotator getInstance() {
        if (instance == null) {
            instance = new BitmapRotator();
        }
        return instance;
    }

    /** Called by the home screen's set-up; every helper here is static and keeps no activity. */
    public static void init(Activity activity) {
    }

    /** A copy turned by the given degrees (clockwise), or null on failure. */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return transform(bitmap, matrix);
    }

    /** A mirrored copy: FLIP_HORIZONTAL or FLIP_VERTICAL; null on failure. */
    public static Bitmap flip(Bitmap bitmap, int flipMode) {
        Matrix matrix = new Matrix();
        if (flipMode == FLIP_VERTICAL) {
            matrix.postScale(1f, -1f);
        } else {
            matrix.postScale(-1f, 1f);
        }
        return transform(bitmap, matrix);
    }

    private static Bitmap transform(Bitmap bitmap, Matrix matrix) {
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Reads the whole stream, closes it and decodes it as decodeBitmap(byte[], int, int) does. */
    public static Bitmap decodeBitmap(InputStream in, int maxWidth, int maxHeight) throws IOException {
        try {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int count;
            while ((count = in.read(buffer)) > 0) {
                data.write(buffer, 0, count);
            }
            return decodeBitmap(data.toByteArray(), maxWidth, maxHeight);
        } finally {
            in.close();
        }
    }

    /** Decodes encoded image bytes, sub-sampled so that it fits maxWidth x maxHeight; mutable. */
    public static Bitmap decodeBitmap(byte[] data, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inMutable = true;
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (decoded == null || (decoded.getWidth() <= maxWidth && decoded.getHeight() <= maxHeight)) {
            return decoded;
        }
        float scale = Math.min((float) maxWidth / decoded.getWidth(), (float) maxHeight / decoded.getHeight());
        return Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * scale),
                Math.round(decoded.getHeight() * scale), true).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Writes the bitmap as a JPEG file; true when written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
