/*
 * Drives a hold-to-compare button. While the button is pressed, the activity's hold view is
 * visible, the button shows its "on" round background and the photo view skips drawing; lifting
 * the finger undoes each of these. All state lives in the activity and is reached through its
 * static accessors and setCompareMode. The press and release branches must stay mirror images, or
 * the photo view could be left without drawing.
 */
package app.makeover.effects;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.drawable.DrawableIds;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Touch listener for hold-to-compare button (before/after).
 */
public class BeautifyHoldTouchListener implements View.OnTouchListener {

    private final Button button;
    private final MakeOversBeautifyActivity activity;

    public BeautifyHoldTouchListener(MakeOversBeautifyActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press shows the hold view, stops photo drawing and sets compare mode 0. Release or a
        // cancelled gesture reverses all three and sets mode 1.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MakeOversBeautifyActivity.getHoldView(activity).setVisibility(View.VISIBLE);
            button.setBackgroundResource(DrawableIds.makeovers_btn_round_on);
            MakeOversBeautifyActivity.getPhotoView(activity).setSkipDraw(true);
            activity.setCompareMode(0);
            // Returning true on the press claims the gesture, so the later release or cancel is
            // delivered to this listener.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            MakeOversBeautifyActivity.getHoldView(activity).setVisibility(View.GONE);
            button.setBackgroundResource(DrawableIds.makeovers_btn_round_off);
            MakeOversBeautifyActivity.getPhotoView(activity).setSkipDraw(false);
            activity.setCompareMode(1);
            return true;
        }
        // Moves and any other actions change nothing but are still consumed.
        return true;
    }
}
