/*
 * Toggles the camera screen's filter bar from its tab. It first hides an open beauty or sticker
 * bar and resets that tab's icon, then opens or closes the filter bar and sets the filter tab's
 * icon to match.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

import app.drawable.DrawableIds;
import app.util.ViewAnimator;

public class CameraFilterTabClickListener implements View.OnClickListener {

    public final MakeOversCameraStickerActivity activity;

    public CameraFilterTabClickListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An interstitial may show on every click, before any bar changes.
        activity.maybeShowAd();
        // Close whichever other bar is open before toggling the filter bar
        if (MakeOversCameraStickerActivity.getBeautyBar(activity).getVisibility() == View.VISIBLE) {
            // The else-if closes only the beauty bar when both it and the sticker bar are open, so
            // this relies on at most one other bar being open at a time.
            MakeOversCameraStickerActivity.getBeautyBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getBeautyView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        } else if (MakeOversCameraStickerActivity.getStickerBar(activity).getVisibility() == View.VISIBLE) {
            MakeOversCameraStickerActivity.getStickerBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getStickerView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        }

        // A bar in any state other than GONE, INVISIBLE included, is hidden by the else branch.
        // Opening slides the bar up from the bottom over 500 ms.
        if (MakeOversCameraStickerActivity.getFilterBar(activity).getVisibility() == View.GONE) {
            MakeOversCameraStickerActivity.getFilterBar(activity).setVisibility(View.VISIBLE);
            ViewAnimator.slideIn(MakeOversCameraStickerActivity.getFilterBar(activity), 500L, ViewAnimator.Direction.BOTTOM);
            MakeOversCameraStickerActivity.getFilterView(activity).setBackgroundResource(DrawableIds.makeovers_icon_selected);
        } else {
            MakeOversCameraStickerActivity.getFilterBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getFilterView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        }
    }
}
