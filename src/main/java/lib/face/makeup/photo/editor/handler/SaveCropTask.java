/*
 * Crops a bitmap on a background thread, writes it to the cut screen's tempCropPath, then returns
 * that path and closes the screen. onPreExecute shows progress, doInBackground crops and saves,
 * and onPostExecute, back on the main thread, hides progress, clears the saving flag and either
 * toasts the failure or sets RESULT_OK.
 */
package lib.face.makeup.photo.editor.handler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import java.io.File;

import app.ads.BitmapRotator;

/**
 * Crops the bitmap to the rectangle, writes it to the screen's tempCropPath and hands that path
 * back to the caller ("PhotoFile" extra and data Uri) with RESULT_OK.
 */
public class SaveCropTask extends AsyncTask<Void, Void, Boolean> {

    private final MakeOversCutActivity activity;
    private final Rect cropRect;
    private final Bitmap source;

    public SaveCropTask(MakeOversCutActivity activity, Rect cropRect, Bitmap source) {
        this.activity = activity;
        this.cropRect = cropRect;
        this.source = source;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress("Saving...");
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // A null crop ends the task with false before anything is written.
        Bitmap cropped = activity.cropBitmap(source, cropRect);
        if (cropped == null) {
            return false;
        }
        boolean saved = BitmapRotator.saveBitmap(cropped, activity.tempCropPath);
        // The cropped bitmap is recycled whether or not the save succeeded.
        cropped.recycle();
        return saved;
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        activity.dismissProgress();
        // Cleared on both outcomes, so CutCropConfirmClickListener accepts the next tap even after
        // a failure.
        activity.saving = false;
        if (!saved) {
            Toast.makeText(activity, "Could not save the photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        // The same path goes out both as the PhotoFile extra and as a file Uri in the data.
        result.putExtra("PhotoFile", activity.tempCropPath);
        result.setData(Uri.fromFile(new File(activity.tempCropPath)));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
