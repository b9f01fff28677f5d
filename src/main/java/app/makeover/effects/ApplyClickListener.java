/*
 * Closes the editing controls once the user accepts the current effect. A tap clears the
 * selection, hides the main bar, effect panel, intensity panel and apply button, and slides the
 * title bar back in from the bottom over 600 ms. The title bar and the selected tool button are
 * reached through view tags: the title text's tag and the main bar's tag. It then marks the
 * preview's effect as applied and shows a short toast.
 */
package app.makeover.effects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

import app.util.ViewAnimator;
import app.drawable.DrawableIds;

public class ApplyClickListener implements View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public ApplyClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If any step throws, the exception is printed and the remaining steps are skipped, so the
        // panels may be left half hidden.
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
            // The main bar's tag is null when no tool button is remembered, and then no background
            // is reset.
            if (selectedTool!=null) selectedTool.setBackgroundResource(DrawableIds.makeovers_btn_item_state);
            // This passes true; CancelClickListener runs the same hiding steps but passes false
            // and shows no toast.
            MakeOversBeautifyActivity.getPreview(activity).setEffectApplied(true);
            Toast.makeText(MakeOversBeautifyActivity.appContext, "Applied", Toast.LENGTH_SHORT).show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
