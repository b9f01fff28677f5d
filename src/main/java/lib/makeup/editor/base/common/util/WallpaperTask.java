/*
 * Opens an image through EditorState.openImage on a background thread and passes the stream to
 * WallpaperManager.setStream, then toasts success or failure on the main thread. The loading
 * dialog is shown and dismissed only when showProgress is set.
 */
package lib.makeup.editor.base.common.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.AsyncTask;
import android.widget.Toast;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import java.io.InputStream;

import app.ads.AppUtils;
import app.makeover.common.EditorState;

/**
 * Sets the image at the given path (a file or a sample) as the wallpaper. With showProgress a
 * loading dialog stays up while it works.
 */
public class WallpaperTask extends AsyncTask<String, Void, Boolean> {

    public final Activity activity;
    public final boolean showProgress;

    public WallpaperTask(Activity activity, boolean showProgress) {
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
    protected Boolean doInBackground(String... paths) {
        try {
            // Only the first path is used.
            InputStream in = EditorState.openImage(activity, paths[0]);
            try {
                WallpaperManager.getInstance(activity).setStream(in);
            } finally {
                in.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (showProgress) {
            AppUtils.dismissLoadingDialog();
        }
        // The toast appears in both cases, after the dialog is gone.
        Toast.makeText(activity, done ? R.string.makeovers_wallpaper_done : R.string.makeovers_wallpaper_failed,
                Toast.LENGTH_SHORT).show();
    }
}
