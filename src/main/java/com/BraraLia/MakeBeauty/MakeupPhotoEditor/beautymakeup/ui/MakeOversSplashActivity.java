/*
 * Launch screen that checks the ad configuration and the package name, stores screen metrics in
 * static fields, and asks for storage permission. It then prepares folders and bundled resources
 * and starts loading assets in the background. A VIEW or EDIT intent that carries data goes
 * straight to the editor. Otherwise the feature buttons and the horizontal ad list are wired up.
 * Button taps open the album (editable or read-only), the editor in makeup or cosplay mode, or the
 * camera after a runtime permission grant, or share a store link. Leaving through exitApp sets a
 * reminder alarm for two days later, and initAppFiles cancels that reminder on the next launch.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.receiver.PushReceiver;
import com.yubitu.android.YouFace.NativeFunc;

import app.ads.AppLogger;
import app.ads.BitmapRotator;
import app.ads.InterstitialAdManager;
import app.ads.ResourceUtils;
import app.ads.ShareHelper;
import app.ads.AppUtils;
import app.ads.PrefsUtils;
import app.ads.TemplateLoader;
import app.ads.NetworkUtils;
import adsdk.AdConfig;
import adsdk.AdConfigManager;
import lib.makeup.ads.list.adapter.AdListAdapter;
import ads.model.NativeAdManager;
import ads.ui.AdDataHolder;
import ads.ui.ExitDialog;
import app.makeover.common.EditorState;
import app.makeover.effects.ExitDialogCallback;
import app.makeover.effects.ExitDialogListener;
import app.makeover.effects.AdConfigListener;
import app.makeover.effects.LoadResourcesTask;
import app.makeover.effects.OpenCameraRunnable;

import java.io.File;
import java.util.Random;

public class MakeOversSplashActivity extends MakeOversBaseActivity implements View.OnClickListener {
    static {
        // Loads the native library named MakeupOver when the class is initialised, before onCreate
        // or any other method here runs.
        System.loadLibrary("MakeupOver");
    }

    public LinearLayout wallpaperButton;
    public LinearLayout galleryButton;
    public LinearLayout makeupStudioButton;
    public LinearLayout cameraButton;
    public LinearLayout stickerButton;
    public LinearLayout adsLayout;

    public FrameLayout cover1;
    public FrameLayout cover2;
    public Button shareButton;

    public ExitDialog exitDialog;

    /**
     * The screen metrics are filled in onCreate. If onCreate returns early because the config is
     * invalid, they keep 0, 0 and density 1.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    /**
     * Computed from EditorState.storageRoot when the class is initialised. initAppFiles creates
     * the folder if it is missing.
     */
    public static String albumPath = EditorState.storageRoot + "Pictures/MakeOvers/Album/";
    public static boolean firstRun = true;
    public static float density = 1f;
    /**
     * scheduleNotification and cancelNotification use the same request code and PushReceiver
     * intent. PendingIntent matching ignores extras, so the cancel finds the alarm that was set
     * with a message. PushReceiver posts the reminder under this id, which cancelNotification
     * also clears.
     */
    public static int notificationId = 67899;
    /**
     * Only one loading dialog is tracked. showLoadingDialog dismisses the previous one before
     * creating a new one.
     */
    public Dialog loadingDialog;
    public RecyclerView adsList;
    public AdListAdapter adsAdapter;

    /**
     * Set by the first back press when ads are off. Any button tap and every onResume reset it, so
     * the two presses must come one after the other.
     */
    public boolean exitPressed = false;
    public String TAG = MakeOversSplashActivity.class.getName();
    /**
     * The first onResume follows onCreate, which has already initialised the interstitial manager,
     * so only later resumes call init again.
     */
    public boolean resumedOnce = true; // To skip first resume

    public static boolean isFirstRun() {
        return firstRun;
    }

    @Override
    public void onClick(View v) {
        // Any button tap cancels a pending press-back-again exit.
        exitPressed = false;
        switch (v.getId()) {
            case R.id.btn_select_wallpaper:

                // The wallpaper button opens the album as editable and the gallery button opens it
                // read-only. The flag is passed as EXTRA_EDITABLE.
                openAlbum(true);
                break;

            case R.id.btn_view_gallery:

                openAlbum(false);
                break;

            case R.id.btn_makeup_studio:
                openEditorMode(null, 1);
                break;

            case R.id.btn_get_camera:
                // On M and later, the camera needs a runtime grant. Request code 2002 comes back
                // to onRequestPermissionsResult, which opens the camera after a short delay.
                if (AdConfig.isSdkAtLeast(Build.VERSION_CODES.M)
                        && ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat
                            .requestPermissions(
                                    activity,
                                    new String[]{Manifest.permission.CAMERA},
                                    2002);
                } else {
                    startActivity(new Intent(activity,
                            MakeOversCameraStickerActivity.class));
                }
                break;

            case R.id.btn_start_sticker:
                openEditorMode(null, 2);
                break;

            case R.id.makeovers_btn_fb_to_share:
                String shareBody = getString(R.string.scorpion_cmt_share);
                // The shared link is the store-link string with this app's package name appended.
                String link = getString(R.string.scorpion_link_googleplay) + getPackageName();
                ShareHelper.share(shareBody, link);
                break;
        }
    }

    /**
     * Maps editMode to CoMode: 1 is PH_MAKEUP, 2 is PH_COSPLAY, 3 is EXTERNAL. Any other value
     * leaves CoMode unset. The data URI is copied only when an incoming intent is given. On any
     * exception it shows a toast and closes this screen.
     */
    public void openEditorMode(Intent intent, int editMode) {
        try {
            Intent editorIntent = new Intent(activity,
                    MakeOversBeautifyActivity.class);
            switch (editMode) {
                case 1:
                    editorIntent.putExtra("CoMode", "PH_MAKEUP");
                    break;

                case 2:
                    editorIntent.putExtra("CoMode", "PH_COSPLAY");
                    break;

                case 3:
                    editorIntent.putExtra("CoMode", "EXTERNAL");
                    break;
            }

            if (intent != null)
                editorIntent.setData(intent.getData());

            startActivity(editorIntent);

        } catch (Exception e) {
            Toast.makeText(activity, "Error occurred!", Toast.LENGTH_LONG)
                    .show();
            MakeOversSplashActivity.this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With ads enabled, back never exits directly. The exit dialog is created on first use and
        // then reused, and its listener and callback decide what happens next. The ad list is
        // hidden while the dialog is showing.
        if (AdConfig.isAdsEnabled(activity)) {
            if (exitDialog == null) {
                exitDialog = new ExitDialog(activity, true,
                        new ExitDialogCallback(this));
            }

            exitDialog.refreshApps();
            if (!exitDialog.isShowing()) {
                exitDialog.setListener(new ExitDialogListener(this));
                exitDialog.show();
                hideAds();
            }
            return;
        }

        // With ads disabled, the first press only sets the flag and shows a toast. The next press,
        // with no button tap or resume in between, calls exitApp.
        if (!exitPressed) {
            exitPressed = true;
            Toast.makeText(activity,
                    "Please click BACK again to exit!",
                    Toast.LENGTH_SHORT).show();
        } else if (exitPressed) {
            exitApp();
            super.onBackPressed();
        }
    }

    /**
     * Replaces any loading dialog that is showing. The new dialog cannot be cancelled, so only
     * dismissLoadingDialog closes it.
     */
    public void showLoadingDialog(String message) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            loadingDialog = new Dialog(activity, R.style.makeovers_dialog_style);
            loadingDialog.setContentView(R.layout.makeovers_dialog_loading);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The work runs in LoadResourcesTask on a background thread. onCreate passes the internal
     * files directory and isAppLaunched true.
     */
    public void loadResources(String assetPath, boolean isAppLaunched) {
        new LoadResourcesTask(this, assetPath, isAppLaunched).execute();
    }

    public void openAlbum(boolean isEditable) {
        Intent albumIntent = new Intent(activity,
                MakeOversAlbumActivity.class);
        albumIntent.putExtra(EditorState.EXTRA_EDITABLE, isEditable);
        startActivity(albumIntent);
    }

    /**
     * Shows or hides the cover layers.
     *
     * @param visible
     */
    public void setCoverVisible(boolean visible) {
        // Both covers are null when onCreate returned before binding the views. In that case
        // nothing happens.
        if (cover1 != null && cover2 != null) {
            // INVISIBLE hides the covers but keeps their space in the layout.
            int visibility = visible ? View.VISIBLE : View.INVISIBLE;
            cover1.setVisibility(visibility);
            cover2.setVisibility(visibility);
        }
    }

    /**
     * Cancels the scheduled notification alarm and any shown notification.
     */
    public void cancelNotification() {
        try {
            Intent intent = new Intent(activity, PushReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) activity
                    .getSystemService(ALARM_SERVICE);
            // Cancels the pending alarm first, then removes any reminder already posted under the
            // same id.
            alarmManager.cancel(pendingIntent);

            NotificationManager notifyMgr = (NotificationManager) activity
                    .getSystemService(NOTIFICATION_SERVICE);
            notifyMgr.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAdsVisibility() {
        // Also runs from onResume after onCreate returned early, when the views or the list were
        // never set up.
        if (adsLayout != null && adsAdapter != null) {
            // AdDataHolder.adItems is a shared static list. The ad row appears only when the list
            // has at least one item, and the adapter then receives that list.
            if (!AdDataHolder.adItems.isEmpty()) {
                adsLayout.setVisibility(View.VISIBLE);
                adsAdapter.setItems(AdDataHolder.adItems);
            } else {
                adsLayout.setVisibility(View.GONE);
            }
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Order matters. The reminder is scheduled first, then native and ad resources are released,
     * then the activity finishes and the process is killed. An exception at any step skips all the
     * steps after it, including the kill.
     */
    public void exitApp() {
        try {
            scheduleNotification();
            NativeFunc.exit();
            InterstitialAdManager.destroyAudienceAd();
            if (exitDialog != null) {
                exitDialog.releaseAd();
            }

            finish();
            // Killing the process also discards static state such as the screen metrics and
            // albumPath.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onCreate and again when storage permission is granted, so every step here runs
     * twice in that case. The album folder is only created when it does not exist. The final
     * cancelNotification drops the reminder that the last exit scheduled.
     */
    public final void initAppFiles() {
        File albumDir = new File(albumPath);
        if (!albumDir.exists()) {
            albumDir.mkdirs();
        }
        NetworkUtils.init(activity,
                getPackageName());
        NetworkUtils.createFolders(new String[]{"files", "downloads", "items"});

        BitmapRotator.getInstance();
        BitmapRotator.init(activity);
        ResourceUtils.loadHeader(
                activity, R.raw.appres);
        TemplateLoader.prepare();
        TemplateLoader.loadTemplates();

        cancelNotification();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeovers_activity_splash);
        activity = MakeOversSplashActivity.this;
        AdConfigManager.getInstance().init(activity);
        AppLogger.init(false, activity);

        // When the config is invalid, the layout is set but no view is bound and no listener is
        // attached. onResume still runs and relies on updateAdsVisibility's null check.
        if (!AdConfig.isConfigValid(activity)) {
            return;
        }

        // finish() does not end onCreate, so the setup below still runs for a mismatched package
        // name.
        if (!isPackageNameValid())
            finish();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = getResources().getDisplayMetrics().density;

        wallpaperButton = findViewById(R.id.btn_select_wallpaper);
        galleryButton = findViewById(R.id.btn_view_gallery);
        makeupStudioButton = findViewById(R.id.btn_makeup_studio);
        adsLayout = findViewById(R.id.layout_my_ads);
        cover1 = findViewById(R.id.layout_cover1);
        cover2 = findViewById(R.id.layout_cover2);
        cameraButton = findViewById(R.id.btn_get_camera);
        stickerButton = findViewById(R.id.btn_start_sticker);
        shareButton = findViewById(R.id.makeovers_btn_fb_to_share);

        PrefsUtils.getInstance().setContext(activity);
        InterstitialAdManager.getInstance().init(getApplicationContext());
        ShareHelper.prepare().init(activity);
        AppUtils.getInstance().init(activity);

        // Request code 2001 comes back to onRequestPermissionsResult. initAppFiles below runs
        // right away whether or not the permission has been granted.
        if (AdConfig.isSdkAtLeast(Build.VERSION_CODES.M)
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2001);
        }

        initAppFiles();

        try {
            String assetPath = getFilesDir().getAbsolutePath();
            File filesDir = new File(assetPath);
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }

            // The native cache folder and the asset target are the same internal files path.
            NativeFunc.setCacheFolder(assetPath);
            loadResources(assetPath, true);

            Intent intent = getIntent();
            String action = intent.getAction();
            // VIEW or EDIT with a data URI opens the editor in makeup mode and returns before the
            // ad list and buttons are wired. Without data it shows a toast and continues with the
            // normal setup.
            if (action != null && (action.equals(Intent.ACTION_EDIT) || action
                    .equals(Intent.ACTION_VIEW))) {
                if (intent.getData() != null) {
                    openEditorMode(intent, 1);
                    return;
                } else {
                    Toast.makeText(activity, "Action is not supported!",
                            Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error occurred!", Toast.LENGTH_LONG)
                    .show();
            finish();
        }

        adsList = findViewById(R.id.rv_list_ads);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        adsList.setLayoutManager(llm);
        adsList.setHasFixedSize(true);
        adsAdapter = new AdListAdapter(activity);
        adsList.setAdapter(adsAdapter);

        makeupStudioButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // With ads enabled, the ad row is shown, the covers are hidden and ads are loaded through
        // AdConfigListener. Otherwise the ad row is hidden and the covers are shown.
        if (AdConfig.isAdsEnabled(activity)) {
            showAds();
            setCoverVisible(false);
            AdConfig.loadAds(activity,
                    true, new AdConfigListener(this));
        } else {
            hideAds();
            setCoverVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        switch (requestCode) {
            case 2001:
                // Granted storage reruns initAppFiles now that folders can be written. A denial or
                // an empty result closes the screen.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        initAppFiles();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;

                } else {
                    Toast.makeText(activity,
                            "Permission rejected! Your app may not work properly!",
                            Toast.LENGTH_LONG).show();

                    finish();
                }
                break;

            case 2002:
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The camera screen starts 100 ms later, through OpenCameraRunnable.
                    openCameraDelayed();

                } else {
                    Toast.makeText(activity,
                            "Permission rejected! Your app may work improperly!",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }//end switch
    }//end permission result

    @Override
    public void onResume() {
        try {
            // A package name mismatch ends the whole process here, on every resume.
            if (!isPackageNameValid())
                System.exit(0);

            exitPressed = false;
            updateAdsVisibility();

            InterstitialAdManager.retryAdmobLoad();

            if (resumedOnce) {
                resumedOnce = false;
            } else {
                InterstitialAdManager.getInstance().init(activity);
            }

            // The exit dialog is created ahead of time when the native ad status equals 2 or the
            // ad type is admob-first or random, and only if it does not exist yet.
            if (exitDialog == null
                    && (NativeAdManager.getInstance().getStatus() == 2
                    || AdConfigManager.getInstance().getAdType()
                    .equals(AdConfig.AD_TYPE_ADMOB_FIRST)
                    || AdConfigManager.getInstance().getAdType()
                    .equals(AdConfig.AD_TYPE_RANDOM))) {
                exitDialog = new ExitDialog(activity, true,
                        new ExitDialogCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void openCameraDelayed() {
        // new Handler() binds to the looper of the calling thread. Here that is the main thread,
        // because this is called from a permission callback.
        new Handler().postDelayed(
                new OpenCameraRunnable(this), 100);
    }

    /**
     * Picks one of the eight messages uniformly at random and stores it in the intent as
     * alarm_message for PushReceiver.
     */
    public void scheduleNotification() {
        try {
            String[] messages = new String[]{
                    AppUtils.getAppString(R.string.makeovers_notify_message1),
                    AppUtils.getAppString(R.string.makeovers_notify_message2),
                    AppUtils.getAppString(R.string.makeovers_notify_message3),
                    AppUtils.getAppString(R.string.makeovers_notify_message4),
                    AppUtils.getAppString(R.string.makeovers_notify_message5),
                    AppUtils.getAppString(R.string.makeovers_notify_message6),
                    AppUtils.getAppString(R.string.makeovers_notify_message7),
                    AppUtils.getAppString(R.string.makeovers_notify_message8),};

            Random ran = new Random();
            int messageIndex = ran.nextInt(messages.length);
            String message = messages[messageIndex];

            // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which is two days. This is below the int
            // maximum of 2,147,483,647, so the int product is widened to long without overflow.
            long delayMillis = 2 * 24 * 60 * 60 * 1000;

            Intent intent = new Intent(activity, PushReceiver.class);
            intent.putExtra("alarm_message", message);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // setExact is used from KitKat on, where set() may be deferred.
            // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the
            // device when the alarm fires.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ((AlarmManager) getSystemService(ALARM_SERVICE)).setExact(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + delayMillis,
                        pendingIntent);
            } else {
                ((AlarmManager) getSystemService(ALARM_SERVICE)).set(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + delayMillis,
                        pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the running package name with a fixed name built from characters. A mismatch
     * finishes the screen in onCreate and exits the process in onResume.
     */
    public final boolean isPackageNameValid() {
        return getPackageName().equals(
                String.valueOf(new char[]{'c', 'o', 'm', '.', 'F', 'a', 'c', 'e', 'M', 'a', 'k', 'e', 'u', 'p', '.', 'M', 'a', 'k', 'e', 'B', 'e', 'a', 'u', 't', 'y', '.', 'M', 'a', 'k', 'e', 'u', 'p', 'P', 'h', 'o', 't', 'o', 'E', 'd', 'i', 't', 'o', 'r', '.', 'b', 'e', 'a', 'u', 't', 'y', 'm', 'a', 'k', 'e', 'u', 'p'}));
    }
}
