/*
 * Drives the home screen through onCreate, clicks, back presses and permission results, then reads
 * what it started from Robolectric's shadows. The tests cover each button's target screen and
 * extras, the camera permission flow, images sent by other apps, the double back press that exits
 * and schedules a reminder alarm, and the reminder's notification. Activities are only created,
 * never resumed.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.receiver.PushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import ads.model.AdItemBean;
import ads.ui.AdDataHolder;
import adsdk.AdConfig;
import adsdk.AdConfigManager;
import app.makeover.common.EditorState;

import java.time.Duration;

/**
 * The home screen, driven through onCreate and clicks (its onResume ends the process on the
 * package check, which stays in force).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void grantStorage() {
        // The storage request of onCreate is not under test here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private MakeOversSplashActivity launch(Intent intent) {
        // Stops after create; idling the looper runs what onCreate posted, such as the forward to
        // the editor.
        MakeOversSplashActivity home = Robolectric.buildActivity(MakeOversSplashActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private MakeOversSplashActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Returns the next started intent, or null if the click started none. Each call takes one
     * intent off the shadow's queue.
     */
    private Intent click(MakeOversSplashActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void buttonsStartTheirScreens() {
        MakeOversSplashActivity home = launch();

        // The samples button opens the album as editable and the gallery button opens it as not
        // editable. The defaults given to getBooleanExtra are the opposite values, so a missing
        // extra fails the check.
        Intent samples = click(home, R.id.btn_select_wallpaper);
        assertEquals(MakeOversAlbumActivity.class.getName(), samples.getComponent().getClassName());
        assertTrue(samples.getBooleanExtra(EditorState.EXTRA_EDITABLE, false));
        assertFalse(click(home, R.id.btn_view_gallery).getBooleanExtra(EditorState.EXTRA_EDITABLE, true));

        Intent makeup = click(home, R.id.btn_makeup_studio);
        assertEquals(MakeOversBeautifyActivity.class.getName(), makeup.getComponent().getClassName());
        assertEquals("PH_MAKEUP", makeup.getStringExtra("CoMode"));
        assertEquals("PH_COSPLAY", click(home, R.id.btn_start_sticker).getStringExtra("CoMode"));

        // Share goes through a chooser wrapping an ACTION_SEND whose text ends with the package
        // name.
        Intent share = click(home, R.id.makeovers_btn_fb_to_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));
    }

    @Test
    public void cameraOpensOnceThePermissionIsGranted() {
        MakeOversSplashActivity home = launch();
        click(home, R.id.btn_get_camera);
        // The first click only requests CAMERA with request code 2002 and starts nothing.
        assertEquals(2002, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadowOf(home).getNextStartedActivity());

        // The grant is recorded before the callback, so later permission checks also pass. The
        // camera screen is started only after the looper has run for 200 ms, and once the
        // permission is held, the next click opens it directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(2002, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MakeOversCameraStickerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MakeOversCameraStickerActivity.class.getName(),
                click(home, R.id.btn_get_camera).getComponent().getClassName());
    }

    @Test
    public void imageSentByAnotherAppOpensTheEditor() {
        Uri photo = Uri.parse("file:///sdcard/photo.jpg");
        // ACTION_EDIT with data is forwarded to the editor in PH_MAKEUP mode with the same Uri.
        MakeOversSplashActivity home = launch(new Intent(Intent.ACTION_EDIT, photo));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MakeOversBeautifyActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());
        assertEquals("PH_MAKEUP", editor.getStringExtra("CoMode"));
        // onResume's ad step, with store apps listed, passes over the list this launch never set up
        AdDataHolder.adItems.add(new AdItemBean());
        home.updateAdsVisibility();
        // Cleared again, so the added item does not reach the next launch.
        AdDataHolder.adItems.clear();

        // ACTION_VIEW without data is not supported: a toast is shown and nothing is started, yet
        // onCreate still builds adsAdapter.
        MakeOversSplashActivity plain = launch(new Intent(Intent.ACTION_VIEW));
        assertEquals("Action is not supported!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertNotNull(plain.adsAdapter);
    }

    @Test
    public void backWithoutAdsAsksTwiceThenExitsAndSchedulesTheReminder() {
        // A saved setting turns the ads off (AdConfigManager reads it in onCreate).
        RuntimeEnvironment.getApplication().getSharedPreferences(AdConfigManager.PREFS_NAME, 0).edit()
                .putString("ads_state", AdConfig.NO_ADS).commit();
        MakeOversSplashActivity home = launch();
        // The first back press only shows a toast and sets exitPressed.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit!", ShadowToast.getTextOfLatestToast());
        assertTrue(home.exitPressed);

        // The second back press exits. Before leaving, it schedules an ELAPSED_REALTIME_WAKEUP
        // alarm whose PendingIntent targets PushReceiver with an alarm_message extra.
        home.onBackPressed();
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PushReceiver.class.getName(), reminder.getComponent().getClassName());
        assertNotNull(reminder.getStringExtra("alarm_message"));
    }

    @Test
    public void reminderPostsTheMessageThatOpensTheHomeScreenWhichClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Calls the receiver directly with the extra that the alarm's intent carries.
        new PushReceiver().onReceive(context, new Intent().putExtra("alarm_message", "Try a new look"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Try a new look", shadowOf(notification).getContentText());
        // The notification's tap intent opens the home screen, and launching it cancels the
        // notification, which leaves the manager empty.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MakeOversSplashActivity.class.getName(), tap.getComponent().getClassName());

        launch(tap);
        assertEquals(0, shadowOf(manager).size());
    }
}
