package lib.face.makeup.photo.editor.handler;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

/**
 * Crop button on the cut screen: saves the part of the bitmap inside the crop rectangle.
 */
public class CutCropConfirmClickListener implements android.view.View.OnClickListener {

    public final MakeOversCutActivity activity;

    public CutCropConfirmClickListener(MakeOversCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // One save at a time, and only once a photo is loaded.
        if (activity.saving || MakeOversCutActivity.getCurrentBitmap(activity) == null) {
            return;
        }
        activity.saving = true;
        activity.saveCroppedBitmap(MakeOversCutActivity.getCurrentBitmap(activity),
                MakeOversCutActivity.getCropView(activity).getCropRect());
    }
}
