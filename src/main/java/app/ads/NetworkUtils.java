package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import adsdk.AdConfig;

/**
 * Network state, links and the app's working folders. init sets the activity the others use.
 */
public class NetworkUtils {
    public static Activity activity;

    /** Keeps the activity; the package name the callers pass is not needed. */
    public static void init(Activity activity, String packageName) {
        NetworkUtils.activity = activity;
    }

    /** Creates each named folder under the app's files directory when it is missing. */
    public static void createFolders(String[] names) {
        for (String name : names) {
            File folder = new File(activity.getFilesDir(), name);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
    }

    public static boolean isOnline() {
        return AdConfig.isNetworkConnected(activity);
    }

    /** Opens the link in the app that handles it (store, browser). */
    public static void openLink(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
