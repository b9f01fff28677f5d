package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Options button of the beauty panel: opens the dialog of beautify options.
 */
public class BeautifyOptionsClickListener implements View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public BeautifyOptionsClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showBeautyDialog();
    }
}
