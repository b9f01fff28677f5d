package lib.camera;

import android.graphics.Bitmap;

/**
 * Base of every filter: changes the pixels of a bitmap in place, on the CPU.
 */
public abstract class FilterEffect {

    /**
     * Makes what the filter needs before its first apply (lookup tables and the like). Apply
     * calls it itself when it has not run.
     */
    public void prepare() {
    }

    /**
     * Filters the pixels of the given bitmap, which must be mutable.
     */
    public abstract void apply(Bitmap bitmap);
}
