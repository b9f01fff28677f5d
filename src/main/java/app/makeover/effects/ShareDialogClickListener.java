/*
 * Shares the app's store link from a dialog. When offline, a toast appears and the dialog stays
 * open. When signed in, the link is shared at once. Otherwise a pending-share flag is set on the
 * activity before sign-in starts, and the dialog closes in both of these cases.
 */
package app.makeover.effects;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ads.NetworkUtils;
import app.ads.ShareHelper;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Click listener for share dialog item.
 */
public class ShareDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final MakeOversBeautifyActivity activity;

    public ShareDialogClickListener(MakeOversBeautifyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isOnline()) {
            Toast.makeText(MakeOversBeautifyActivity.context, "No Internet connection!",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (ShareHelper.isSignedIn()) {
            ShareHelper.shareLink("Makeup Studio - Makeover Studio",
                    "https://play.google.com/store/apps/details?id=" + "com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup");
        } else {
            // Marks that a share was asked for while signed out; no share is sent from this
            // branch.
            MakeOversBeautifyActivity.setPendingShare(activity, true);
            ShareHelper.signIn();
        }
        dialog.dismiss();
    }
}
