package app.makeover.effects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

import app.drawable.DrawableIds;

/**
 * The container's tag remembers the selected item layout. imageItem chooses which pair of
 * backgrounds is used: item_state with item_self, or main_bar_off with main_bar_on.
 */
public class ItemClickListener implements View.OnClickListener {

    public final MakeOversBeautifyActivity activity;
    public final ViewGroup container;
    public final boolean imageItem;
    public final LinearLayout itemLayout;
    public final MakeOversBeautifyActivity.EffectItem item;

    public ItemClickListener(MakeOversBeautifyActivity activity, ViewGroup container, LinearLayout itemLayout, boolean imageItem, MakeOversBeautifyActivity.EffectItem item) {
        this.activity = activity;
        this.container = container;
        this.itemLayout = itemLayout;
        this.imageItem = imageItem;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Runs even when the tapped item is already imageItem.
        this.activity.clearSelection();
        try {
            ViewGroup lastSelect = (ViewGroup)container.getTag();
            if (lastSelect != null) {
                // Tapping the imageItem item again changes nothing and does not call selectItem
                // again.
                if (lastSelect == itemLayout) return;
                lastSelect.setBackgroundResource(imageItem ? DrawableIds.makeovers_btn_item_state : DrawableIds.makeovers_btn_item_main_bar_off);
            }
            // The tag must be updated before the next tap, or the previous item would never be
            // restyled.
            container.setTag(itemLayout);
            if (imageItem) itemLayout.setBackgroundResource(DrawableIds.makeovers_btn_item_self);
            else itemLayout.setBackgroundResource(DrawableIds.makeovers_btn_item_main_bar_on);
            MakeOversBeautifyActivity.getPreview(this.activity).selectItem(item);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
