package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class ToolClickListener implements View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public ToolClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clears any selection, then calls selectMode with 3 and 1.
        activity.clearSelection();
        activity.selectMode(3, 1);
    }
}
