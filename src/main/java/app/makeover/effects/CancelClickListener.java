/*
 * Discards the current effect. A tap clears the selection, hides the editing bars and apply
 * button, and slides the title bar back in from the bottom over 600 ms. The title bar comes from
 * the title text's tag and the selected tool button from the main bar's tag.
 */
package app.makeover.effects;

import android.view.View;
import android.view.ViewGroup;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

import app.util.ViewAnimator;
import app.drawable.DrawableIds;

public class CancelClickListener implements View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public CancelClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An exception in any step is only printed, and the steps after it do not run.
        try {
            activity.clearSelection();
            MakeOversBeautifyActivity.getMainBar(activity).setVisibility(View.GONE);
            MakeOversBeautifyActivity.getEffectPanel(activity).setVisibility(View.GONE);
            MakeOversBeautifyActivity.getIntensityPanel(activity).setVisibility(View.GONE);
            MakeOversBeautifyActivity.getApplyButton(activity).setVisibility(View.GONE);
            ViewGroup titleBar = (ViewGroup)MakeOversBeautifyActivity.getTitleText(activity).getTag();
            titleBar.setVisibility(View.VISIBLE);
            ViewAnimator.slideIn(titleBar, 600L, ViewAnimator.Direction.BOTTOM);
            ViewGroup selectedTool = (ViewGroup)MakeOversBeautifyActivity.getMainBar(activity).getTag();
            if (selectedTool!=null) selectedTool.setBackgroundResource(DrawableIds.makeovers_btn_item_state);
            // Passing false is the only change from ApplyClickListener, which passes true and also
            // shows a toast.
            MakeOversBeautifyActivity.getPreview(activity).setEffectApplied(false);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
