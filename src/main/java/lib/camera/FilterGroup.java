package lib.camera;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its filters one after another on the same bitmap, in the order they were added.
 */
public class FilterGroup extends FilterEffect {

    public List<FilterEffect> filters = new ArrayList<FilterEffect>();

    public void addFilter(FilterEffect filter) {
        filters.add(filter);
    }

    @Override
    public void prepare() {
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).prepare();
        }
    }

    @Override
    public void apply(Bitmap bitmap) {
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).apply(bitmap);
        }
    }
}
