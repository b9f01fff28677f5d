/*
 * Starts the local ads server, finds the launcher activity by asking the package manager to
 * resolve a MAIN/LAUNCHER intent for this package, builds it, pumps the main looper for about a
 * second, and then prints the visible view tree under the content root. The server is stopped in
 * finally, even if the launch throws.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the manifest's launcher activity under Robolectric, with the
 * store-ads stand-in serving on this machine, and prints the views the home screen shows. The home
 * screen is driven through onCreate only: its onResume ends the process on the package check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        storeads.StoreAdsServer server = storeads.StoreAdsServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            // get(0) takes the first match and throws if the manifest declares no launcher
            // activity.
            ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> home = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
            // visible() attaches the window so the views exist and can be printed, without calling
            // onStart or onResume.
            Activity activity = Robolectric.buildActivity(home, launch).create().visible().get();
            // Fifty rounds of idling with 20 ms sleeps, about one second of real time, let work
            // finished on other threads post back to the main looper and run before printing.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("Launcher activity: " + home.getName());
            print(activity.findViewById(android.R.id.content), "");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Both INVISIBLE and GONE views are skipped, together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that are not in the resources, such as generated ones, throw here, so the
                // raw number is printed instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        // Buttons and other TextView subclasses also get their text printed.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
