/*
 * Holds app-wide static state and small helpers. init stores the current activity, reapplies the
 * config string saved by an earlier run through setAppConfig, and records the screen size. dpToPx,
 * getAppString and scanMediaFile later read that stored activity, so they depend on init having
 * run. setAppConfig splits a dash-separated string into the enabled flag, level, mode and timeout
 * fields, and can save it through PrefsUtils under configKey. The other helpers keep no state:
 * touch-gesture and range math, one shared loading dialog, recursive file deletion, MD5 hex, and
 * number parsing that returns 0 on failure.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;

import app.drawable.MakeoversLayoutIds;
import app.drawable.MakeoversStyleIds;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class AppUtils {

    public static AppUtils instance;
    public static Activity currentActivity;
    /**
     * rotationShift and xorKey are read only by rotateBits, so changing either one changes the two
     * level values that setAppConfig can assign.
     */
    public static int rotationShift = 9;
    public static int xorKey = -1128603680;
    public static String configKey = "AppCfg_Config";
    public static boolean configEnabled = true;
    public static String configMode = "none";
    public static long configTimeout = 0;
    /**
     * Holds -10 until setAppConfig replaces it with one of two rotateBits results.
     */
    public static int configLevel = -10;
    public static DisplayMetrics displayMetrics;
    public static int screenWidth;
    public static int screenHeight;
    public static Dialog loadingDialog;


    public AppUtils() {
    }

    /**
     * min is tested before max, so clamp(-1, 0, 3) gives 0 and clamp(5, 0, 3) gives 3.
     */
    public static float clamp(float val, float min, float max) {
        return val < min ? min : (val > max ? max : val);
    }

    /**
     * Gives the direction from the first point to the second in degrees, from -180 to 180. For
     * example, (0,0) to (0,1) gives 90.
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    // Maps value from the range [inMin, inMax] onto [outMin, outMax].
    public static float interpolate(float value, float outMin, float inMin, float outMax, float inMax) {
        // The argument order puts outMin before inMin. interpolate(5, 0, 0, 100, 10) gives 5 * 100
        // / 10 + 0 = 50. If inMin equals inMax, float division gives Infinity or NaN instead of
        // throwing.
        return (value - inMin) * (outMax - outMin) / (inMax - inMin) + outMin;
    }

    /**
     * Gives the angle of the line from pointer 1 to pointer 0, so the event must have at least two
     * pointers down.
     */
    public static float rotationAngle(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public static int dpToPx(float dp) {
        float px = dp;
        try {
            // Scales by densityDpi / 160, so 10 dp at 480 dpi gives 30 px. If there is no
            // activity, it uses the metrics stored by init. If both fail, dp is returned unscaled.
            px = dp * (currentActivity.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
            } catch (Exception ignored) {
            }
        }
        // The cast truncates, so 10.7 becomes 10.
        return (int) px;
    }

    // Rotates x left by rotationShift bits (arithmetic right shift for the wrap) and XORs it with xorKey.
    public static int rotateBits(int x) {
        return (x << rotationShift | x >> (32 - rotationShift)) ^ xorKey;
    }

    public static int clamp(int val, int min, int max) {
        return val < min ? min : (val > max ? max : val);
    }

    /**
     * Creates the object on the first call and returns the same object afterwards. All state lives
     * in static fields, so the object itself carries nothing.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public static void init(Activity activity) {
        currentActivity = activity;
        try {
            // The saved string is applied with isNewConfig false, so it is not written back to
            // preferences.
            String appCfg = PrefsUtils.getStringPref(configKey);
            if (appCfg != null) {
                AppLogger.log("MakeOversMainUtils", "# Load last app config: " + appCfg);
                setAppConfig(appCfg, false);
            }

            // Runs after the config step. Any exception, such as a null activity, skips the rest
            // and leaves screenWidth and screenHeight at their previous values.
            displayMetrics = new DisplayMetrics();
            currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onZoom(final Activity activity, final float coefficient) {

    }

    public static void showLoadingDialog(final Context context) {
        try {
            // A dialog that is already showing is dismissed and then shown again. The stored
            // dialog is reused, so the context passed to later calls is ignored until
            // dismissLoadingDialog clears the field.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (loadingDialog == null) {
                loadingDialog = new Dialog(context, MakeoversStyleIds.makeovers_dialog_style);
                loadingDialog.setContentView(MakeoversLayoutIds.makeovers_dialog_loading);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Config format: "enabled-level-mode-timeout"; optionally persisted for the next start.
    public static void setAppConfig(String cfg, boolean isNewConfig) {
        // The class lock makes concurrent calls set the four fields together. For example,
        // "1-1-full-3000" gives configEnabled true, configLevel rotateBits(3562), configMode
        // "full" and configTimeout 3000. Any parts past the fourth are logged and ignored. A
        // non-numeric part parses to 0. Fewer than four parts changes nothing. Because of the
        // split, the mode cannot contain a dash.
        synchronized (AppUtils.class) {
            AppLogger.log("MakeOversMainUtils", "# setAppConfig cfg = " + cfg);
            try {
                String[] appCfgSplit = cfg.split("-");
                if (appCfgSplit != null && appCfgSplit.length >= 4) {
                    String info = "App cfg: ";
                    for (int m = 0; m < appCfgSplit.length; m++) {
                        info += String.format("m%d = %s, ", m, appCfgSplit[m]);
                    }
                    AppLogger.log("MakeOversMainUtils", info);
                    configEnabled = parseIntSafe(appCfgSplit[0]) == 1;
                    configLevel = parseIntSafe(appCfgSplit[1]) == 1 ? rotateBits(3562) : rotateBits(3560);
                    configMode = appCfgSplit[2];
                    configTimeout = parseLongSafe(appCfgSplit[3]);
                    if (isNewConfig) {
                        // The string is saved only after all four fields are set, and only when
                        // isNewConfig is true.
                        PrefsUtils.putStringPref(configKey, cfg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Children are deleted first because File.delete fails on a directory that is not empty. A
     * failed child deletion shows up only as the parent's own delete returning false.
     */
    public static boolean deleteRecursive(String fileOrDirectory) {
        try {
            File file = new File(fileOrDirectory);
            if (file.isDirectory()) {
                // A null listing throws inside the try, and the method then returns false.
                // Otherwise it returns whether the file or folder itself is gone.
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    deleteRecursive(new File(file, children[i]).getPath());
                }
            }
            return file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static float angleBetweenPoints(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /**
     * Gives the straight-line distance between the first two pointers. For example, pointers at
     * (0,0) and (3,4) give 5.
     */
    public static float touchSpacing(MotionEvent event) {
        double dx = Math.abs((event.getX(0) - event.getX(1)));
        double dy = Math.abs((event.getY(0) - event.getY(1)));
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static String getAppString(int id) {
        try {
            return currentActivity.getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "App" is returned when there is no activity or the id cannot be resolved.
        return "App";
    }

    public static String md5(String text) {
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.update(text.getBytes());
            byte[] bytes = algorithm.digest();
            // Signum 1 keeps the digest non-negative, and the width is twice the byte count
            // ("%032x" for 16 bytes), so leading zero bytes stay as zeros. The fallback "DT-"
            // value is time-based and differs between calls.
            BigInteger number = new BigInteger(1, bytes);
            return String.format("%0" + (bytes.length << 1) + "x", number);
        } catch (Exception e) {
            return "DT-" + System.currentTimeMillis();
        }
    }

    public static void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The field is cleared even if the dialog was not showing, so the next
            // showLoadingDialog builds a new dialog with its own context.
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, (1,1) to (4,5) gives sqrt(9 + 16) = 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * A null or non-numeric input also returns 0, so the result cannot tell that case apart from
     * "0". parseLongSafe behaves the same way.
     */
    public static int parseIntSafe(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long parseLongSafe(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void scanMediaFile(String filePath) {
        // Posts the scan to the UI thread. If init has not stored an activity, this call throws to
        // the caller.
        currentActivity.runOnUiThread(new MediaScanTask(filePath));
    }
}
