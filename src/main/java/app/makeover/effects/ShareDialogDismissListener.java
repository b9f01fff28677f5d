package app.makeover.effects;

import android.content.DialogInterface;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Dismiss listener of the share dialog: a share that waited for sign-in goes on.
 */
public class ShareDialogDismissListener implements DialogInterface.OnDismissListener {

    private final MakeOversBeautifyActivity activity;

    public ShareDialogDismissListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.sharePending();
    }
}
