/*
 * Loads camera filter thumbnails and names in the background, then builds the filter box on the UI
 * thread. Each file listed under "beauty_texel_ics" adds its bitmap to the activity's thumbnail
 * list and a display name to its name list. Once loading is done, a saved filter index above zero
 * has its name shown for two seconds, and the icons are refreshed.
 */
package app.makeover.effects;

import android.os.AsyncTask;

import app.ads.ResourceUtils;
import app.util.ViewAnimator;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Async task to load filter thumbnails and names.
 */
public class LoadFilterThumbnailsTask extends AsyncTask<Void, Void, Boolean> {

    private final MakeOversCameraStickerActivity activity;

    public LoadFilterThumbnailsTask(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadThumbnails(params);
    }

    protected Boolean loadThumbnails(Void... params) {
        try {
            List<String> files = new ArrayList<String>();
            ResourceUtils.listFiles("beauty_texel_ics", files);
            for (int i = 0; i < files.size(); ++i) {
                String filePath = files.get(i);
                MakeOversCameraStickerActivity.getThumbnails(activity).add(ResourceUtils.loadBitmap(filePath, 1));
                // Example: ".../01-Warm.png" becomes "01-Warm.png", then "01-Warm" and, after the
                // prefix check, "Warm".
                String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
                int p = fileName.lastIndexOf('.');
                // The check p > 0 keeps a name that begins with its only dot whole.
                if (p > 0) fileName = fileName.substring(0, p);
                // Drop a two-character prefix such as "01-"
                if (fileName.charAt(2) == '-') fileName = fileName.substring(3);
                MakeOversCameraStickerActivity.getFilterNames(activity).add(fileName);
            }
        } catch (Exception e) {
            // An exception stops the loop but keeps the entries added so far; the task still
            // returns true.
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        onThumbnailsLoaded(success);
    }

    private void onThumbnailsLoaded(Boolean success) {
        super.onPostExecute(success);
        activity.populateFilterBox();
        // Index 0 shows no message; a higher index must exist in the name list loaded above.
        if (MakeOversCameraStickerActivity.getFilterIndex(activity) > 0) {
            MakeOversCameraStickerActivity.getMessageText(activity).setText(
                    MakeOversCameraStickerActivity.getFilterNames(activity).get(MakeOversCameraStickerActivity.getFilterIndex(activity)));
            ViewAnimator.showBriefly(MakeOversCameraStickerActivity.getMessageText(activity), 2000);
        }
        MakeOversCameraStickerActivity.refreshIcons(activity);
    }
}
