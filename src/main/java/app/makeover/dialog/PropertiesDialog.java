/*
 * Reuses the confirm layout as an info box. The constructor reads the file's name, parent folder,
 * size, last-modified time and three flags once, and joins them into one multi-line message with
 * labels from string resources. It then turns the yes button into a close button and hides the no
 * button. The shown values are a snapshot taken when the dialog is built and are not refreshed.
 */
package app.makeover.dialog;

import android.app.Dialog;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversOverviewsActivity;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * Shows a file's name, folder, size, modified date and read/write/hidden flags.
 */
public class PropertiesDialog extends Dialog implements View.OnClickListener {

    public PropertiesDialog(MakeOversOverviewsActivity activity, File file) {
        super(activity);
        setContentView(R.layout.makeovers_dialog_confirm);
        setTitle(R.string.makeovers_properties);
        // For a file that does not exist, length and lastModified return 0, so the size shows as
        // zero bytes and the date as the epoch. A file with no parent prints null for the
        // location.
        String text = activity.getString(R.string.makeovers_file) + file.getName()
                + "\n" + activity.getString(R.string.makeovers_file_info_location) + file.getParent()
                + "\n" + activity.getString(R.string.makeovers_file_info_size)
                + Formatter.formatFileSize(activity, file.length())
                + "\n" + activity.getString(R.string.makeovers_file_info_modified)
                + DateFormat.getDateTimeInstance().format(new Date(file.lastModified()))
                + "\n" + activity.getString(R.string.makeovers_file_info_canread) + yesNo(activity, file.canRead())
                + "\n" + activity.getString(R.string.makeovers_file_info_canwrite) + yesNo(activity, file.canWrite())
                + "\n" + activity.getString(R.string.makeovers_file_info_ishidden) + yesNo(activity, file.isHidden());
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(text);
        TextView close = findViewById(R.id.btn_dialog_yes);
        close.setText(R.string.makeovers_close);
        close.setOnClickListener(this);
        // With no hidden, one button is left, and its click only dismisses.
        findViewById(R.id.btn_dialog_no).setVisibility(View.GONE);
    }

    public static String yesNo(MakeOversOverviewsActivity activity, boolean value) {
        return activity.getString(value ? R.string.makeovers_yes : R.string.makeovers_no);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
