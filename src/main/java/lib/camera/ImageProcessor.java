package lib.camera;

import android.graphics.Bitmap;

/**
 * Turns, mirrors and scales a picture into an output of the set size, then runs a filter on it;
 * all on the CPU with the bitmap's pixels.
 */
public class ImageProcessor {

    public int width;
    public int height;
    public Bitmap image;
    public FilterEffect filter;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Copies the source into the output: turned clockwise by degrees (a multiple of 90), then
     * mirrored left-right (flipH) and top-bottom (flipV), scaled to the set size. The source
     * can be recycled afterwards.
     */
    public void setImage(Bitmap src, int degrees, boolean flipH, boolean flipV) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        int[] in = new int[sw * sh];
        src.getPixels(in, 0, sw, 0, 0, sw, sh);
        int deg = ((degrees % 360) + 360) % 360;
        int rw = (deg == 90 || deg == 270) ? sh : sw;
        int rh = (deg == 90 || deg == 270) ? sw : sh;
        int[] out = new int[width * height];
        for (int oy = 0; oy < height; oy++) {
            for (int ox = 0; ox < width; ox++) {
                int rx = ox * rw / width;
                int ry = oy * rh / height;
                if (flipH) rx = rw - 1 - rx;
                if (flipV) ry = rh - 1 - ry;
                int x = rx, y = ry;
                if (deg == 90) {
                    x = ry;
                    y = sh - 1 - rx;
                } else if (deg == 180) {
                    x = sw - 1 - rx;
                    y = sh - 1 - ry;
                } else if (deg == 270) {
                    x = sw - 1 - ry;
                    y = rx;
                }
                out[oy * width + ox] = in[y * sw + x];
            }
        }
        image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        image.setPixels(out, 0, width, 0, 0, width, height);
    }

    public void setFilter(FilterEffect filter) {
        this.filter = filter;
    }

    public void render() {
        if (filter != null) {
            filter.apply(image);
        }
    }

    public Bitmap getBitmap() {
        return image;
    }

    /**
     * Writes the output into the given bitmap, which must be mutable and of the set size.
     */
    public void getBitmap(Bitmap into) {
        int[] px = new int[width * height];
        image.getPixels(px, 0, width, 0, 0, width, height);
        into.setPixels(px, 0, width, 0, 0, width, height);
    }

    /**
     * Lets go of the output and the filter; a bitmap taken with getBitmap stays usable.
     */
    public void release() {
        image = null;
        filter = null;
    }
}
