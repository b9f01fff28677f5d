package lib.face.makeup.photo.editor.handler;

import android.widget.Button;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversCropView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import app.makeover.effects.CutCropModeClickListener;

/**
 * 3:4 crop button on the cut screen. It switches the crop view to the 3:4 ratio (width:height)
 * and marks this button pressed.
 */
public class CutCrop34ClickListener extends CutCropModeClickListener {

    public CutCrop34ClickListener(MakeOversCutActivity activity, Button button) {
        super(activity, button, MakeOversCropView.CROP_3_4);
    }
}
