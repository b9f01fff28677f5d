package lib.face.makeup.photo.editor.handler;

import android.view.View;
import android.widget.Button;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversCropView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import app.drawable.DrawableIds;

/**
 * Original-ratio button on the cut screen. It switches the crop view to the photo's own x:y ratio
 * and marks this button pressed.
 */
public class CutCropXYClickListener implements android.view.View.OnClickListener {

    public final MakeOversCutActivity activity;
    public final android.widget.Button button;

    public CutCropXYClickListener(MakeOversCutActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The crop view's tag holds the currently pressed mode button.
        Button lastButton = (Button) MakeOversCutActivity.getCropView(activity).getTag();
        if (lastButton != null) {
            lastButton.setBackgroundResource(DrawableIds.makeovers_btn_menu_state);
        }
        button.setBackgroundResource(DrawableIds.makeovers_btn_pressed);
        MakeOversCutActivity.getCropView(activity).setTag(button);
        MakeOversCutActivity.getCropView(activity).setCropMode(MakeOversCropView.CROP_XY);
    }
}
