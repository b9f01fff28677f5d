package lib.face.makeup.photo.editor.handler;

import android.widget.Button;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversCropView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import app.makeover.effects.CutCropModeClickListener;

/**
 * 1:1 crop button on the cut screen. It switches the crop view to the 1:1 ratio and marks this
 * button pressed.
 */
public class CutCrop11ClickListener extends CutCropModeClickListener {

    public CutCrop11ClickListener(MakeOversCutActivity activity, Button button) {
        super(activity, button, MakeOversCropView.CROP_1_1);
    }
}
