/*
 * Gathers view ids of the capture, edit and crop layouts into one class of constants. Each field
 * holds exactly the int of the R.id entry with the same name, so comparing a clicked view's id
 * with a field here gives the same answer as comparing it with R.id. The class has no methods and
 * no state beyond these values.
 */
package lib.face.makeup.photo.editor;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

/**
 * View ids of the capture and crop layouts, taken from R.
 */
public final class MakeoversIds {
    public static final int makeovers_btn_cam_info = R.id.makeovers_btn_cam_info;
    public static final int makeovers_btn_capture = R.id.makeovers_btn_capture;
    public static final int makeovers_btn_compare = R.id.makeovers_btn_compare;
    public static final int makeovers_btn_crop = R.id.makeovers_btn_crop;
    /**
     * The crop suffixes share their naming with the cut screen's listeners: CutCrop00ClickListener
     * sets the free mode, CutCrop11 the 1:1 ratio, CutCrop34 the 3:4 ratio and CutCropXY the
     * photo's own ratio.
     */
    public static final int makeovers_btn_crop00 = R.id.makeovers_btn_crop00;
    public static final int makeovers_btn_crop11 = R.id.makeovers_btn_crop11;
    public static final int makeovers_btn_crop34 = R.id.makeovers_btn_crop34;
    public static final int makeovers_btn_crop46 = R.id.makeovers_btn_crop46;
    public static final int makeovers_btn_crop_xy = R.id.makeovers_btn_crop_xy;
    /**
     * fliph and flipv share their naming with CutFlipHorizontalClickListener and
     * CutFlipVerticalClickListener, which replace and recycle the current bitmap.
     */
    public static final int makeovers_btn_fliph = R.id.makeovers_btn_fliph;
    public static final int makeovers_btn_flipv = R.id.makeovers_btn_flipv;
    public static final int makeovers_btn_homepage = R.id.makeovers_btn_homepage;
    public static final int makeovers_btn_rot_r = R.id.makeovers_btn_rot_r;
    public static final int makeovers_btn_rotl = R.id.makeovers_btn_rotl;
    public static final int makeovers_btn_switch = R.id.makeovers_btn_switch;
    public static final int makeovers_btn_timer = R.id.makeovers_btn_timer;
    public static final int makeovers_camera_layout = R.id.makeovers_camera_layout;
    public static final int makeovers_img_be_sign = R.id.makeovers_img_be_sign;
    public static final int makeovers_sb_whiten = R.id.makeovers_sb_whiten;
    public static final int makeovers_timer_view = R.id.makeovers_timer_view;
    public static final int makeovers_tview_message = R.id.makeovers_tview_message;
    public static final int makeovers_view_back = R.id.makeovers_view_back;
    /**
     * The five beauty level buttons are not listed here; BeautyLevels.getLevelButtonIds reads them
     * from R directly, level 0 first.
     */
    public static final int makeovers_view_beauty = R.id.makeovers_view_beauty;
    public static final int makeovers_view_beauty_bar = R.id.makeovers_view_beauty_bar;
    public static final int makeovers_view_edit_tool = R.id.makeovers_view_edit_tool;
    public static final int makeovers_view_filter = R.id.makeovers_view_filter;
    public static final int makeovers_view_filter_bar = R.id.makeovers_view_filter_bar;
    public static final int makeovers_view_filter_box = R.id.makeovers_view_filter_box;
    public static final int makeovers_view_photo_layout = R.id.makeovers_view_photo_layout;
    public static final int makeovers_view_sticker = R.id.makeovers_view_sticker;
    public static final int makeovers_view_sticker_bar = R.id.makeovers_view_sticker_bar;
}
