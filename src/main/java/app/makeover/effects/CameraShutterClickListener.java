/*
 * Shutter button on the camera screen. It closes an open filter or beauty bar, then either starts
 * the timer view's countdown for the activity's timer seconds or takes the photo at once.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

import app.drawable.DrawableIds;

public class CameraShutterClickListener implements android.view.View.OnClickListener {

    public final MakeOversCameraStickerActivity activity;

    public CameraShutterClickListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only one bar is closed, filter first, and the sticker bar is left as it is. Unlike the
        // tab buttons, no ad step runs here.
        if (MakeOversCameraStickerActivity.getFilterBar(activity).getVisibility() == View.VISIBLE) {
            MakeOversCameraStickerActivity.getFilterBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getFilterView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        } else if (MakeOversCameraStickerActivity.getBeautyBar(activity).getVisibility() == View.VISIBLE) {
            MakeOversCameraStickerActivity.getBeautyBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getBeautyView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        }

        // With a timer set, start the countdown; otherwise shoot right away
        if (MakeOversCameraStickerActivity.getTimerSeconds(activity) > 0) {
            // Any value above zero counts, so a 3-second timer passes 3 to startCountdown. Zero or
            // a negative value falls through to an immediate takePhoto.
            MakeOversCameraStickerActivity.getTimerView(activity).startCountdown(MakeOversCameraStickerActivity.getTimerSeconds(activity));
        } else {
            activity.takePhoto();
        }
    }
}
