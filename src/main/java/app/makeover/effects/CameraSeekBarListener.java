/*
 * Ties the seek bar to the whiten value. Each user drag stores the progress in the activity and
 * passes it to the current filter's intensity. The value is written to preferences only once the
 * drag ends.
 */
package app.makeover.effects;

import android.widget.SeekBar;

import app.ads.PrefsUtils;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Seek bar change listener for beautification intensity.
 */
public class CameraSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final MakeOversCameraStickerActivity activity;

    public CameraSeekBarListener(MakeOversCameraStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code, such as restoring the saved value, are skipped, so they neither
        // touch the filter nor count as a user edit.
        if (!fromUser) return;
        MakeOversCameraStickerActivity.setWhitenValue(activity, progress);
        // When no filter is active, only the stored value changes.
        if (MakeOversCameraStickerActivity.getCurrentFilter(activity) != null) {
            MakeOversCameraStickerActivity.getCurrentFilter(activity).setIntensity(MakeOversCameraStickerActivity.getWhitenValue(activity));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Stored under "Camera_Whiten_Value", which onCreate reads back into the bar.
        PrefsUtils.putIntPref("Camera_Whiten_Value", progress);
    }
}
