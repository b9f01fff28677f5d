/*
 * Opens the viewer's context menu: a click fetches the activity's menu fragment and shows it
 * through the activity's fragment manager.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversOverviewsActivity;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

/**
 * The viewer's menu button: shows the context menu unless it is already up.
 */
public class MenuClickListener implements View.OnClickListener {

    public final MakeOversOverviewsActivity activity;

    public MenuClickListener(MakeOversOverviewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContextMenuDialogFragment menu = MakeOversOverviewsActivity.menuOf(activity);
        // A tap while the menu is up would add the same fragment a second time, which the fragment
        // manager rejects with an exception.
        if (!menu.isAdded()) {
            menu.show(MakeOversOverviewsActivity.fragmentManagerOf(activity), ContextMenuDialogFragment.TAG);
        }
    }
}
