/*
 * Builds two outlines of x,y points from a face landmark array and draws them as blurred, filled
 * contours with draggable control points. The same outlines bound a shape used either to whiten
 * the photo through a native call or to frame a mirrored pair of bitmap layers, chosen by mode 1,
 * 2 or 3. setLandmarks copies image-space landmarks and updateBaseMatrix maps them into view
 * space; transform re-maps them on zoom or pan, while whitenTeeth and drawWithMatrix move them to
 * image space and back. Touch runs selectPointAt, then dragPoint, then commitDrag. setMode saves
 * state that finishEditing(false) restores.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.ads.AppUtils;
import app.ads.BitmapRotator;
import app.ads.ResourceUtils;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;
import com.yubitu.android.YouFace.NativeFunc;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Points are held in view space between calls, so any method that needs image coordinates must map
 * them back before use and forward again afterwards.
 */
public class FaceShapeEditor {

    public boolean idle = true;
    /**
     * View position of the last ACTION_DOWN; dragPoint measures its offset from here.
     */
    public PointF touchDown = new PointF();
    public MakeOversScossView photoView;
    /**
     * Base radius of the control-point rings before zoom scaling. init sets it to 3 dp, and being
     * static it is shared by every instance.
     */
    public static float touchRadius = 10f;

	public Paint contourPaint;
	public Paint shadowPaint, strokePaint, bitmapPaint, dotPaint;
	/**
	 * -1 means no tool is open. setMode and startContourEdit set it, and finishEditing resets it
	 * to -1.
	 */
	public int mode = -1;// contour=1, teeth 2, eye&mouth 3
	/**
	 * Flattened x,y pairs. setLandmarks fills 12 points here; index k is at [2k] and [2k+1].
	 */
	public float[] leftPoints = null;
	/**
	 * Flattened x,y pairs, 10 points after setLandmarks. Its four anchors share landmarks with the
	 * left anchors.
	 */
	public float[] rightPoints = null;
	/**
	 * Paint alpha on a 0..85 scale, as produced by setAlphaPercent.
	 */
	public int contourAlpha = 0;
	/**
	 * 0 means no contour colour is chosen, and draw then skips the contours.
	 */
	public int contourColor = 0;
	public int whitenLevel = 0;
	/**
	 * Overlay layer alpha, 0..255.
	 */
	public int bitmapAlpha = 150;
	
	/**
	 * Index of the loaded overlay image; 0 after tool item 0 clears the layers.
	 */
	public int imageId = -1;

	/**
	 * Index into MakeupData.colorValues; -1 means none is chosen.
	 */
	public int selectedIndex = -1;
	public Bitmap whitenBitmap = null;
	public LayerControl leftLayer;
	public LayerControl rightLayer;
	public Path contourPath = new Path();
	/**
	 * Positions within leftPoints (C, D, G, H) and rightPoints (E, F, I, J). The pairs C/E, D/F,
	 * G/I and H/J sit on the same landmark in both arrays. commitDrag moves each pair together,
	 * and drawContour uses them to choose bends and corners.
	 */
	public int anchorIndexC, anchorIndexD, anchorIndexE, anchorIndexF;
	public int anchorIndexG, anchorIndexH, anchorIndexI, anchorIndexJ;
	public int highlightColor = Color.BLUE;
	public float blurRadius = 4.5f;
	public float dotRadius = 5;

	// <zooming &panning related>
	public Matrix baseMatrix = null;
	
	// <eye&mouth editing>
	public float faceScale = 0;
	public float faceAngle;
	public int eyeRadius, mouthRadius;
	public int eyeSpan, mouthSpan;
    public float minRadius;
    public float maxRadius;
    /**
     * Copies of the layers taken by setMode(3), used by finishEditing(false) to undo layer edits.
     */
    public LayerControl leftSnapshot;
    public LayerControl rightSnapshot;
    /**
     * Contents depend on mode. Mode 1 holds index, colour and alpha; mode 2 holds the level in
     * slot 0; mode 3 holds imageId and bitmapAlpha.
     */
    public int[] savedState = new int[4];

    /**
     * While false, touches select nothing and no control points are drawn.
     */
    public boolean editing;

	/**
	 * The layers must exist before init, because init configures them.
	 */
	public FaceShapeEditor(MakeOversScossView photoView) {
		leftLayer = new LayerControl();
		rightLayer = new LayerControl();
        touchState = TOUCH_STATE_NONE;
		this.photoView = photoView;
        leftSnapshot = new LayerControl();
        rightSnapshot = new LayerControl();
		init();
	}

    /**
     * Resets touch state and paints. minRadius and maxRadius bound the scaled ring radius used by
     * transform and updateBaseMatrix.
     */
    public void init() {
        touchState = TOUCH_STATE_NONE;
        contourAlpha = 50;
        highlightColor = Color.parseColor("#fccc87");
        minRadius = AppUtils.dpToPx(3);
        maxRadius = AppUtils.dpToPx(10);
        touchRadius = AppUtils.dpToPx(3);

        leftLayer.setOptions(false, true, true);
        leftLayer.setHandleOptions(true, true, true);
        leftLayer.setAlpha(bitmapAlpha);
        rightLayer.setOptions(false, true, true);
        rightLayer.setHandleOptions(true, true, true);
        rightLayer.setAlpha(bitmapAlpha);

        contourPaint = new Paint();
        contourPaint.setDither(true);
        contourPaint.setAntiAlias(true);
        // Only the alpha is set here; the colour comes later from setContourColor.
        contourPaint.setAlpha(contourAlpha);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setMaskFilter(new BlurMaskFilter(3.5f, BlurMaskFilter.Blur.NORMAL));

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(2.5f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Clears the previous hit and drag offset first, so a stale offset is never committed by the
     * next ACTION_UP. In mode 3 the right layer gets the touch only when the left layer neither
     * moves nor resizes, so at most one layer takes the gesture. Otherwise the first point within
     * 10 + dotRadius wins, searching left before right. Left points therefore win where both
     * outlines overlap, as they do at the shared anchors. For example, with dotRadius 6 the
     * threshold is 16 px.
     */
    public void selectPointAt(float x, float y){
        try {
            hitIndex = hitGroup = -1;
            dragDx = dragDy = 0;

            if (!editing) return;

            if (mode == 3) {
                leftLayer.onTouchDown(x, y);
                if (!leftLayer.isMoving() && !leftLayer.isResizing()) {
                    rightLayer.onTouchDown(x, y);
                }
                return;
            }

            int i, length;
            length = leftPoints.length / 2;
            for (i = 0; i < length; ++i) {
                float dis = AppUtils.distance(x, y, leftPoints[i*2], leftPoints[i*2 + 1]);
                float threshold = 10f + dotRadius;
                if (dis < threshold) {
                    hitGroup = 0;
                    hitIndex = i;
                    return;
                }
            }
            length = rightPoints.length / 2;
            for (i = 0; i < length; ++i) {
                float dis = AppUtils.distance(x, y, rightPoints[i*2], rightPoints[i*2 + 1]);
                float threshold = 10f + dotRadius;
                if (dis < threshold) {
                    hitGroup = 1;
                    hitIndex = i;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void setContourColor(int color) {
		contourColor = color;
		// setColor also replaces the alpha with the colour's own, so the contour alpha is set
		// again after it.
		contourPaint.setColor(contourColor);
		contourPaint.setAlpha(contourAlpha);
	}

	/**
	 * An index outside colorValues throws inside the try and the exception is printed.
	 * selectedIndex has already changed by then.
	 */
	public void selectColorIndex(int index, int alphaPercent) {
        try {
            selectedIndex = index;
            setContourColor(MakeupData.colorValues[selectedIndex]);
            setAlphaPercent(alphaPercent);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * The right layer gets the bitmap as loaded and the left layer gets the mirrored result. Alpha
     * changes only for a positive percent, so -1 keeps the current alpha. For example, 60 percent
     * gives 153.
     */
    public void loadImage(int index, String path, int alphaPercent) {
		try{
            Bitmap bm = ResourceUtils.loadBitmap(path, 1);
            rightLayer.setBitmap(bm, false);
            bm = BitmapRotator.flip(bm, BitmapRotator.FLIP_HORIZONTAL);
            leftLayer.setBitmap(bm, false);
            imageId = index;
            if(alphaPercent > 0) {
                bitmapAlpha = (int) (alphaPercent / 100.f * 255);
                leftLayer.setAlpha(bitmapAlpha);
                rightLayer.setAlpha(bitmapAlpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Layers are drawn over the contours, and control points over both. In mode 3, or when not
	 * editing, the method returns before the control points and the outline. The right layer is
	 * drawn only when the left one is not empty.
	 */
	public void draw(Canvas canvas){
        try {
            if (contourColor != 0) {
                drawContour(canvas, leftPoints, true, 0, 0);
                drawContour(canvas, rightPoints, false, 0, 0);
            }

            if (!leftLayer.isEmpty()) {
                leftLayer.draw(canvas);
                rightLayer.draw(canvas);
            }

            if (mode != 3 && editing) {
                drawControlPoints(canvas);
            } else {
                return;
            }

            if (MakeOversBeautifyActivity.showOutline) {
                drawTeethShape(canvas, shadowPaint, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * Builds one closed shape: left point G, left points H+3 down to H, right points J+1 and J+2,
     * then G again. With setLandmarks' anchors that is left 11, 10, 9, 8, 7, right 7, 8, then left
     * 11. The shape is filled in white with a 3.5 blur. moveX and moveY are subtracted so the
     * shape can be drawn into a bitmap whose origin is at that offset. It reuses contourPath,
     * which drawContour also resets.
     */
    public void drawTeethShape(Canvas canvas, Paint strokePaint, int moveX, int moveY) {
        try {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setMaskFilter(new BlurMaskFilter(3.5f, BlurMaskFilter.Blur.NORMAL));

            PointF o = new PointF(leftPoints[(anchorIndexG + 0) * 2] - moveX, leftPoints[(anchorIndexG + 0) * 2 + 1] - moveY);

            PointF A = new PointF(leftPoints[(anchorIndexH + 3) * 2] - moveX, leftPoints[(anchorIndexH + 3) * 2 + 1] - moveY);
            PointF a = new PointF(leftPoints[(anchorIndexH + 2) * 2] - moveX, leftPoints[(anchorIndexH + 2) * 2 + 1] - moveY);
            PointF b = new PointF(leftPoints[(anchorIndexH + 1) * 2] - moveX, leftPoints[(anchorIndexH + 1) * 2 + 1] - moveY);
            PointF B = new PointF(leftPoints[(anchorIndexH + 0) * 2] - moveX, leftPoints[(anchorIndexH + 0) * 2 + 1] - moveY);
            PointF c = new PointF(rightPoints[(anchorIndexJ + 1) * 2] - moveX, rightPoints[(anchorIndexJ + 1) * 2 + 1] - moveY);
            PointF d = new PointF(rightPoints[(anchorIndexJ + 2) * 2] - moveX, rightPoints[(anchorIndexJ + 2) * 2 + 1] - moveY);
            PointF D = new PointF(leftPoints[(anchorIndexG + 0) * 2] - moveX, leftPoints[(anchorIndexG + 0) * 2 + 1] - moveY);

            contourPath.reset();
            contourPath.moveTo(o.x, o.y);

            // The control point takes the smaller y of the two ends, so this edge bows toward
            // smaller y.
            contourPath.cubicTo(o.x, o.y, (o.x + A.x) / 2, Math.min(o.y, A.y), A.x, A.y);
            contourPath.quadTo(A.x, A.y, (A.x + a.x) / 2, (A.y + a.y) / 2);
            contourPath.quadTo(a.x, a.y, (a.x + b.x) / 2, (a.y + b.y) / 2);
            contourPath.cubicTo(b.x, b.y, (b.x + B.x) / 2, Math.min(b.y, B.y), B.x, B.y);
            contourPath.lineTo(B.x, B.y);
            // This edge uses the larger y, so the lower side bows the other way and closes the
            // shape.
            contourPath.cubicTo(B.x, B.y, (c.x + B.x) / 2, Math.max(B.y, c.y), c.x, c.y);
            contourPath.quadTo(c.x, c.y, (c.x + d.x) / 2, (c.y + d.y) / 2);
            contourPath.cubicTo(d.x, d.y, (D.x + d.x) / 2, Math.max(D.y, d.y), D.x, D.y);
            contourPath.lineTo(D.x, D.y);
            canvas.drawPath(contourPath, strokePaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the points in order and wraps back to the first. Each segment normally goes as a quad
     * with the current point as control and the midpoint as end, so the curve passes near the
     * points rather than through them. The branch depends on whether x increases along the
     * segment. moveX and moveY shift every point, as in drawTeethShape.
     */
    public void drawContour(Canvas canvas, float[] points, boolean left, int moveX, int moveY) {
        try {
            PointF current;
            PointF next;
            PointF first = new PointF();

            contourPath.reset();
            first.set(points[0] - moveX, points[1] - moveY);
            contourPath.moveTo(first.x, first.y);
            float dd;
            final int length = points.length / 2;
            for (int i = 1; i <= length; ++i) {
                current = new PointF(points[2 * (i - 1)] - moveX, points[2 * (i - 1) + 1] - moveY);
                // On the last pass i equals length and next is the first point, which closes the
                // loop.
                next = i == length ? first : new PointF(points[2 * i] - moveX, points[2 * i + 1] - moveY);
                if (left) {
                    if (next.x > current.x) {
                        contourPath.quadTo(current.x, current.y, (current.x + next.x) / 2, (current.y + next.y) / 2);
                        // With D = 6 this is segment 5→6. The straight line ends exactly on point
                        // 6, which makes a corner there instead of a midpoint.
                        if (i == anchorIndexD) {
                            contourPath.lineTo(next.x, next.y);
                        }
                    } else {
                        // With H = 7 and G = 11 these are segments 7→8 and 10→11. The cubic ends
                        // exactly on next and bows toward smaller y.
                        if (i - 1 == anchorIndexH || i == anchorIndexG) {
                            dd = Math.min(current.y, next.y);
                            contourPath.cubicTo(current.x, current.y, (current.x + next.x) / 2, dd, next.x, next.y);
                        } else {
                            contourPath.quadTo(current.x, current.y, (current.x + next.x) / 2, (current.y + next.y) / 2);
                        }
                    }
                } else {
                    if (next.x > current.x) {
                        contourPath.quadTo(current.x, current.y, (current.x + next.x) / 2, (current.y + next.y) / 2);
                        if (i == anchorIndexF) {
                            contourPath.lineTo(next.x, next.y);
                        }
                    } else {
                        // Mirrors the left case with F = 5, J = 6 and I = 9, but bows toward
                        // larger y.
                        if (i - 1 == anchorIndexJ || i == anchorIndexI) {
                            dd = Math.max(current.y, next.y);
                            contourPath.cubicTo(current.x, current.y, (current.x + next.x) / 2, dd, next.x, next.y);
                        } else {
                            contourPath.quadTo(current.x, current.y, (current.x + next.x) / 2, (current.y + next.y) / 2);
                        }
                    }
                }
            }
            contourPath.lineTo(first.x, first.y);
            canvas.drawPath(contourPath, contourPaint);
            // The outline stroke uses strokePaint, whose colour drawControlPoints sets back to
            // white after use.
            if (MakeOversBeautifyActivity.showOutline) {
                canvas.drawPath(contourPath, strokePaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * Expects baseMatrix to be set by updateBaseMatrix. The layers are transformed from the old
     * base to the new one before baseMatrix is replaced. mapRadius scales the blur and ring radius
     * by the new zoom. For example, at scale 2 a 6 px touchRadius becomes 12 px, then it is
     * clamped into minRadius..maxRadius.
     */
    public void transform(Matrix matrix) {
        try {
            leftLayer.transform(baseMatrix, matrix);
            rightLayer.transform(baseMatrix, matrix);
            leftSnapshot.transform(baseMatrix, matrix);
            rightSnapshot.transform(baseMatrix, matrix);
            float radius = matrix.mapRadius(blurRadius);
            contourPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            dotRadius = AppUtils.clamp(matrix.mapRadius(touchRadius), minRadius, maxRadius);

            // Points are first taken back to image space with the old matrix, then mapped with the
            // new one. Mapping them with the new matrix alone would apply both zooms.
            Matrix invert = new Matrix();
            baseMatrix.invert(invert);
            invert.mapPoints(leftPoints);
            invert.mapPoints(rightPoints);

            matrix.mapPoints(leftPoints);
            matrix.mapPoints(rightPoints);
            // Stored as a copy, so later changes to the caller's matrix do not move the points.
            baseMatrix = new Matrix(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once a second finger goes down, moves are ignored until ACTION_UP resets the state.
     */
    public int touchState;
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_1_FINGER = 1;
    private static final int TOUCH_STATE_2_FINGER = 2;

    /**
     * Down selects, move drags only with one finger, and up commits. The view is invalidated after
     * every event.
     */
    public void onTouchEvent(MotionEvent event) {
        try {
            int action = event.getAction();

            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchDown.set(event.getX(), event.getY());
                    selectPointAt(event.getX(), event.getY());
                    touchState = FaceShapeEditor.TOUCH_STATE_1_FINGER;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (touchState == FaceShapeEditor.TOUCH_STATE_1_FINGER) {
                        dragPoint(event.getX(), event.getY());
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    commitDrag();
                    touchState = FaceShapeEditor.TOUCH_STATE_NONE;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    touchState = FaceShapeEditor.TOUCH_STATE_2_FINGER;
                    break;
            }
            photoView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Mode 1 changes the colour but keeps the alpha. In mode 3, item 0 clears both layers; any
	 * other item loads its image with -1, so the current alpha is kept. Other modes only redraw.
	 */
	public void onToolChanged(MakeOversBeautifyActivity.EffectItem item) {
        if (mode == 1) {
            selectedIndex = item.index;
            setContourColor(MakeupData.colorValues[selectedIndex]);
        } else if (mode == 3) {
            if (item.index == 0) {
                imageId = 0;
                leftLayer.clear();
                rightLayer.clear();
            } else {
                loadImage(item.index, item.path, -1);
            }
        }

		photoView.invalidate();
	}

	public  void onEnabledChanged(boolean enabled) {
	}

	/**
	 * landmarks is a flat x,y array in image coordinates and must reach landmark 67, which is 136
	 * floats. Both outlines start at landmark 48 and end at 60, and both contain 54 and 64; those
	 * shared landmarks are the anchor pairs. The points stay in image space until
	 * updateBaseMatrix, called last, maps them into view space.
	 */
	public void setLandmarks(float[] landmarks){
        try{
            final int[] leftIndex = {48, 49, 50, 51, 52, 53, 54/* down */, 64, 63, 62, 61, 60/* up */};
            leftPoints = new float[leftIndex.length * 2];
            for (int i = 0; i < leftIndex.length; ++i) {
                leftPoints[2 * i] = landmarks[2 * leftIndex[i]];
                leftPoints[2 * i + 1] = landmarks[2 * leftIndex[i] + 1];
            }

            anchorIndexC = 0;
            anchorIndexD = 6;
            anchorIndexG = 11;
            anchorIndexH = 7;

            // The larger of two vertical landmark distances, kept across calls by Math.max.
            faceScale = Math.max(faceScale, Math.abs(landmarks[2 * 50 + 1] - landmarks[2 * 61 + 1]));

            final int[] rightIndex = {48, 59, 58, 56, 55, 54/* down */, 64, 65, 67, 60 /* up */};
            rightPoints = new float[rightIndex.length * 2];
            for (int i = 0; i < rightIndex.length; ++i) {
                rightPoints[2 * i] = landmarks[2 * rightIndex[i]];
                rightPoints[2 * i + 1] = landmarks[2 * rightIndex[i] + 1];
            }

            anchorIndexE = 0;
            anchorIndexF = 5;
            anchorIndexI = 9;
            anchorIndexJ = 6;

            faceScale = Math.max(faceScale, Math.abs(landmarks[2 * 57 + 1] - landmarks[2 * 66 + 1]));

            // For example, faceScale 45 gives 5, and faceScale 90 gives 10, which is clamped to
            // 7.5.
            blurRadius = AppUtils.clamp(faceScale / 9f, 3.5f, 7.5f);

            faceAngle = AppUtils.angleBetweenPoints(landmarks[2 * 48], landmarks[2 * 48 + 1], landmarks[2 * 54], landmarks[2 * 54 + 1]);
            eyeSpan = (int) Math.abs(landmarks[2 * 54] - landmarks[2 * 48]);
            mouthSpan = (int) Math.abs(landmarks[2 * 66 + 1] - landmarks[2 * 62 + 1]);
            // Midpoint of landmarks 60 and 64, used as the centre for both radii below.
            float cx = (landmarks[2 * 60] + landmarks[2 * 64]) / 2;
            float cy = (landmarks[2 * 60 + 1] + landmarks[2 * 64 + 1]) / 2;
            // get the larger one, times 1.5
            float r1 = Math.max(Math.abs(landmarks[2 * 50 + 1] - landmarks[2 * 51 + 1]) , Math.abs(landmarks[2 * 50 + 1] - landmarks[2 * 52 + 1]));
            // Each part is truncated to int separately. For example, a distance of 20.6 and r1 of
            // 10.5 give 20 + 15 = 35.
            eyeRadius = (int) AppUtils.distance(cx, cy, landmarks[2 * 51], landmarks[2 * 51 + 1]) + (int) (r1 * 1.5f);
            mouthRadius = (int) AppUtils.distance(cx, cy, landmarks[2 * 57], landmarks[2 * 57 + 1]);

            // layer bounds are given in image space and mapped to view space
            float[] leftBounds = {landmarks[2 * 2], landmarks[2 * 40 + 1], landmarks[2 * 32], landmarks[2 * 4 + 1]};
            // The four floats map as two points, the top-left and bottom-right corners.
            photoView.getPhotoMatrix().mapPoints(leftBounds);
            leftLayer.setBounds(leftBounds[0], leftBounds[1], leftBounds[2], leftBounds[3]);
            float[] rightBounds = {landmarks[2 * 34], landmarks[2 * 47 + 1], landmarks[2 * 14], landmarks[2 * 12 + 1]};
            photoView.getPhotoMatrix().mapPoints(rightBounds);
            rightLayer.setBounds(rightBounds[0], rightBounds[1], rightBounds[2], rightBounds[3]);
            // Must run after the points are copied, because it maps them in place from image to
            // view space. It also clears the layers and leaves editing.
            updateBaseMatrix();
        }
        catch (Exception e){
            e.printStackTrace();
        }
	}

	/**
	 * Resets values and layers only. The points and mode are untouched.
	 */
	public void reset() {
		contourAlpha = 50;
		contourColor = 0;
		whitenLevel = 0;
		selectedIndex = -1;
		bitmapAlpha = 150;
		leftLayer.clear();
		leftLayer.setAlpha(bitmapAlpha);
		rightLayer.clear();
		rightLayer.setAlpha(bitmapAlpha);
	}

	/**
	 * Outside mode 3 the points are not moved here; only the offset is stored, and
	 * drawControlPoints shows the hit point shifted by it until commitDrag applies it. For
	 * example, a down at (100,200) and a move to (110,195) give an offset of (10,-5). Without a
	 * hit, nothing is stored.
	 */
	public void dragPoint(float x, float y) {
        try {
            if (mode == 3) {
                if (touchState != TOUCH_STATE_1_FINGER) {
                    return;
                }
                leftLayer.onTouchMove(x, y);
                rightLayer.onTouchMove(x, y);
                return;
            }
            float x1 = touchDown.x, y1 = touchDown.y;
            if (hitGroup >= 0) {
                dragDx = x - x1;
                dragDy = y - y1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Maps 0..100 onto 0..85. For example, 60 gives 51 and 100 gives 85.
	 */
	public void setAlphaPercent(int percentage) {
        contourAlpha = (int) (percentage / 100f * 85);
		contourPaint.setColor(contourColor);
        contourPaint.setAlpha(contourAlpha);
	}

	/**
	 * Mode 1 sets contour alpha and mode 2 whitens. Mode 3 maps 0..100 to layer alpha, so 40 gives
	 * 102.
	 */
	public void applyValue(int which, int value) {
		if (mode == 1) {
            setAlphaPercent(value);
        } else if (mode == 2) {
			// Negative levels are raised to 0 before whitening. Each value whitens the photo as it
			// was when the tool opened, so the same value gives the same photo.
			whitenLevel = Math.max(value, 0);
			photoView.copyInto(photoView.snapshot);
			whitenTeeth(whitenLevel);
		} else if (mode == 3) {
            bitmapAlpha = (int) (value / 100.0 * 255);
            leftLayer.setAlpha(bitmapAlpha);
            rightLayer.setAlpha(bitmapAlpha);
		}

		photoView.invalidate();
	}
	
	/**
	 * Draws the effect at image resolution. The points go to image space and the blur uses the
	 * unscaled radius; the layers get the inverse photo matrix. Afterwards the view-scaled blur is
	 * restored and the points go back through the photo matrix.
	 */
	public void drawWithMatrix(Canvas canvas){
        try {
            Matrix matrix = new Matrix();
            photoView.getPhotoMatrix().invert(matrix);
            matrix.mapPoints(leftPoints);
            matrix.mapPoints(rightPoints);
            contourPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
            if (contourColor != 0) {
                drawContour(canvas, leftPoints, true, 0, 0);
                drawContour(canvas, rightPoints, false, 0, 0);
            }

            if (!leftLayer.isEmpty()) {
                leftLayer.draw(canvas, matrix);
                rightLayer.draw(canvas, matrix);
            }

            float radius = photoView.getPhotoMatrix().mapRadius(blurRadius);
            contourPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));

            photoView.getPhotoMatrix().mapPoints(leftPoints);
            photoView.getPhotoMatrix().mapPoints(rightPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * keep=true reports the change and drops the snapshots. keep=false restores what setMode saved
	 * for the current mode. Any mode other than 1 and 3 restores only the whitening level value,
	 * without running whitening again. In every case layer editing ends and the mode returns to
	 * -1.
	 */
	public void finishEditing(boolean keep) {
        try {
            if (keep) {
                MakeupData.notifyApplied(photoView.host, 2);
                leftSnapshot.clear();
                rightSnapshot.clear();
            } else {
                if (mode == 3) {
                    leftLayer.restoreFrom(leftSnapshot);
                    rightLayer.restoreFrom(rightSnapshot);
                    imageId = savedState[0];
                    bitmapAlpha = savedState[1];
                } else if (mode == 1) {
                    selectedIndex = savedState[0];
                    contourColor = savedState[1];
                    contourAlpha = savedState[2];
                    setContourColor(contourColor);
                } else {
                    whitenLevel = savedState[0];
                }
            }
            leftLayer.setEditing(false);
            rightLayer.setEditing(false);
            idle = true;
            editing = false;
            mode = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Returns the values a UI needs for the tool: x is a 0..100 slider value and y is the selected
	 * index or image id. It also saves them for a later cancel. For example, contourAlpha 51 gives
	 * x = 60, and bitmapAlpha 150 gives x = 58. Leaving mode 3 first turns off layer editing.
	 */
	public Point setMode(int newMode) {
        Point result = new Point();
        if (mode == 3) {
            leftLayer.setEditing(false);
            rightLayer.setEditing(false);
        }
		mode = newMode;
		if (mode == 1) {
            result.x = (int) (contourAlpha / 85f * 100.0);
            result.y = selectedIndex;

            savedState[0] = result.y;
            savedState[1] = contourColor;
            savedState[2] = contourAlpha;
		} else if (mode == 2) {
            result.x = whitenLevel;
            savedState[0] = result.x;
		} else if (mode == 3) {
            result.x = (int) (bitmapAlpha / 255.0 * 100);
            result.y = imageId;
            leftSnapshot.saveFrom(leftLayer);
            rightSnapshot.saveFrom(rightLayer);

            savedState[0] = imageId;
            savedState[1] = bitmapAlpha;
        }
		return result;
	}
	
	/**
	 * Expects the points in image space, as setLandmarks leaves them, because they are mapped
	 * forward here without first being mapped back.
	 */
	public void updateBaseMatrix(){
        try{
            editing = false;
            touchState = TOUCH_STATE_NONE;
            baseMatrix = new Matrix(photoView.getPhotoMatrix());
            float radius = baseMatrix.mapRadius(blurRadius);
            contourPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            dotRadius = AppUtils.clamp(baseMatrix.mapRadius(touchRadius), minRadius, maxRadius);

            leftLayer.clear();
            rightLayer.clear();

            baseMatrix.mapPoints(leftPoints);
            baseMatrix.mapPoints(rightPoints);
        }
        catch (Exception e){
            e.printStackTrace();
        }
	}

    /**
     * 0 means left group, 1 means right group, and -1 means no point is held.
     */
    public int hitGroup = -1;
    public int hitIndex = -1;
    public float dragDx, dragDy;
    /**
     * Each point is drawn as a 3 px filled dot inside a ring of radius dotRadius. The left anchors
     * get the highlight colour. The right anchors are skipped unless being dragged, because they
     * normally lie under the left anchors. A dragged point is drawn at its pending offset with a
     * drag handle.
     */
    public void drawControlPoints(Canvas canvas) {
        try {
            int length = leftPoints.length / 2;
            float x, y;
            for (int i = 0; i < length; ++i) {
                if (hitGroup == 0 && hitIndex == i) {
                    x = leftPoints[i * 2] + dragDx;
                    y = leftPoints[i * 2 + 1] + dragDy;
                    MakeupData.drawDragHandle(photoView, canvas, x, y);
                } else {
                    x = leftPoints[i * 2];
                    y = leftPoints[i * 2 + 1];
                }

                if (i == anchorIndexC || i == anchorIndexD || i == anchorIndexG || i == anchorIndexH) {
                    strokePaint.setColor(highlightColor);
                } else {
                    strokePaint.setColor(Color.WHITE);
                }
                canvas.drawCircle(x, y, 3, dotPaint);
                canvas.drawCircle(x, y, dotRadius, strokePaint);
            }
            // strokePaint is shared with the contour outline, so its colour is set back to white.
            strokePaint.setColor(Color.WHITE);

            length = rightPoints.length / 2;
            for (int i = 0; i < length; ++i) {
                if (hitGroup == 1 && hitIndex == i) {
                    x = rightPoints[i * 2] + dragDx;
                    y = rightPoints[i * 2 + 1] + dragDy;
                    canvas.drawCircle(x, y, 3, dotPaint);
                    canvas.drawCircle(x, y, dotRadius, strokePaint);
                    MakeupData.drawDragHandle(photoView, canvas, x, y);
                    continue;
                } else {
                    if (i == anchorIndexE || i == anchorIndexF || i == anchorIndexI || i == anchorIndexJ) {
                        continue;
                    }
                    x = rightPoints[i * 2];
                    y = rightPoints[i * 2 + 1];
                }

                canvas.drawCircle(x, y, 3, dotPaint);
                canvas.drawCircle(x, y, dotRadius, strokePaint);
            }
            strokePaint.setColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Layers follow the flag only in mode 3.
     */
    public void setEditing(boolean enabled) {
        editing = enabled;
        if (mode == 3) {
            leftLayer.setEditing(editing);
            rightLayer.setEditing(editing);
        }
        photoView.invalidate();
    }

	/**
	 * Bounding box of both point arrays, grown by margin on every side. Coordinates are truncated
	 * by the int cast. For example, x from 10.7 to 50.2 with margin 2 gives left 8 and right 52.
	 * If an exception is caught, it returns null.
	 */
	public Rect getBounds(int margin) {
		Rect result = null;
        try {
            int leftCount = leftPoints.length / 2;
            int rightCount = rightPoints.length / 2;
            float minX = 0, minY = 0, maxX = 0, maxY = 0;
            for (int i = 0; i < leftCount + rightCount; ++i) {
                float x = 0, y = 0;
                if (i < leftCount) {
                    x = leftPoints[i * 2];
                    y = leftPoints[i * 2 + 1];
                } else {
                    x = rightPoints[(i - leftCount) * 2];
                    y = rightPoints[(i - leftCount) * 2 + 1];
                }
                if (i == 0) {
                    minX = maxX = x;
                    minY = maxY = y;
                } else {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);

                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
            result = new Rect((int) minX - margin, (int) minY - margin, (int) maxX + margin, (int) maxY + margin);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return result;
	}

	/**
	 * Enters mode 1 directly, so savedState is not filled here as setMode would fill it. The blur
	 * is scaled to the current zoom.
	 */
	public void startContourEdit() {
        try {
            idle = false;
            editing = false;
            float radius = photoView.getPhotoMatrix().mapRadius(blurRadius);
            contourPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            mode = 1;
            whitenLevel = 0;
            touchState = TOUCH_STATE_NONE;
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * The left layer holds the mirrored copy made by loadImage.
	 */
	public Bitmap getLeftBitmap() {
		return leftLayer.getBitmap();
	}
	
	/**
	 * The points are moved to image space so that the bounds and the mask bitmap are in image
	 * pixels. The shape is drawn offset by bounds.left/top, so it starts at the bitmap's origin.
	 * The points are mapped back before the native call, which gets the rect in image coordinates.
	 */
	public void whitenTeeth(int level) {
        try{
            Matrix matrix = new Matrix();
            photoView.getPhotoMatrix().invert(matrix);
            matrix.mapPoints(leftPoints);
            matrix.mapPoints(rightPoints);

            Rect bounds = getBounds(0);
            int width = bounds.width();
            int height = bounds.height();
            int x1 = bounds.left, y1 = bounds.top, x2 = bounds.right, y2 = bounds.bottom;

            // The mask bitmap is sized to the bounds, so drawTeethShape is drawn shifted by
            // bounds.left and bounds.top.
            whitenBitmap = MakeupData.createBitmap(width, height);
            Canvas canvas = new Canvas(whitenBitmap);
            whitenBitmap.eraseColor(Color.TRANSPARENT);
            drawTeethShape(canvas, shadowPaint, bounds.left, bounds.top);

            photoView.getPhotoMatrix().mapPoints(leftPoints);
            photoView.getPhotoMatrix().mapPoints(rightPoints);

            // The buffer is sized to the bitmap's byte count. Rewinding makes copyPixelsToBuffer
            // write from position 0, so the array holds the pixels in the bitmap's own format.
            ByteBuffer buf = ByteBuffer.allocate(whitenBitmap.getByteCount());
            ((Buffer) buf).rewind();
            whitenBitmap.copyPixelsToBuffer(buf);
            byte[] mask = buf.array();
		    int[] rect = {x1, y1, x2, y2};
            NativeFunc.procTeethWhiten(rect, mask, level);
            ((Buffer) buf).clear();
            System.gc();
            // Reports the change after the native call has processed the rect and mask.
            MakeupData.notifyChanged(photoView.host, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	public int getContourColor() {
		// 0 means no colour is chosen; callers then get white.
		return contourColor == 0 ? Color.WHITE : contourColor;
	}

    /**
     * In mode 3 this ends the layer gesture. Otherwise the pending offset is added to the held
     * point. A left anchor also moves its paired right anchor, so the shared landmark stays joined
     * in both outlines. For example, dragging left point C = 0 by (5,-3) also moves rightPoints[0]
     * by (5,-3). A right-group drag moves only that point. The hit state is cleared afterwards.
     */
    public void commitDrag() {
        try {
            if (mode == 3) {
                leftLayer.onTouchUp();
                rightLayer.onTouchUp();
                return;
            }
            int leftCount = leftPoints.length / 2;
            int rightCount = rightPoints.length / 2;

            if (hitGroup == 0) {
                for (int i = 0; i < leftCount; ++i) {
                    if (hitIndex == i) {
                        leftPoints[i * 2] += dragDx;
                        leftPoints[i * 2 + 1] += dragDy;
                        if (i == anchorIndexC) {
                            rightPoints[anchorIndexE * 2] += dragDx;
                            rightPoints[anchorIndexE * 2 + 1] += dragDy;
                        } else if (i == anchorIndexD) {
                            rightPoints[anchorIndexF * 2] += dragDx;
                            rightPoints[anchorIndexF * 2 + 1] += dragDy;
                        } else if (i == anchorIndexG) {
                            rightPoints[anchorIndexI * 2] += dragDx;
                            rightPoints[anchorIndexI * 2 + 1] += dragDy;
                        } else if (i == anchorIndexH) {
                            rightPoints[anchorIndexJ * 2] += dragDx;
                            rightPoints[anchorIndexJ * 2 + 1] += dragDy;
                        }
                        break;
                    }
                }
            } else if (hitGroup == 1) {
                for (int i = 0; i < rightCount; ++i) {
                    if (hitIndex == i) {
                        rightPoints[i * 2] += dragDx;
                        rightPoints[i * 2 + 1] += dragDy;
                        break;
                    }
                }
            }

            hitIndex = -1;
            hitGroup = -1;
            dragDx = 0;
            dragDy = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
