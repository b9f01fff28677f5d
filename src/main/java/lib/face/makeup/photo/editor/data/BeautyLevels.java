package lib.face.makeup.photo.editor.data;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import app.drawable.DrawableIds;

/**
 * The camera's beauty levels: one button in the capture layout and one sign icon per level,
 * level 0 (none) first.
 */
public class BeautyLevels {

    public static int[] getLevelButtonIds() {
        return new int[] {R.id.makeovers_btn_level0, R.id.makeovers_btn_level1, R.id.makeovers_btn_level2,
                R.id.makeovers_btn_level3, R.id.makeovers_btn_level4};
    }

    public static int[] getLevelSignIcons() {
        return new int[] {DrawableIds.makeovers_icon_beauty_num0, DrawableIds.makeovers_icon_beauty_num1,
                DrawableIds.makeovers_icon_beauty_num2, DrawableIds.makeovers_icon_beauty_num3,
                DrawableIds.makeovers_icon_beauty_num4};
    }
}
