/*
 * Sets an album GridView to three fixed-width columns that fill the screen width after 4dp padding
 * and gaps.
 */
package lib.makeup.editor.base.common.util;

import android.app.Activity;
import android.widget.GridView;

/**
 * Lays the album grid out in three square-ish columns across the screen width.
 */
public class GridHelper {

    public static final int COLUMNS = 3;

    public static void setupGrid(Activity activity, GridView grid) {
        float density = activity.getResources().getDisplayMetrics().density;
        int spacing = (int) (4 * density);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        grid.setNumColumns(COLUMNS);
        // Four spacings cover two outer paddings and two gaps; at 1080px and density 3, spacing is
        // 12 and each column is (1080 - 48) / 3 = 344.
        grid.setColumnWidth((width - (COLUMNS + 1) * spacing) / COLUMNS);
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setPadding(spacing, spacing, spacing, spacing);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
    }
}
