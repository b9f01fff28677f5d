/*
 * Copies four layout resource ids from the generated R class into public int constants, so code in
 * this package can refer to these layouts through one small class.
 */
package app.drawable;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

/**
 * Layout ids, taken from R.
 */
public final class MakeoversLayoutIds {
    public static final int makeovers_activity_capture = R.layout.makeovers_activity_capture;
    public static final int makeovers_activity_cut_img = R.layout.makeovers_activity_cut_img;
    public static final int makeovers_camera_help_dialog = R.layout.makeovers_camera_help_dialog;
    public static final int makeovers_dialog_loading = R.layout.makeovers_dialog_loading;
}
