package lib.camera;

import android.graphics.Bitmap;

/**
 * Colour lookup from a curve image, mixed with the original at the given strength. The image's
 * top row is read left to right as input 0~255 (any width, sampled evenly): its red gives the
 * new red, its green the new green, its blue the new blue. Without an image the picture stays
 * as it is.
 */
public class TextureFilter extends Filter {

    public Bitmap lookup;
    public int[] table;

    public TextureFilter(Bitmap lookup, float strength) {
        super(strength);
        this.lookup = lookup;
    }

    @Override
    public void prepare() {
        if (table != null || lookup == null) return;
        int w = lookup.getWidth();
        table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = lookup.getPixel(v * (w - 1) / 255, 0);
        }
    }

    @Override
    public void apply(Bitmap bitmap) {
        prepare();
        if (table == null) return;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int out = c & 0xFF000000;
            for (int shift = 16; shift >= 0; shift -= 8) {
                int v = (c >> shift) & 0xFF;
                int t = (table[v] >> shift) & 0xFF;
                out |= Math.round(v + (t - v) * strength) << shift;
            }
            px[i] = out;
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }
}
