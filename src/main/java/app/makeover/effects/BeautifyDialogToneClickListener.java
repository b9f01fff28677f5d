/*
 * Dialog option that dismisses its dialog, then asks the beautify activity to apply effect code 2
 * with argument 3. The level, skin and whiten options use the same code with other arguments.
 */
package app.makeover.effects;

import android.app.Dialog;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class BeautifyDialogToneClickListener implements android.view.View.OnClickListener {

    public final MakeOversBeautifyActivity activity;
    public final Dialog dialog;

    public BeautifyDialogToneClickListener(MakeOversBeautifyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.applyEffect(2, 3);
    }
}
