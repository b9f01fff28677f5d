package lib.face.makeup.photo.editor.handler;

import android.widget.Button;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversCropView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import app.makeover.effects.CutCropModeClickListener;

/**
 * Original-ratio button on the cut screen. It switches the crop view to the photo's own x:y ratio
 * and marks this button pressed.
 */
public class CutCropXYClickListener extends CutCropModeClickListener {

    public CutCropXYClickListener(MakeOversCutActivity activity, Button button) {
        super(activity, button, MakeOversCropView.CROP_XY);
    }
}
