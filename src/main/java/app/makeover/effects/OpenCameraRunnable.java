package app.makeover.effects;

import android.content.Intent;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;

/**
 * Runs shortly after the camera permission was granted and opens the camera screen the user asked
 * for.
 */
public class OpenCameraRunnable implements Runnable {

    private final MakeOversSplashActivity activity;

    public OpenCameraRunnable(MakeOversSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MakeOversCameraStickerActivity.class));
    }
}
