/*
 * Holds one overlay's bitmap, its view-space bounds and its alpha. draw renders it on screen, and
 * draw(Canvas, Matrix) renders it into another space. A touch gesture is a sequence: onTouchDown
 * chooses resizing or moving from where the finger lands, each onTouchMove applies the change
 * since the previous point (lastX/lastY), and onTouchUp ends it. Gestures take effect only while
 * editing is set and a bitmap is present.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * An overlay bitmap drawn into bounds (view space) with an alpha. While editing, it can be moved
 * by dragging inside it and resized by dragging its bottom-right handle.
 */
public class LayerControl {
    /**
     * Always kept ordered (left <= right, top <= bottom) by setBounds; the drag code changes only
     * right and bottom.
     */
    public Bitmap bitmap;
    public RectF bounds = new RectF();
    public int alpha = 255;
    public boolean keepRatio, movable = true, resizable = true;
    public boolean showFrame = true, showCentre, showResize = true;
    /**
     * moving and resizing are never both true; setEditing(false), clear and onTouchUp reset both.
     */
    public boolean editing, moving, resizing;
    public float lastX, lastY;
    /**
     * The grab distance around the bottom-right corner, and also the minimum width and height when
     * resizing.
     */
    public float handleRadius = 24f;
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LayerControl() {
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOptions(boolean keepRatio, boolean movable, boolean resizable) {
        this.keepRatio = keepRatio;
        this.movable = movable;
        this.resizable = resizable;
    }

    public void setHandleOptions(boolean showFrame, boolean showCentre, boolean showResize) {
        this.showFrame = showFrame;
        this.showCentre = showCentre;
        this.showResize = showResize;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * With fit, the bounds take the bitmap's aspect ratio, keeping their centre and width.
     */
    public void setBitmap(Bitmap bitmap, boolean fit) {
        this.bitmap = bitmap;
        // For example, bounds 200 wide with a 400x300 bitmap give h = 200*300/400 = 150 around the
        // old centre. Left and right are kept.
        if (fit && bitmap != null && bounds.width() > 0) {
            float h = bounds.width() * bitmap.getHeight() / bitmap.getWidth();
            float cy = bounds.centerY();
            bounds.top = cy - h / 2;
            bounds.bottom = cy + h / 2;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isEmpty() {
        return bitmap == null;
    }

    public void setBounds(float left, float top, float right, float bottom) {
        // Accepts corners in any order and normalises them.
        bounds.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    public void draw(Canvas canvas) {
        if (bitmap == null) return;
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, null, bounds, paint);
        if (!editing) return;
        if (showFrame) canvas.drawRect(bounds, framePaint);
        if (showCentre) canvas.drawCircle(bounds.centerX(), bounds.centerY(), 4f, framePaint);
        // The handle is drawn at half the grab radius; a touch still counts up to handleRadius
        // away.
        if (showResize) canvas.drawCircle(bounds.right, bounds.bottom, handleRadius / 2, framePaint);
    }

    /**
     * Draws the bitmap only, with the bounds mapped by matrix (view space to image space when
     * drawing into the photo).
     */
    public void draw(Canvas canvas, Matrix matrix) {
        if (bitmap == null) return;
        // A new rect, so the stored bounds stay in view space.
        RectF r = new RectF();
        matrix.mapRect(r, bounds);
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, null, r, paint);
    }

    /**
     * Moves the bounds from under oldBase to under newBase.
     */
    public void transform(Matrix oldBase, Matrix newBase) {
        try {
            Matrix m = new Matrix();
            // Maps back out of the old base, then into the new one.
            oldBase.invert(m);
            m.postConcat(newBase);
            m.mapRect(bounds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        bitmap = null;
        moving = resizing = false;
    }

    public void saveFrom(LayerControl other) {
        copyFrom(other);
    }

    public void restoreFrom(LayerControl other) {
        copyFrom(other);
    }

    public void copyFrom(LayerControl other) {
        // Shares the other control's bitmap object; only the bounds values are copied.
        bitmap = other.bitmap;
        bounds.set(other.bounds);
        alpha = other.alpha;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        if (!editing) moving = resizing = false;
    }

    public void onTouchDown(float x, float y) {
        moving = resizing = false;
        if (!editing || bitmap == null) return;
        // The resize handle is checked first, since the corner also lies on the bounds where a
        // move would match.
        if (resizable && Math.hypot(x - bounds.right, y - bounds.bottom) < handleRadius) {
            resizing = true;
        } else if (movable && bounds.contains(x, y)) {
            moving = true;
        }
        // Recorded even when the touch starts neither gesture, so the next move starts from this
        // point.
        lastX = x;
        lastY = y;
    }

    public void onTouchMove(float x, float y) {
        if (moving) {
            bounds.offset(x - lastX, y - lastY);
        } else if (resizing) {
            // For example, width 100 dragged right by 30 becomes 130, and never less than 24. With
            // keepRatio, a 100x50 box then gets height 130*50/100 = 65. The top-left corner stays
            // fixed.
            float w = Math.max(bounds.width() + x - lastX, handleRadius);
            float h = keepRatio ? w * bounds.height() / bounds.width() : Math.max(bounds.height() + y - lastY, handleRadius);
            bounds.right = bounds.left + w;
            bounds.bottom = bounds.top + h;
        }
        lastX = x;
        lastY = y;
    }

    public void onTouchUp() {
        moving = resizing = false;
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isResizing() {
        return resizing;
    }
}
