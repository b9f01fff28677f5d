/*
 * Uses the same confirm layout as the delete dialog, worded for setting a wallpaper. The path is
 * held until the user answers: yes starts a WallpaperTask on it, and no only dismisses.
 */
package app.makeover.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import lib.makeup.editor.base.common.util.WallpaperTask;

/**
 * Asks before setting the image at path as the wallpaper; yes runs WallpaperTask.
 */
public class PathDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    /**
     * Handed to WallpaperTask unchanged on yes; nothing here checks that it exists.
     */
    public final String path;

    public PathDialog(Activity activity, String path) {
        super(activity);
        this.activity = activity;
        this.path = path;
        setContentView(R.layout.makeovers_dialog_confirm);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.makeovers_set_wallpaper_confirm);
        findViewById(R.id.btn_dialog_yes).setOnClickListener(this);
        findViewById(R.id.btn_dialog_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the button is checked, so either choice closes the dialog.
        dismiss();
        if (v.getId() == R.id.btn_dialog_yes) {
            new WallpaperTask(activity, true).execute(path);
        }
    }
}
