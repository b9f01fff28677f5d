/*
 * With no connection, shows a short toast and leaves the dialog open. Otherwise it calls rateApp,
 * opens this app's market page and dismisses the dialog.
 */
package app.makeover.effects;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ads.NetworkUtils;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Click listener for rate app dialog item.
 */
public class RateAppClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final MakeOversBeautifyActivity activity;

    public RateAppClickListener(MakeOversBeautifyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isOnline()) {
            Toast.makeText(MakeOversBeautifyActivity.context, "No Internet connection!",
                    Toast.LENGTH_SHORT).show();
            // Returning here keeps the dialog shown so the user can try again.
            return;
        }
        activity.rateApp();
        NetworkUtils.openLink("market://details?id=" + "com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup");
        dialog.dismiss();
    }
}
