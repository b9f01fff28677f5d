package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop view of the cut screen, built in code. It shows the bitmap fitted to the view and a crop
 * rectangle, kept in bitmap pixels, that the user moves or resizes by a corner through
 * handleTouch. Every mode but the free one keeps the rectangle's width:height ratio.
 */
public class MakeOversCropView extends View {

    /** Modes for setCropMode: free, 1:1, 3:4, the photo's own x:y ratio, 4:6 (width:height). */
    public static final int CROP_FREE = 0;
    public static final int CROP_1_1 = 1;
    public static final int CROP_3_4 = 2;
    public static final int CROP_XY = 3;
    public static final int CROP_4_6 = 4;

    /** Corner grab distance and the smallest side, in view pixels. */
    private static final float TOUCH_SIZE = 40f;
    private static final float MIN_SIZE = 40f;

    public Bitmap bitmap = null;
    public int cropMode = CROP_FREE;
    public final RectF cropRect = new RectF();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    // -1 nothing, 0..3 the corner dragged (bit 1: right, bit 2: bottom), 4 the whole rectangle
    private int dragMode = -1;
    private float lastX, lastY;

    public MakeOversCropView(Context context) {
        super(context);
    }

    /** Shows the bitmap with the largest rectangle of the current mode. */
    public void setBitmap(Bitmap bm) {
        bitmap = bm;
        resetCrop();
        invalidate();
    }

    public void setCropMode(int mode) {
        cropMode = mode;
        resetCrop();
        invalidate();
    }

    /** The crop rectangle in bitmap pixels, for the confirm step. */
    public Rect getCropRect() {
        Rect rect = new Rect();
        cropRect.round(rect);
        return rect;
    }

    /** Width / height kept by the mode; 0 for free. */
    private float getRatio() {
        switch (cropMode) {
            case CROP_1_1: return 1f;
            case CROP_3_4: return 3f / 4f;
            case CROP_XY: return (float) bitmap.getWidth() / bitmap.getHeight();
            case CROP_4_6: return 4f / 6f;
            default: return 0f;
        }
    }

    /** The largest centred rectangle of the mode's ratio inside the bitmap. */
    private void resetCrop() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float ratio = getRatio();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = (bitmap.getWidth() - w) / 2;
        float top = (bitmap.getHeight() - h) / 2;
        cropRect.set(left, top, left + w, top + h);
    }

    /** Bitmap to view pixels, the bitmap fitted and centred. */
    private float getScale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0) {
            return;
        }
        float scale = getScale();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        canvas.save();
        canvas.translate((getWidth() - bw * scale) / 2, (getHeight() - bh * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Shade what is cut away, then outline the rectangle and mark its corners.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, bw, cropRect.top, paint);
        canvas.drawRect(0, cropRect.bottom, bw, bh, paint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, bw, cropRect.bottom, paint);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(cornerX(i), cornerY(i), 8 / scale, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 / scale);
        canvas.drawRect(cropRect, paint);
        canvas.restore();
    }

    private float cornerX(int corner) {
        return (corner & 1) == 0 ? cropRect.left : cropRect.right;
    }

    private float cornerY(int corner) {
        return (corner & 2) == 0 ? cropRect.top : cropRect.bottom;
    }

    /**
     * Takes a touch in window coordinates (as the activity gets it): a press near a corner drags
     * that corner, a press inside moves the rectangle, always within the bitmap.
     */
    public void handleTouch(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        int[] loc = new int[2];
        getLocationInWindow(loc);
        float scale = getScale();
        float x = (event.getX() - loc[0] - (getWidth() - bitmap.getWidth() * scale) / 2) / scale;
        float y = (event.getY() - loc[1] - (getHeight() - bitmap.getHeight() * scale) / 2) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = -1;
                for (int i = 3; i >= 0 && dragMode < 0; i--) {
                    if (Math.abs(x - cornerX(i)) <= TOUCH_SIZE / scale && Math.abs(y - cornerY(i)) <= TOUCH_SIZE / scale) {
                        dragMode = i;
                    }
                }
                if (dragMode < 0 && cropRect.contains(x, y)) {
                    dragMode = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 4) {
                    cropRect.offset(Math.max(-cropRect.left, Math.min(x - lastX, bitmap.getWidth() - cropRect.right)),
                            Math.max(-cropRect.top, Math.min(y - lastY, bitmap.getHeight() - cropRect.bottom)));
                } else if (dragMode >= 0) {
                    dragCorner(dragMode, x, y, MIN_SIZE / scale);
                }
                invalidate();
                break;
            default:
                dragMode = -1;
        }
        lastX = x;
        lastY = y;
    }

    /** Moves a corner towards (x, y); the opposite corner stays and the mode's ratio is kept. */
    private void dragCorner(int corner, float x, float y, float minSize) {
        boolean right = (corner & 1) != 0;
        boolean bottom = (corner & 2) != 0;
        float fixedX = right ? cropRect.left : cropRect.right;
        float fixedY = bottom ? cropRect.top : cropRect.bottom;
        float maxW = right ? bitmap.getWidth() - fixedX : fixedX;
        float maxH = bottom ? bitmap.getHeight() - fixedY : fixedY;
        float w = Math.max(Math.min(right ? x - fixedX : fixedX - x, maxW), Math.min(minSize, maxW));
        float h = Math.max(Math.min(bottom ? y - fixedY : fixedY - y, maxH), Math.min(minSize, maxH));
        float ratio = getRatio();
        if (ratio > 0) {
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        float newX = right ? fixedX + w : fixedX - w;
        float newY = bottom ? fixedY + h : fixedY - h;
        cropRect.set(Math.min(fixedX, newX), Math.min(fixedY, newY), Math.max(fixedX, newX), Math.max(fixedY, newY));
    }
}
