package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import app.ads.ResourceUtils;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

/**
 * Base of the helpers that draw textures from the packed resource into the photo at face
 * landmarks (image space). Each layer (1..5) keeps its texture path, item index, strength (0~100)
 * and tint. A tool session runs from setMode to finishEditing: every change redraws the layer
 * over the photo as it was when the view opened the tool (its snapshot), which the view puts back
 * when the tool is cancelled.
 */
public abstract class PartEditor {
    public MakeOversScossView photoView;
    public float[] landmarks;
    /**
     * The layer of the open session, -1 when none is open.
     */
    public int mode = -1;
    public boolean editing;
    public String[] paths = new String[6];
    public int[] tids = new int[6];
    public int[] values = {60, 60, 60, 60, 60, 60};
    public int[] tints = new int[6];
    public float[] offsetX = new float[6], offsetY = new float[6];
    /**
     * {tid, value, tint} of the session's layer at setMode, and its path, for finishEditing(false).
     */
    public int[] savedState = new int[3];
    public String savedPath;
    public float downX, downY;
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PartEditor(MakeOversScossView photoView) {
        this.photoView = photoView;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
    }

    /**
     * Where the texture of a layer goes: boxes of 6 floats each {centre x, centre y, width, height,
     * angle (radians), mirrored (1) or not (0)}, in photo pixels.
     */
    public abstract float[] getBoxes(int layer);

    /**
     * The layer a tool mode works on.
     */
    public int layerFor(int mode) {
        return mode;
    }

    public float lx(int i) {
        return landmarks[2 * i];
    }

    public float ly(int i) {
        return landmarks[2 * i + 1];
    }

    public float dist(int i, int j) {
        return (float) Math.hypot(lx(j) - lx(i), ly(j) - ly(i));
    }

    public float angle(int i, int j) {
        return (float) Math.atan2(ly(j) - ly(i), lx(j) - lx(i));
    }

    /**
     * A box centred on the mean of landmarks from..to, shifted along the box's own down direction
     * by shift (negative is up).
     */
    public void putBox(float[] out, int at, int from, int to, float w, float h, float angle, float shift, boolean mirror) {
        float cx = 0, cy = 0;
        for (int i = from; i <= to; i++) {
            cx += lx(i);
            cy += ly(i);
        }
        cx /= to - from + 1;
        cy /= to - from + 1;
        out[at] = cx - (float) Math.sin(angle) * shift;
        out[at + 1] = cy + (float) Math.cos(angle) * shift;
        out[at + 2] = w;
        out[at + 3] = h;
        out[at + 4] = angle;
        out[at + 5] = mirror ? 1 : 0;
    }

    public void setLandmarks(float[] landmarks) {
        this.landmarks = landmarks;
        offsetX = new float[6];
        offsetY = new float[6];
    }

    /**
     * Sets a layer and draws it into the photo as it is now (no session).
     */
    public void applyLayer(int layer, int tid, String path, int val, int tint) {
        paths[layer] = path;
        tids[layer] = tid;
        values[layer] = val;
        tints[layer] = tint;
        drawLayer(photoView.bitmap, layer);
        photoView.postInvalidate();
    }

    /**
     * Draws the layer's texture into dst at its boxes, with alpha from its strength.
     */
    public void drawLayer(Bitmap dst, int layer) {
        try {
            if (landmarks == null || paths[layer] == null) return;
            Bitmap tex = ResourceUtils.loadBitmap(paths[layer], 1);
            float[] boxes = getBoxes(layer);
            for (int i = 0; i + 5 < boxes.length; i += 6) {
                drawTexture(dst, tex, boxes[i] + offsetX[layer], boxes[i + 1] + offsetY[layer], boxes[i + 2], boxes[i + 3],
                        boxes[i + 4], boxes[i + 5] > 0, values[layer] * 255 / 100, tints[layer]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws tex into dst over a box (centre, size, angle), optionally mirrored left-right,
     * blending each texel by its alpha times alpha/255. A non-zero tint replaces the texel's
     * colour (its alpha is kept).
     */
    public static void drawTexture(Bitmap dst, Bitmap tex, float cx, float cy, float w, float h, float angle,
                                   boolean mirror, int alpha, int tint) {
        if (dst == null || tex == null || w < 1 || h < 1 || alpha <= 0) return;
        int tw = tex.getWidth(), th = tex.getHeight();
        int[] src = new int[tw * th];
        tex.getPixels(src, 0, tw, 0, 0, tw, th);
        float r = (float) Math.hypot(w, h) / 2;
        int x0 = Math.max(0, (int) (cx - r)), y0 = Math.max(0, (int) (cy - r));
        int x1 = Math.min(dst.getWidth(), (int) (cx + r) + 1), y1 = Math.min(dst.getHeight(), (int) (cy + r) + 1);
        if (x1 <= x0 || y1 <= y0) return;
        int bw = x1 - x0, bh = y1 - y0;
        int[] px = new int[bw * bh];
        dst.getPixels(px, 0, bw, x0, y0, bw, bh);
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        for (int y = 0; y < bh; y++) {
            for (int x = 0; x < bw; x++) {
                float dx = x0 + x + 0.5f - cx, dy = y0 + y + 0.5f - cy;
                float u = (dx * cos + dy * sin) / w + 0.5f, v = (dy * cos - dx * sin) / h + 0.5f;
                if (u < 0 || u >= 1 || v < 0 || v >= 1) continue;
                if (mirror) u = 0.999f - u;
                int s = src[(int) (v * th) * tw + (int) (u * tw)];
                int a = Color.alpha(s) * alpha / 255;
                if (a == 0) continue;
                if (tint != 0) s = tint;
                int d = px[y * bw + x];
                px[y * bw + x] = Color.argb(Color.alpha(d),
                        Color.red(d) + (Color.red(s) - Color.red(d)) * a / 255,
                        Color.green(d) + (Color.green(s) - Color.green(d)) * a / 255,
                        Color.blue(d) + (Color.blue(s) - Color.blue(d)) * a / 255);
            }
        }
        dst.setPixels(px, 0, bw, x0, y0, bw, bh);
    }

    /**
     * Puts back the photo as it was when the tool opened and draws the session's layer over it.
     */
    public void redraw() {
        if (photoView.snapshot == null || mode < 0) return;
        photoView.copyInto(photoView.snapshot);
        drawLayer(photoView.bitmap, mode);
        photoView.postInvalidate();
    }

    /**
     * Opens a session on the mode's layer. x = strength %, y = selected item index (0 = none).
     */
    public Point setMode(int newMode) {
        mode = layerFor(newMode);
        savedState[0] = tids[mode];
        savedState[1] = values[mode];
        savedState[2] = tints[mode];
        savedPath = paths[mode];
        return new Point(values[mode], paths[mode] == null ? 0 : tids[mode]);
    }

    /**
     * Item 0 takes the layer off; any other item's texture is drawn at the layer.
     */
    public void onToolChanged(MakeOversBeautifyActivity.EffectItem item) {
        if (mode < 0) return;
        paths[mode] = item.index == 0 ? null : item.path;
        tids[mode] = item.index;
        redraw();
    }

    public void applyValue(int which, int value) {
        if (mode < 0) return;
        values[mode] = Math.max(value, 0);
        redraw();
    }

    /**
     * true keeps the layer as it is now, false puts it back as it was at setMode (the view puts
     * back the photo). Either way the session ends.
     */
    public void finishEditing(boolean keep) {
        if (!keep && mode >= 0) {
            paths[mode] = savedPath;
            tids[mode] = savedState[0];
            values[mode] = savedState[1];
            tints[mode] = savedState[2];
        }
        mode = -1;
        editing = false;
        photoView.postInvalidate();
    }

    public void setEditing(boolean enabled) {
        editing = enabled;
        photoView.postInvalidate();
    }

    /**
     * While a session is open and editing is on, the frames of the layer's boxes are drawn.
     */
    public void draw(Canvas canvas) {
        if (mode < 0 || !editing || landmarks == null || paths[mode] == null) return;
        float[] boxes = getBoxes(mode);
        for (int i = 0; i + 5 < boxes.length; i += 6) {
            canvas.save();
            canvas.concat(photoView.getPhotoMatrix());
            canvas.translate(boxes[i] + offsetX[mode], boxes[i + 1] + offsetY[mode]);
            canvas.rotate((float) Math.toDegrees(boxes[i + 4]));
            canvas.drawRect(-boxes[i + 2] / 2, -boxes[i + 3] / 2, boxes[i + 2] / 2, boxes[i + 3] / 2, framePaint);
            canvas.restore();
        }
    }

    /**
     * While a session is open and editing is on, a drag moves the layer by the same distance in
     * the photo; it is redrawn when the finger lifts.
     */
    public void onTouchEvent(MotionEvent event) {
        if (mode < 0 || !editing) return;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Matrix invert = new Matrix();
            photoView.getPhotoMatrix().invert(invert);
            float[] d = {event.getX() - downX, event.getY() - downY};
            invert.mapVectors(d);
            offsetX[mode] += d[0];
            offsetY[mode] += d[1];
            redraw();
        }
    }
}
