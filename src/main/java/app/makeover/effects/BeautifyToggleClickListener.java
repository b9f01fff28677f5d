/*
 * Forwards a click to the beautify activity's toggle, passing true only when the activity's static
 * toggleState is exactly 1. Any other value, such as 0 or 2, passes false.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class BeautifyToggleClickListener implements android.view.View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public BeautifyToggleClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isChecked = MakeOversBeautifyActivity.toggleState == 1;
        activity.toggle(isChecked);
    }
}
