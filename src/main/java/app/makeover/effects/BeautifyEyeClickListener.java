/*
 * Click handler that switches the activity to another mode. The pair of values it passes is the
 * only thing that sets it apart from BeautifySlimClickListener.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class BeautifyEyeClickListener implements View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public BeautifyEyeClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clearing first ends any item selection before the mode changes.
        activity.clearSelection();
        // Clears any selection, then calls selectMode with 3 and 3. BeautifySlimClickListener passes 3 and
        // 1.
        activity.selectMode(3, 3);
    }
}
