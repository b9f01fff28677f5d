package app.makeover.effects;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.VerticalSeekBar;

/**
 * The editor's vertical intensity bar reports its own drags; they reach the seek listener as user
 * changes.
 */
public class IntensityBarListener implements VerticalSeekBar.OnProgressChangeListener {

    public final VerticalSeekBar bar;
    public final IntensitySeekListener seekListener;

    public IntensityBarListener(VerticalSeekBar bar, IntensitySeekListener seekListener) {
        this.bar = bar;
        this.seekListener = seekListener;
    }

    @Override
    public void onProgressMoved(int value) {
        seekListener.onProgressChanged(bar, value, true);
    }

    @Override
    public void onProgressReleased(int value) {
        seekListener.onStopTrackingTouch(bar);
    }
}
