package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.makeover.effects.ImageScaleListener;

/**
 * The viewer's page image: two fingers zoom it (1x to 4x), one finger drags it while zoomed.
 * While zoomed the pager does not take the drag for a swipe.
 */
public class ImageTouchView extends ImageView {

    public static final float MAX_SCALE = 4f;

    public final ScaleGestureDetector scaleDetector;
    public float scale = 1f;
    public float lastX, lastY;

    public ImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            float maxX = getWidth() * (scale - 1) / 2, maxY = getHeight() * (scale - 1) / 2;
            setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + event.getRawX() - lastX)));
            setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + event.getRawY() - lastY)));
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
