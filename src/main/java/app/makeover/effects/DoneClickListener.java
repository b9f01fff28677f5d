/*
 * Finishes editing. A tap clears any selection, sets the activity's done flag through setDone,
 * asks the activity to save the result, and shows a short "Done" toast.
 */
package app.makeover.effects;

import android.view.View;
import android.widget.Toast;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class DoneClickListener implements View.OnClickListener {

    public final MakeOversBeautifyActivity activity;

    public DoneClickListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearSelection();
        MakeOversBeautifyActivity.setDone(activity, true);
        activity.saveResult(true);
        Toast.makeText(MakeOversBeautifyActivity.appContext, "Done", Toast.LENGTH_SHORT).show();
    }
}
