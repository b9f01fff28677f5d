/*
 * Handles holding down on the preview. Pressing sets the preview to skip drawing and puts the
 * activity in preview mode 1. Lifting or cancelling the gesture restores drawing and switches to
 * preview mode 2.
 */
package app.makeover.effects;

import android.view.MotionEvent;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class PreviewHoldListener implements View.OnTouchListener {

    public final MakeOversBeautifyActivity activity;

    public PreviewHoldListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MakeOversBeautifyActivity.getPreview(activity).setSkipDraw(true);
            activity.setPreviewMode(1);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // ACTION_CANCEL is treated like ACTION_UP, so an interrupted gesture still turns
            // drawing back on.
            MakeOversBeautifyActivity.getPreview(activity).setSkipDraw(false);
            activity.setPreviewMode(2);
        }
        // Returning true for ACTION_DOWN keeps the gesture, so the matching ACTION_UP or
        // ACTION_CANCEL is delivered here.
        return true;
    }
}
