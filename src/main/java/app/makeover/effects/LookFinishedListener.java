package app.makeover.effects;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * The end of a makeup or cosplay look closes its loading dialog.
 */
public class LookFinishedListener implements MakeOversScossView.EditListener {

    public final MakeOversBeautifyActivity activity;

    public LookFinishedListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFinished() {
        activity.hideLoading();
    }
}
