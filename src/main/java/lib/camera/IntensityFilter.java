package lib.camera;

import android.graphics.Bitmap;

/**
 * The beauty filter: smooths skin-coloured areas (a box blur kept off edges) and brightens the
 * picture, both growing with the strength.
 */
public class IntensityFilter extends Filter {

    public IntensityFilter(float strength) {
        super(strength);
    }

    @Override
    public void apply(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        // For example, strength 0.4 on a 1200x1600 photo blurs with radius 5.
        int radius = Math.max(1, Math.round(strength * Math.min(w, h) / 100f));
        int[] blur = blur(blur(src, w, h, radius, true), w, h, radius, false);
        for (int i = 0; i < src.length; i++) {
            int c = src[i];
            int b = blur[i];
            float mix = 0f;
            if (isSkin(c)) {
                // A big step in brightness is an edge (eyes, lips, hair), which stays sharp.
                mix = strength * Math.max(0f, 1f - Math.abs(luma(c) - luma(b)) / 48f);
            }
            int out = c & 0xFF000000;
            for (int shift = 16; shift >= 0; shift -= 8) {
                float v = (c >> shift) & 0xFF;
                v += (((b >> shift) & 0xFF) - v) * mix;
                v += (255f - v) * strength * 0.2f;
                out |= Math.min(255, Math.round(v)) << shift;
            }
            src[i] = out;
        }
        bitmap.setPixels(src, 0, w, 0, 0, w, h);
    }

    /** One pass of a box blur along rows (horizontal) or columns. */
    static int[] blur(int[] in, int w, int h, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        for (int l = 0; l < lines; l++) {
            int base = horizontal ? l * w : l;
            for (int k = 0; k < len; k++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, k - radius); j <= Math.min(len - 1, k + radius); j++) {
                    int c = in[base + j * step];
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[base + k * step] = 0xFF000000 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    static int luma(int c) {
        return (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
    }

    /** A plain RGB skin rule: reddish, not grey, not too dark. */
    public static boolean isSkin(int c) {
        int r = (c >> 16) & 0xFF;
        int g = (c >> 8) & 0xFF;
        int b = c & 0xFF;
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15;
    }
}
