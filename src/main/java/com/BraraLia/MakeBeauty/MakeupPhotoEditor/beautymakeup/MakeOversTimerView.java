package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Counts down once a second on the main looper, showing the seconds left, and tells its
 * listener of each second and of the end. Hidden when not counting.
 */
public class MakeOversTimerView extends TextView {

    public interface TimerListener {
        void onTimerFinished();

        void onTimerTick(int seconds);
    }

    public TimerListener timerListener;
    public int seconds;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable tick = new TimerTickRunnable(this);

    public MakeOversTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimerListener(TimerListener listener) {
        timerListener = listener;
    }

    /**
     * Starts again from the given seconds if a countdown is already running.
     */
    public void startCountdown(int s) {
        handler.removeCallbacks(tick);
        seconds = s;
        setVisibility(View.VISIBLE);
        show();
        handler.postDelayed(tick, 1000);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        setVisibility(View.GONE);
    }

    void show() {
        setText(String.valueOf(seconds));
        if (timerListener != null) timerListener.onTimerTick(seconds);
    }
}
