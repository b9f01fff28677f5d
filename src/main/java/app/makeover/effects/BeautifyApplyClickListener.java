/*
 * Toolbar click handler on the beautify screen: it runs the activity's pre-menu step, then asks
 * the activity to apply effect code 10 with argument 1.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class BeautifyApplyClickListener implements android.view.View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public BeautifyApplyClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.beforeMenuAction();
        activity.applyEffect(10, 1);
    }
}
