/*
 * Shows a loading dialog, clears the activity's processing and busy flags on a background thread,
 * then hides the dialog and continues with showResult or showFallback. When the background step
 * completes it returns true, so onPrepareDone gets no failure value.
 */
package app.makeover.effects;

import android.os.AsyncTask;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Async task to prepare beauty processing data.
 */
public class PrepareBeautyDataTask extends AsyncTask<Void, Void, Boolean> {

    private final MakeOversBeautifyActivity activity;
    private final boolean showNext;

    public PrepareBeautyDataTask(MakeOversBeautifyActivity activity, boolean showNext) {
        this.activity = activity;
        this.showNext = showNext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading("Loading...  ");
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return prepareBeautyData(params);
    }

    protected Boolean prepareBeautyData(Void... params) {
        // Both flags are set on the worker thread, before onPostExecute runs on the UI thread.
        activity.setProcessing(false);
        MakeOversBeautifyActivity.setBusy(activity, false);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onPrepareDone(result);
    }

    private void onPrepareDone(Boolean result) {
        super.onPostExecute(result);
        activity.hideLoadingDialog();
        // After the loading dialog is hidden, showNext chooses between showResult and
        // showFallback.
        if (showNext) {
            activity.showResult();
        } else {
            activity.showFallback();
        }
    }
}
