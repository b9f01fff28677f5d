/*
 * Shows the beautify screen's beauty panel when its menu entry is clicked. It slides out whatever
 * panel the activity currently shows and slides the beauty panel in. The activity's current-panel
 * field is the shared state: it is read to decide what to hide, then written to point at the
 * beauty panel.
 */
package app.makeover.effects;

import android.view.View;
import android.view.ViewGroup;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

import app.util.ViewAnimator;

public class BeautifyPanelClickListener implements android.view.View.OnClickListener {
    public final MakeOversBeautifyActivity activity;
    public final android.view.ViewGroup group;

    public BeautifyPanelClickListener(MakeOversBeautifyActivity activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Runs on every click, including the early return below when the beauty panel is already
        // showing.
        activity.beforeMenuAction();
        // Hide the panel currently shown, unless it is already this one
        if (MakeOversBeautifyActivity.getCurrentPanel(activity) != null) {
            if (MakeOversBeautifyActivity.getCurrentPanel(activity) == MakeOversBeautifyActivity.getBeautyPanel(activity)) {
                return;
            }
            ViewAnimator.slideOut(MakeOversBeautifyActivity.getCurrentPanel(activity), 500L, ViewAnimator.Direction.BOTTOM);
            MakeOversBeautifyActivity.getCurrentPanel(activity).setVisibility(View.GONE);
        }
        this.activity.selectMenu(group);
        // Updated before the panel is made visible, so the slide-in below animates the beauty
        // panel through the field just set.
        MakeOversBeautifyActivity.setCurrentPanel(activity, MakeOversBeautifyActivity.getBeautyPanel(activity));
        MakeOversBeautifyActivity.getBeautyPanel(activity).setVisibility(View.VISIBLE);
        ViewAnimator.slideIn(MakeOversBeautifyActivity.getCurrentPanel(activity), 500L, ViewAnimator.Direction.BOTTOM);
    }
}
