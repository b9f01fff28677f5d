/*
 * Selects a camera filter when its item is tapped. The filter bar's tag remembers the highlighted
 * item layout. A tap moves the highlight and shows the filter's name for two seconds. It then
 * stores the index in the activity and in the "Camera_Beauty_Filter" preference, and refreshes the
 * icons. An exception is printed and may leave the selection finished only part way.
 */
package app.makeover.effects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.drawable.DrawableIds;
import app.ads.PrefsUtils;
import app.util.ViewAnimator;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Click listener for camera filter items.
 */
public class CameraFilterItemClickListener implements View.OnClickListener {

    /**
     * Position of this item in the activity's filter name list; the same value becomes the saved
     * filter index.
     */
    private final int index;
    private final LinearLayout layout;
    private final MakeOversCameraStickerActivity activity;

    public CameraFilterItemClickListener(MakeOversCameraStickerActivity activity, LinearLayout layout, int index) {
        this.activity = activity;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.maybeShowAd();
        try {
            // The filter bar's tag holds the highlighted item layout. Tapping the same item
            // returns early, after maybeShowAd has already run.
            ViewGroup oldLayout = (ViewGroup) MakeOversCameraStickerActivity.getFilterBar(activity).getTag();
            if (oldLayout != null) {
                if (oldLayout == layout) return;
                // Removes the previous item's highlight before the new one is set, so only one
                // item shows the selected background.
                oldLayout.setBackgroundDrawable(null);
            }
            MakeOversCameraStickerActivity.getFilterBar(activity).setTag(layout);
            layout.setBackgroundResource(DrawableIds.makeovers_icon_selected);
            MakeOversCameraStickerActivity.getMessageText(activity).setText(
                    MakeOversCameraStickerActivity.getFilterNames(activity).get(index));
            // 2000 ms, so the name stays visible for two seconds.
            ViewAnimator.showBriefly(MakeOversCameraStickerActivity.getMessageText(activity), 2000);
            MakeOversCameraStickerActivity.setFilterIndex(activity, index);
            // The saved value is read back from the activity, so it equals the index set on the
            // line above.
            PrefsUtils.putIntPref("Camera_Beauty_Filter", MakeOversCameraStickerActivity.getFilterIndex(activity));
            MakeOversCameraStickerActivity.refreshIcons(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
