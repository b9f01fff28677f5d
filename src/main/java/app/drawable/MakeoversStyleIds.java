package app.drawable;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

/**
 * Style ids, taken from R.
 */
public final class MakeoversStyleIds {
    public static final int makeovers_dialog_style = R.style.makeovers_dialog_style;
}
