/*
 * Clears the beautify effect on click: the activity first runs prepareBeautyChange, and only then
 * does setBeautyApplied(false) turn the applied effect off.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Click listener for beautify clear button.
 */
public class BeautifyClearClickListener implements View.OnClickListener {

    /**
     * The activity that holds the beauty state; the listener keeps no state of its own.
     */
    private final MakeOversBeautifyActivity activity;

    public BeautifyClearClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prepareBeautyChange();
        activity.setBeautyApplied(false);
    }
}
