/*
 * Drives the effect intensity from the seek bar. While the user drags, the value is shown in a
 * label and sent to previewIntensity. On release the label is hidden and the final value is set
 * with setIntensity.
 */
package app.makeover.effects;

import android.view.View;
import android.widget.SeekBar;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MakeOversBeautifyActivity activity;

    public IntensitySeekListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes not made by the user are ignored, so they neither show the label nor update the
        // preview.
        if (!fromUser) return;
        MakeOversBeautifyActivity.getProgressLabel(activity).setText("" + progress);
        MakeOversBeautifyActivity.getProgressLabel(activity).setVisibility(View.VISIBLE);
        MakeOversBeautifyActivity.getPreview(activity).previewIntensity(0, progress);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is read from the bar itself because this callback receives no progress
        // argument.
        int progress = seekBar.getProgress();
        MakeOversBeautifyActivity.getProgressLabel(activity).setVisibility(View.GONE);
        MakeOversBeautifyActivity.getPreview(activity).setIntensity(0, progress);
    }
}
