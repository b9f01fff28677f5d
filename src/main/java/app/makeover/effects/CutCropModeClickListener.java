package app.makeover.effects;

import android.view.View;
import android.widget.Button;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversCropView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import app.drawable.DrawableIds;

/**
 * Crop-mode button on the cut screen. It switches the crop view to its mode (4:6 unless a
 * subclass gives another) and marks this button pressed.
 */
public class CutCropModeClickListener implements android.view.View.OnClickListener {

    public final MakeOversCutActivity activity;
    public final android.widget.Button button;
    public final int cropMode;

    public CutCropModeClickListener(MakeOversCutActivity activity, Button button) {
        this(activity, button, MakeOversCropView.CROP_4_6);
    }

    public CutCropModeClickListener(MakeOversCutActivity activity, Button button, int cropMode) {
        this.activity = activity;
        this.button = button;
        this.cropMode = cropMode;
    }

    @Override
    public void onClick(View v) {
        // The crop view's tag holds the currently pressed mode button
        Button lastButton = (Button) MakeOversCutActivity.getCropView(activity).getTag();
        if (lastButton != null) {
            // The previously pressed button is reset, even when it is this same button, which is
            // then pressed again.
            lastButton.setBackgroundResource(DrawableIds.makeovers_btn_menu_state);
        }
        button.setBackgroundResource(DrawableIds.makeovers_btn_pressed);
        // Stored in the tag so the next mode button can unmark this one.
        MakeOversCutActivity.getCropView(activity).setTag(button);
        MakeOversCutActivity.getCropView(activity).setCropMode(cropMode);
    }
}
