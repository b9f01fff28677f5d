package lib.face.makeup.photo.editor.handler;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

/**
 * Back on the cut screen: closes it without a result.
 */
public class CutBackClickListener implements android.view.View.OnClickListener {

    public final MakeOversCutActivity activity;

    public CutBackClickListener(MakeOversCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
