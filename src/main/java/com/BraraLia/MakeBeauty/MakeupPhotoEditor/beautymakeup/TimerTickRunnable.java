package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup;

import android.view.View;

/**
 * One second of MakeOversTimerView's countdown: shows the seconds left and posts itself again, or
 * hides the view and tells the listener at the end.
 */
public class TimerTickRunnable implements Runnable {

    private final MakeOversTimerView view;

    public TimerTickRunnable(MakeOversTimerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.seconds--;
        if (view.seconds > 0) {
            view.show();
            view.handler.postDelayed(this, 1000);
        } else {
            view.setVisibility(View.GONE);
            if (view.timerListener != null) view.timerListener.onTimerFinished();
        }
    }
}
