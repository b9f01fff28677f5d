package app.util;

import android.view.View;

/**
 * Posted by ViewAnimator.showBriefly: hides the view again.
 */
public class HideViewRunnable implements Runnable {

    private final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
