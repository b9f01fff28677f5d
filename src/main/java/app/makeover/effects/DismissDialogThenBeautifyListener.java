/*
 * Closes its dialog, then calls the activity's setBeautyTarget with 2 and 2, so the dialog is
 * already dismissed when the beauty change starts.
 */
package app.makeover.effects;

import android.app.Dialog;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Click listener that dismisses a dialog then sets the beauty target.
 */
public class DismissDialogThenBeautifyListener implements View.OnClickListener {

    private final Dialog dialog;
    private final MakeOversBeautifyActivity activity;

    public DismissDialogThenBeautifyListener(MakeOversBeautifyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.setBeautyTarget(2, 2);
    }
}
