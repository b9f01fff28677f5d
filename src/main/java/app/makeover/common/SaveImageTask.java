/*
 * Runs one save as an AsyncTask. onPreExecute may show the loading dialog. doInBackground copies
 * the first given path into a new timestamped file in the save folder. onPostExecute closes the
 * dialog, then either shows an error toast or sends a media scan broadcast and a toast with the
 * saved path. Only paths[0] is read, and any exception during the copy turns into a null result.
 */
package app.makeover.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import java.io.File;

import app.ads.AppUtils;

/**
 * Copies an image (a file or a sample) into the save folder and tells the media scanner. With
 * showProgress a loading dialog stays up while it works. The result is the saved file, or null.
 */
public class SaveImageTask extends AsyncTask<String, Void, File> {

    public final Activity activity;
    public final boolean showProgress;

    public SaveImageTask(Activity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            AppUtils.showLoadingDialog(activity);
        }
    }

    @Override
    protected File doInBackground(String... paths) {
        try {
            File folder = EditorState.getSaveFolder();
            // The result of mkdirs is ignored; if the folder cannot be made, the copy below throws
            // and the task returns null.
            folder.mkdirs();
            String name = new File(paths[0]).getName();
            // The millisecond prefix means two saves of the same source normally get different
            // names, for example Photo_<millis>_sample_3.png.
            File out = new File(folder, "Photo_" + System.currentTimeMillis() + "_" + name);
            EditorState.copyImage(activity, paths[0], out);
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File out) {
        // Dismissed only under the same showProgress check that showed it in onPreExecute.
        if (showProgress) {
            AppUtils.dismissLoadingDialog();
        }
        if (out == null) {
            Toast.makeText(activity, R.string.makeovers_save_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(out));
        activity.sendBroadcast(scan);
        Toast.makeText(activity, activity.getString(R.string.makeovers_save_success)
                + " " + out.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }
}
