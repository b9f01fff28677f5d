/*
 * Caps a frame layout's measured height: each constructor loads a pixel limit from a dimension
 * resource, onMeasure swaps any larger offered height for an AT_MOST spec at that limit, and
 * setMaxHeightDp replaces the limit and remeasures.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import app.ads.AppUtils;

public class MxFrameLayout extends FrameLayout {

    /**
     * Limit in pixels; writing it directly skips the remeasure that setMaxHeightDp requests.
     */
    public int maxHeight;

    public MxFrameLayout(final Context context) {
        super(context);
        loadMaxHeight();
    }

    public MxFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        loadMaxHeight();
    }

    public MxFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadMaxHeight();
    }

    public final void loadMaxHeight() {
        maxHeight = getContext().getResources().getDimensionPixelSize(R.dimen.makeovers_layout_height_max);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int actualHeightMeasureSpec = heightMeasureSpec;
        final int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Caps the height at maxHeight pixels
        if (measuredHeight > maxHeight) {
            // Switching to AT_MOST, whatever the original mode, lets content stay shorter; e.g. an
            // offered 900 px with a 600 px limit becomes AT_MOST 600, while an offered 500 px
            // passes through unchanged.
            actualHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, actualHeightMeasureSpec);
    }

    /**
     * Turned into pixels, which onMeasure compares with the spec sizes, and measured again.
     */
    public void setMaxHeightDp(final int maxHeightDp) {
        this.maxHeight = AppUtils.dpToPx(maxHeightDp);
        requestLayout();
    }
}
