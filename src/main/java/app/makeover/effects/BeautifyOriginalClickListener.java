/*
 * Toolbar click handler that runs the beautify activity's pre-menu step and then applies effect
 * code 4 with argument -1, following the same pattern as the close button.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class BeautifyOriginalClickListener implements android.view.View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public BeautifyOriginalClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.beforeMenuAction();
        activity.applyEffect(4, -1);
    }
}
