/*
 * Applies the makeup preset at the stored position to the photo view's data, then invalidates the
 * view so it redraws with the change.
 */
package app.makeover.effects;

import app.drawable.MakeupData;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Runnable to apply beautify filter.
 */
public class FilterApplyRunnable implements Runnable {

    private final int position;
    private final MakeOversBeautifyActivity activity;

    public FilterApplyRunnable(MakeOversBeautifyActivity activity, int filterPosition) {
        this.activity = activity;
        this.position = filterPosition;
    }

    @Override
    public void run() {
        MakeupData.applyMakeup(MakeOversBeautifyActivity.getPhotoView(activity).data, position);
        // Without invalidate, the view keeps its previous drawing until something else triggers a
        // redraw.
        MakeOversBeautifyActivity.getPhotoView(activity).invalidate();
    }
}
