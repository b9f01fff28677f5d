package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class ModeClickListener implements View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public ModeClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearSelection();
        // Clears any selection, then calls selectMode with 3 and 3. ToolClickListener passes 3 and
        // 1.
        activity.selectMode(3, 3);
    }
}
