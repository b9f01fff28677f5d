/*
 * Rotates the cut screen's working bitmap by 90 degrees, stores the result as the activity's
 * current bitmap and hands it to the crop view.
 */
package app.makeover.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import app.ads.BitmapRotator;

public class CutRotateRightClickListener implements android.view.View.OnClickListener {

    public final MakeOversCutActivity activity;

    public CutRotateRightClickListener(MakeOversCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap newBitmap = BitmapRotator.rotate(MakeOversCutActivity.getCurrentBitmap(activity), 90.0F);
        // The old bitmap is recycled only once the rotation returns a non-null bitmap, so a null
        // result keeps the current bitmap and the crop view as they are.
        if (newBitmap != null) {
            if (MakeOversCutActivity.getCurrentBitmap(activity) != null) {
                MakeOversCutActivity.getCurrentBitmap(activity).recycle();
            }
            MakeOversCutActivity.setCurrentBitmap(activity, newBitmap);
            MakeOversCutActivity.getCropView(activity).setBitmap(MakeOversCutActivity.getCurrentBitmap(activity));
        }
    }
}
