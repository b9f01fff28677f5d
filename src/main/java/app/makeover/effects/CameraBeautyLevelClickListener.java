/*
 * Handles a tap on one beauty-level entry in the camera beauty bar. It moves the selection
 * highlight using the bar's view tag, briefly shows a level message and badge, saves the level to
 * the activity and to preferences, and then refreshes the activity's icons.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

import app.ads.PrefsUtils;
import app.drawable.DrawableIds;
import app.util.ViewAnimator;

public class CameraBeautyLevelClickListener implements View.OnClickListener {

    public final MakeOversCameraStickerActivity activity;
    public final View view;
    public final int level;
    /**
     * Indexed by level, so it must be longer than the highest non-zero level used; entry 0 is
     * never read, because level 0 clears the badge instead.
     */
    public final int[] levelImageIds;

    public CameraBeautyLevelClickListener(MakeOversCameraStickerActivity activity, View view, int level, int[] levelImageIds) {
        this.activity = activity;
        this.view = view;
        this.level = level;
        this.levelImageIds = levelImageIds;
    }

    @Override
    public void onClick(View v) {
        // Called before the same-entry check, so tapping the already selected level still reaches
        // the ad step but changes nothing else.
        activity.maybeShowAd();
        // The beauty bar's tag holds the currently selected level view
        View lastView = (View) MakeOversCameraStickerActivity.getBeautyBar(activity).getTag();
        if (lastView == this.view) {
            return;
        }
        if (lastView != null) {
            lastView.setBackgroundDrawable(null);
        }
        MakeOversCameraStickerActivity.getBeautyBar(activity).setTag(view);
        this.view.setBackgroundResource(DrawableIds.makeovers_icon_num_bg);
        // Level 3, for example, shows Beauty 3 and sets levelImageIds[3] as the badge image.
        if (level == 0) {
            MakeOversCameraStickerActivity.getMessageText(activity).setText("None");
            MakeOversCameraStickerActivity.getBeautySignView(activity).setImageDrawable(null);
            MakeOversCameraStickerActivity.getBeautySignView(activity).setBackgroundDrawable(null);
        } else {
            MakeOversCameraStickerActivity.getMessageText(activity).setText("Beauty " + level);
            MakeOversCameraStickerActivity.getBeautySignView(activity).setImageResource(levelImageIds[level]);
            MakeOversCameraStickerActivity.getBeautySignView(activity).setBackgroundResource(DrawableIds.makeovers_icon_num_bg);
        }
        ViewAnimator.showBriefly(MakeOversCameraStickerActivity.getMessageText(activity), 2000);
        MakeOversCameraStickerActivity.setBeautyLevel(activity, level);
        // Saved after setBeautyLevel by reading the value back, so the preference and the activity
        // hold the same level.
        PrefsUtils.putIntPref("Camera_Beauty_Level", MakeOversCameraStickerActivity.getBeautyLevel(activity));
        MakeOversCameraStickerActivity.refreshIcons(activity);
    }
}
