/*
 * Preset button on the beautify screen: it runs the pre-menu step, shows the preset's title and
 * subtitle in the activity's header, and applies effect code 5 with the preset's value.
 */
package app.makeover.effects;

import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class BeautifyPresetClickListener implements android.view.View.OnClickListener {

    public final MakeOversBeautifyActivity activity;
    /**
     * The three arrays are parallel and indexed by position, so each must be longer than position
     * or a click throws ArrayIndexOutOfBoundsException. With position 2, a click shows titles[2]
     * and subtitles[2] and applies values[2].
     */
    public final String[] titles;
    public final int position;
    public final String[] subtitles;
    public final int[] values;

    public BeautifyPresetClickListener(MakeOversBeautifyActivity activity, String[] titles, int position, String[] subtitles, int[] values) {
        this.activity = activity;
        this.titles = titles;
        this.position = position;
        this.subtitles = subtitles;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        activity.beforeMenuAction();
        MakeOversBeautifyActivity.getTitleText(activity).setText(titles[position]);
        MakeOversBeautifyActivity.getSubtitleText(activity).setText(subtitles[position]);
        activity.applyEffect(5, values[position]);
    }
}
