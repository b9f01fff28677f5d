package app.makeover.effects;

import android.os.AsyncTask;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;

import java.io.File;

/**
 * Prepares the app's working folder (the face engine's cache) behind the loading dialog. On the
 * launch run it also ends the first-run state.
 */
public class LoadResourcesTask extends AsyncTask<Void, Void, Void> {

    private final MakeOversSplashActivity activity;
    private final String assetPath;
    private final boolean isAppLaunched;

    public LoadResourcesTask(MakeOversSplashActivity activity, String assetPath, boolean isAppLaunched) {
        this.activity = activity;
        this.assetPath = assetPath;
        this.isAppLaunched = isAppLaunched;
    }

    @Override
    protected void onPreExecute() {
        activity.showLoadingDialog("Loading...");
    }

    @Override
    protected Void doInBackground(Void... params) {
        File folder = new File(assetPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.dismissLoadingDialog();
        if (isAppLaunched) {
            MakeOversSplashActivity.firstRun = false;
        }
    }
}
