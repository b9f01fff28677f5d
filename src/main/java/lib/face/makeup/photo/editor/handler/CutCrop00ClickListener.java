package lib.face.makeup.photo.editor.handler;

import android.widget.Button;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversCropView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import app.makeover.effects.CutCropModeClickListener;

/**
 * Free-crop button on the cut screen. It switches the crop view to the free mode and marks this
 * button pressed.
 */
public class CutCrop00ClickListener extends CutCropModeClickListener {

    public CutCrop00ClickListener(MakeOversCutActivity activity, Button button) {
        super(activity, button, MakeOversCropView.CROP_FREE);
    }
}
