package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.ads.ResourceUtils;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lip colour items and the bitmap steps shared by the makeup and cosplay tasks. The lips and the
 * blusher of the face helper are drawn over the photo while they are edited; they go into the
 * photo's pixels when applied (notifyApplied) and at the task steps.
 */
public class MakeupData {
    /**
     * Drawables of the lip colour items; colorValues holds the ARGB colour of the item at the same
     * index.
     */
    public static int[] colors = {R.drawable.makeovers_lip_color_1, R.drawable.makeovers_lip_color_2,
            R.drawable.makeovers_lip_color_3, R.drawable.makeovers_lip_color_4,
            R.drawable.makeovers_lip_color_5, R.drawable.makeovers_lip_color_6};
    public static int[] colorValues = {0xFFC81E3C, 0xFFE6506E, 0xFFAA1428, 0xFFF07896, 0xFF96325A, 0xFFDC3C28};

    /**
     * The editor view whose photo the task steps and the curves go to: the last one made, or the
     * one whose editor came back in front.
     */
    public static MakeOversScossView editorView;

    public static Paint handlePaint;

    /**
     * The makeup and cosplay tasks call this with 3 before the face parts.
     */
    public static void prepareBitmap(Bitmap bmp, int step) {
        commitFace(bmp);
    }

    /**
     * The makeup and cosplay tasks call this with 1 after the face parts.
     */
    public static void processBitmap(Bitmap bmp, int step) {
        commitFace(bmp);
    }

    /**
     * Draws what the face helper shows (lip colour, blusher) into bmp, the photo of the editor
     * view, and clears it from the helper so it is not drawn twice.
     */
    public static void commitFace(Bitmap bmp) {
        try {
            if (editorView == null || editorView.bitmap != bmp || bmp == null) return;
            FaceShapeEditor face = editorView.faceHelper;
            if (face.leftPoints == null) return;
            face.drawWithMatrix(new Canvas(bmp));
            face.reset();
            editorView.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the skin filter at position of the beauty_texel_ics list to bmp in place. Position 0
     * is the original photo.
     */
    public static void applyMakeup(Bitmap bmp, int position) {
        try {
            List<String> names = new ArrayList<>();
            ResourceUtils.listFiles("beauty_texel_ics", names);
            if (position <= 0 || position >= names.size()) return;
            String name = names.get(position);
            // "beauty_texel_ics/01-Warm.png" gives "Warm".
            name = name.substring(name.lastIndexOf('/') + 4, name.lastIndexOf('.'));
            EffectFilters.applyFilter(EffectFilters.createTextureFilter("beauty_texel/" + name + ".png", 1f), bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The face helper's edit is kept: it goes into the photo.
     */
    public static void notifyApplied(MakeOversBeautifyActivity host, int what) {
        try {
            MakeOversScossView view = MakeOversBeautifyActivity.getPhotoView(host);
            commitFace(view.bitmap);
            view.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The photo's pixels changed (teeth whitening): redraw it.
     */
    public static void notifyChanged(MakeOversBeautifyActivity host, int what) {
        try {
            MakeOversBeautifyActivity.getPhotoView(host).postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A ring around the point being dragged, so it stays visible under the finger.
     */
    public static void drawDragHandle(MakeOversScossView view, Canvas canvas, float x, float y) {
        if (handlePaint == null) {
            handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            handlePaint.setStyle(Paint.Style.STROKE);
            handlePaint.setStrokeWidth(3f);
            handlePaint.setColor(Color.parseColor("#fccc87"));
        }
        canvas.drawCircle(x, y, FaceShapeEditor.touchRadius * 4, handlePaint);
    }

    /**
     * A mutable ARGB bitmap of at least 1 x 1.
     */
    public static Bitmap createBitmap(int w, int h) {
        return Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
    }
}
