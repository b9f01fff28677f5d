package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides panels in and out and shows a view for a short time.
 */
public final class ViewAnimator {

    public enum Direction {
        BOTTOM
    }

    private ViewAnimator() {
    }

    /** Makes the view visible and slides it in from the given edge. */
    public static void slideIn(View view, long durationMs, Direction from) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(slide(0f, 1f, durationMs));
    }

    /** Slides the view out to the given edge and hides it. */
    public static void slideOut(View view, long durationMs, Direction to) {
        view.startAnimation(slide(1f, 0f, durationMs));
        view.setVisibility(View.GONE);
    }

    /** Shows the view, then hides it again after the given time. */
    public static void showBriefly(View view, int durationMs) {
        view.setVisibility(View.VISIBLE);
        view.postDelayed(new HideViewRunnable(view), durationMs);
    }

    private static Animation slide(float fromVisible, float toVisible, long durationMs) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f - fromVisible, Animation.RELATIVE_TO_SELF, 1f - toVisible);
        animation.setDuration(durationMs);
        return animation;
    }
}
