/*
 * Runs native face detection on a background thread behind a loading dialog. Before it starts,
 * facesReady is cleared and the photo view stops drawing. The worker fills activity.faceLandmarks
 * and hands them to the photo view. Back on the UI thread the dialog is hidden. Success sets
 * facesReady, resumes drawing and selects preset 0, then processes the faces when autoProcess is
 * set; failure shows errorMessage. The worker and the UI thread share faceLandmarks and
 * errorMessage.
 */
package app.makeover.effects;

import android.os.AsyncTask;

import app.drawable.StringIds;
import app.ads.AppUtils;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;
import com.yubitu.android.YouFace.NativeFunc;

/**
 * Async task to detect faces in the image.
 */
public class DetectFacesTask extends AsyncTask<Void, Void, Boolean> {

    private final MakeOversBeautifyActivity activity;
    /**
     * Shown when detection throws; with no face found it becomes the makeovers_detect_faces text.
     */
    private String errorMessage = "Error occurred! Please try again.";

    public DetectFacesTask(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cleared first, so any code reading facesReady does not treat the landmarks as ready
        // while the native call rewrites them.
        activity.facesReady = false;
        MakeOversBeautifyActivity.getPhotoView(activity).setSkipDraw(true);
        activity.showLoading("Loading...  ");
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return detectFaces(params);
    }

    protected Boolean detectFaces(Void... params) {
        boolean success;
        try {
            // The native call gets faceLandmarks and its length. Only a positive result hands the
            // landmarks to the photo view and counts as success.
            int result = NativeFunc.facialDetect(activity.faceLandmarks, activity.faceLandmarks.length);
            if (result > 0) {
                MakeOversBeautifyActivity.getPhotoView(activity).setFaceLandmarks(activity.faceLandmarks);
            } else {
                errorMessage = AppUtils.getAppString(StringIds.makeovers_detect_faces);
            }
            success = result > 0;
        } catch (Exception e) {
            // An exception leaves errorMessage at its default text.
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        onDetectionDone(success);
    }

    private void onDetectionDone(Boolean success) {
        super.onPostExecute(success);
        activity.hideLoadingDialog();
        if (success) {
            activity.facesReady = true;
            // Drawing stays off after a failure, since only this branch turns it back on.
            MakeOversBeautifyActivity.getPhotoView(activity).setSkipDraw(false);
            activity.setPreset(0);
            if (MakeOversBeautifyActivity.autoProcess) {
                // Passes the same landmark array that the native call filled.
                activity.processFaces(activity.faceLandmarks);
            }
        } else {
            activity.showError(errorMessage);
        }
    }
}
