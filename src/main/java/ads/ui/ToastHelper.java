package ads.ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short messages of the ad screens.
 */
public class ToastHelper {

    public static void show(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
