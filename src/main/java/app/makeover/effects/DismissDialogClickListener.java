/*
 * Closes the dialog it was built with when clicked; no activity method is called.
 */
package app.makeover.effects;

import android.app.Dialog;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Click listener that dismisses a dialog.
 */
public class DismissDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final MakeOversBeautifyActivity activity;

    public DismissDialogClickListener(MakeOversBeautifyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
