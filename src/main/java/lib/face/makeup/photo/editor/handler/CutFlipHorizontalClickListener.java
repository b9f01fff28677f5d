/*
 * Swaps the cut screen's current bitmap for a flipped copy, keeping the activity and its crop view
 * on the same bitmap.
 */
package lib.face.makeup.photo.editor.handler;

import android.graphics.Bitmap;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import app.ads.BitmapRotator;

/**
 * Mirrors the cut screen's bitmap left to right and shows the result in the crop view.
 */
public class CutFlipHorizontalClickListener implements android.view.View.OnClickListener {

    public final MakeOversCutActivity activity;

    public CutFlipHorizontalClickListener(MakeOversCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap newBitmap = BitmapRotator.flip(MakeOversCutActivity.getCurrentBitmap(activity), BitmapRotator.FLIP_HORIZONTAL);
        // If flip gives null, nothing changes and the old bitmap stays current and shown;
        // otherwise the old one is recycled, then replaced in both places.
        if (newBitmap != null) {
            MakeOversCutActivity.getCurrentBitmap(activity).recycle();
            MakeOversCutActivity.setCurrentBitmap(activity, newBitmap);
            MakeOversCutActivity.getCropView(activity).setBitmap(newBitmap);
        }
    }
}
