package app.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Debug logging, on only when init turns it on.
 */
public class AppLogger {
    public static boolean enabled = false;

    public static void init(boolean enable, Activity activity) {
        enabled = enable;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
