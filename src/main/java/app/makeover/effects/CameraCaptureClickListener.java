package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Click listener that flushes GL resources and shows the help dialog.
 */
public class CameraCaptureClickListener implements View.OnClickListener {

    private final MakeOversCameraStickerActivity activity;

    public CameraCaptureClickListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // GL resources are flushed before the help dialog opens.
        activity.flushGlResources();
        activity.showHelpDialog();
    }
}
