/*
 * Click handler that clears any selection and then switches the activity with selectMode(3, 1). It
 * differs from BeautifyEyeClickListener only in the second argument.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class BeautifySlimClickListener implements View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public BeautifySlimClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearSelection();
        activity.selectMode(3, 1);
    }
}
