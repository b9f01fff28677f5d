package lib.face.makeup.photo.editor.handler;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import java.io.FileInputStream;
import java.io.InputStream;

import app.ads.BitmapRotator;

/**
 * Loads the photo to crop from a Uri (through the ContentResolver) or, when the Uri is null, from
 * a file path, scaled to fit MAX_SIZE, into the screen's current bitmap and crop view.
 */
public class AddNewPhotoTask extends AsyncTask<Void, Void, Bitmap> {

    /** Largest width and height of the loaded photo. */
    public static final int MAX_SIZE = 1280;

    private final MakeOversCutActivity activity;
    private final Uri fileUri;
    private final String filePath;

    public AddNewPhotoTask(MakeOversCutActivity activity, Uri fileUri, String filePath) {
        this.activity = activity;
        this.fileUri = fileUri;
        this.filePath = filePath;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress("Loading...");
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try {
            InputStream in = fileUri != null
                    ? activity.getContentResolver().openInputStream(fileUri) : new FileInputStream(filePath);
            return BitmapRotator.decodeBitmap(in, MAX_SIZE, MAX_SIZE);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        activity.dismissProgress();
        if (bitmap == null) {
            Toast.makeText(activity, "Could not open the photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        MakeOversCutActivity.setCurrentBitmap(activity, bitmap);
        MakeOversCutActivity.getCropView(activity).setBitmap(bitmap);
    }
}
