/*
 * Resets beautify on click: prepareBeautyChange runs first, then setBeautyMode(0) selects mode 0,
 * in the same order the clear button uses.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Click listener for beautify reset button.
 */
public class BeautifyResetClickListener implements View.OnClickListener {

    private final MakeOversBeautifyActivity activity;

    public BeautifyResetClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prepareBeautyChange();
        activity.setBeautyMode(0);
    }
}
