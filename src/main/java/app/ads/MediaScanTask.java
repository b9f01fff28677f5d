package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * Queued on the UI thread by AppUtils.scanMediaFile. Needs AppUtils.currentActivity to be set, and
 * any failure is only logged.
 */
public final class MediaScanTask implements Runnable {
    public final String path;
    public MediaScanTask(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        try {
            Context context = AppUtils.currentActivity.getApplicationContext();
            File file = new File(path);
            // From API 19 this scans the single file. Older releases broadcast
            // ACTION_MEDIA_MOUNTED for the path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (file.exists()) {
                    final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    context.sendBroadcast(intent);
                } else {
                    // The file is gone, so drop its stale entry from the media store.
                    context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()});
                }
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + path)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
