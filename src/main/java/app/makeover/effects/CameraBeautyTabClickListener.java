/*
 * Toggles the camera screen's beauty bar from its tab. Before toggling, it hides an open filter or
 * sticker bar and resets that tab's icon. The beauty tab's icon then shows selected or normal
 * depending on whether its bar ends up visible or gone.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

import app.drawable.DrawableIds;
import app.util.ViewAnimator;

public class CameraBeautyTabClickListener implements android.view.View.OnClickListener {

    public final MakeOversCameraStickerActivity activity;

    public CameraBeautyTabClickListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An interstitial may show on every click, before any bar changes.
        activity.maybeShowAd();
        // Close whichever other bar is open before toggling the beauty bar
        if (MakeOversCameraStickerActivity.getFilterBar(activity).getVisibility() == View.VISIBLE) {
            // Because of the else-if, only the first open bar found is closed; this relies on at
            // most one other bar being open at a time.
            MakeOversCameraStickerActivity.getFilterBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getFilterView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        } else if (MakeOversCameraStickerActivity.getStickerBar(activity).getVisibility() == View.VISIBLE) {
            MakeOversCameraStickerActivity.getStickerBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getStickerView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        }

        // Only GONE counts as closed, so a bar left INVISIBLE is set to GONE here rather than
        // opened. Opening slides the bar in from the bottom over 500 ms.
        if (MakeOversCameraStickerActivity.getBeautyBar(activity).getVisibility() == View.GONE) {
            MakeOversCameraStickerActivity.getBeautyBar(activity).setVisibility(View.VISIBLE);
            MakeOversCameraStickerActivity.getBeautyView(activity).setBackgroundResource(DrawableIds.makeovers_icon_selected);
            ViewAnimator.slideIn(MakeOversCameraStickerActivity.getBeautyBar(activity), 500L, ViewAnimator.Direction.BOTTOM);
        } else {
            MakeOversCameraStickerActivity.getBeautyBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getBeautyView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        }
    }

}
