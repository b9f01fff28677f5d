/*
 * Closes the prompt dialog it was built with when clicked; it calls no activity method and changes
 * no other state.
 */
package app.makeover.effects;

import android.app.Dialog;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Click listener that dismisses the prompt dialog.
 */
public class DismissPromptClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final MakeOversBeautifyActivity activity;

    public DismissPromptClickListener(MakeOversBeautifyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
