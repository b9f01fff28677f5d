package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

import app.drawable.DrawableIds;
import app.util.ViewAnimator;

/**
 * Toggles the camera screen's sticker bar from its tab. It first hides an open filter or beauty
 * bar and resets that tab's icon, then opens or closes the sticker bar and sets the sticker tab's
 * icon to match.
 */
public class CameraStickerPanelClickListener implements View.OnClickListener {

    public final MakeOversCameraStickerActivity activity;

    public CameraStickerPanelClickListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An interstitial may show on every click, before any bar changes.
        activity.maybeShowAd();
        // Close whichever other bar is open before toggling the sticker bar
        if (MakeOversCameraStickerActivity.getFilterBar(activity).getVisibility() == View.VISIBLE) {
            // The else-if closes only the filter bar when both it and the beauty bar are open, so
            // this relies on at most one other bar being open at a time.
            MakeOversCameraStickerActivity.getFilterBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getFilterView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        } else if (MakeOversCameraStickerActivity.getBeautyBar(activity).getVisibility() == View.VISIBLE) {
            MakeOversCameraStickerActivity.getBeautyBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getBeautyView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        }

        // Only GONE counts as closed, so an INVISIBLE sticker bar is set to GONE instead of
        // opened. Opening slides it up from the bottom over 500 ms.
        if (MakeOversCameraStickerActivity.getStickerBar(activity).getVisibility() == View.GONE) {
            MakeOversCameraStickerActivity.getStickerBar(activity).setVisibility(View.VISIBLE);
            MakeOversCameraStickerActivity.getStickerView(activity).setBackgroundResource(DrawableIds.makeovers_icon_selected);
            ViewAnimator.slideIn(MakeOversCameraStickerActivity.getStickerBar(activity), 500L, ViewAnimator.Direction.BOTTOM);
        } else {
            MakeOversCameraStickerActivity.getStickerBar(activity).setVisibility(View.GONE);
            MakeOversCameraStickerActivity.getStickerView(activity).setBackgroundResource(DrawableIds.makeovers_btn_icon_state);
        }
    }
}
