/*
 * Checks that the home screen fetches the store app list from a local HTTP server, whose address
 * is written into the ads_base_url setting, and shows it in both its ad list and its exit dialog.
 * It also checks the exit dialog's three buttons and the more-apps screen's list. Every test
 * starts from a cleared AdDataHolder.adItems and from null AdConfigManager and FbAdIdsBean
 * instances, because these static holders can carry values from one test into the next.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;
import com.BraraLia.scorpion.chapy.ui.MakeOversPionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.model.AdItemBean;
import ads.model.FbAdIdsBean;
import ads.ui.AdDataHolder;
import adsdk.AdConfigManager;
import storeads.StoreAdsServer;

/**
 * The store-ads fetch from the local stand-in server into the home list and the exit dialog, the exit
 * dialog's buttons, and the more-apps screen. The home screen is driven through onCreate and clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAdsTest {

    @Before
    public void reset() {
        // Without this clearing, apps or ad ids left by an earlier test could satisfy the
        // assertions before any fetch has finished.
        AdDataHolder.adItems.clear();
        AdConfigManager.instance = null;
        FbAdIdsBean.instance = null;
    }

    /**
     * The activity is only created, never resumed. Idling the main looper then runs whatever
     * onCreate posted, before the caller asserts anything.
     */
    private static MakeOversSplashActivity home() {
        MakeOversSplashActivity home = Robolectric.buildActivity(MakeOversSplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void fetchedStoreAppsFillTheHomeListAndTheExitDialog() throws Exception {
        StoreAdsServer server = StoreAdsServer.start(0);
        try {
            // This is set before the activity is created, because onCreate starts the fetch that
            // the loop below waits for.
            AdRulesTest.setting("ads_base_url", "http://127.0.0.1:" + server.getPort() + "/");
            MakeOversSplashActivity home = home();
            // The fetch completes asynchronously, so the test polls. It runs up to 250 rounds of
            // sleeping 20 ms and idling the looper to deliver any posted result, which is about 5
            // s in all. It stops as soon as adItems is non-empty.
            for (int i = 0; i < 250 && AdDataHolder.adItems.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The same three entries must reach the holder, the home adapter and, after back is
            // pressed, the exit dialog's list.
            assertEquals(3, AdDataHolder.adItems.size());
            assertEquals(View.VISIBLE, home.adsLayout.getVisibility());
            assertEquals(3, home.adsAdapter.getItemCount());
            // The entry of this app itself is not listed; it carries this app's Facebook ad ids.
            assertEquals("store-fb-banner", FbAdIdsBean.getInstance().getBannerAd());
            assertEquals("store-fb-interstitial", AdConfigManager.getAdIds().getInterstitialAdId());

            home.onBackPressed();
            assertTrue(home.exitDialog.isShowing());
            assertEquals(View.VISIBLE, home.exitDialog.appList.getVisibility());
            assertEquals(3, home.exitDialog.appList.getAdapter().getItemCount());
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it listening
            // while later tests run.
            server.stop();
        }
    }

    @Test
    public void exitDialogButtons() {
        // No server is started for this address; the test only looks at the dialog's buttons.
        AdRulesTest.setting("ads_base_url", "http://127.0.0.1:9/");
        MakeOversSplashActivity home = home();
        home.onBackPressed();
        assertEquals("Do you want to exit?", home.exitDialog.titleView.getText().toString());
        // Cancel only closes the dialog, so no reminder alarm is scheduled, unlike with the exit
        // button below.
        home.exitDialog.cancelButton.performClick();
        assertFalse(home.exitDialog.isShowing());
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        // Each button closes the dialog, so back is pressed again to reopen it before the next
        // button is tried.
        home.onBackPressed();
        // More closes the dialog and starts the more-apps screen with FLAG_ACTIVITY_NEW_TASK set.
        home.exitDialog.moreButton.performClick();
        assertFalse(home.exitDialog.isShowing());
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(MakeOversPionActivity.class.getName(), more.getComponent().getClassName());
        assertTrue((more.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        home.onBackPressed();
        home.exitDialog.exitButton.performClick();
        assertFalse(home.exitDialog.isShowing());
        // Exit leaves through exitApp, which first schedules the reminder.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void moreAppsScreenListsTheAppsAndOpensTheirLinks() {
        // The holder is filled directly instead of by a fetch. Each link's id is the app name with
        // spaces turned into dots; for example, "Photo Collage Maker" gives
        // id=Photo.Collage.Maker, which the last assertion expects.
        for (String name : new String[]{"Sketch Camera", "Photo Collage Maker"}) {
            AdItemBean item = new AdItemBean();
            item.appName = name;
            item.appLink = "https://play.google.com/store/apps/details?id=" + name.replace(' ', '.');
            AdDataHolder.adItems.add(item);
        }
        // visible() attaches the window, and idling lets the layout pass run, so the RecyclerView
        // has bound its rows before they are counted.
        MakeOversPionActivity screen = Robolectric.buildActivity(MakeOversPionActivity.class).create().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_scorpion_pion);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("Photo Collage Maker",
                ((TextView) second.findViewById(R.id.tv_scorpion_app_name)).getText().toString());
        // Tapping a row starts an ACTION_VIEW intent whose data is that item's appLink.
        second.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=Photo.Collage.Maker", open.getDataString());
    }
}
