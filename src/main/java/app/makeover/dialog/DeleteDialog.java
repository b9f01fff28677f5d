/*
 * A confirm dialog built from the shared confirm layout and worded as a delete question. Either
 * button dismisses it, and only yes asks the viewer activity to delete its current file.
 */
package app.makeover.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversOverviewsActivity;

/**
 * Asks before deleting the viewer's current file; yes calls deleteCurrentFile().
 */
public class DeleteDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;

    /**
     * activity must be a MakeOversOverviewsActivity, since onClick casts it and a yes tap would
     * otherwise throw ClassCastException.
     */
    public DeleteDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.makeovers_dialog_confirm);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.makeovers_doyouwanttodelete);
        findViewById(R.id.btn_dialog_yes).setOnClickListener(this);
        findViewById(R.id.btn_dialog_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_dialog_yes) {
            ((MakeOversOverviewsActivity) activity).deleteCurrentFile();
        }
    }
}
