package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;
import com.yubitu.android.YouFace.NativeFunc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AppUtils;
import app.ads.PrefsUtils;
import app.ads.ResourceUtils;

/**
 * The makeup, cosplay, hair and filter tools change the photo's pixels where they should, on a
 * grey photo with the stand-in engine's face landmarks.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    static final int GREY = 0xFF808080;
    MakeOversScossView view;
    Bitmap photo;
    float[] lm = new float[136];

    @Before
    public void setUp() {
        ResourceUtils.loadHeader(RuntimeEnvironment.getApplication(), R.raw.appres);
        // as in the app: the helpers size their handles by the screen the editor set up
        PrefsUtils.getInstance().setContext(RuntimeEnvironment.getApplication());
        AppUtils.init(Robolectric.buildActivity(Activity.class).create().get());
        photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREY);
        NativeFunc.setPhoto(photo);
        assertEquals(1, NativeFunc.facialDetect(lm, lm.length));
        view = new MakeOversScossView(RuntimeEnvironment.getApplication());
        view.setImage(photo);
        view.setFaceLandmarks(lm);
    }

    /** The photo pixel at the mean of landmarks from..to. */
    int at(int from, int to) {
        float x = 0, y = 0;
        for (int i = from; i <= to; i++) {
            x += lm[2 * i];
            y += lm[2 * i + 1];
        }
        return photo.getPixel((int) (x / (to - from + 1)), (int) (y / (to - from + 1)));
    }

    MakeOversBeautifyActivity.ToolEvent item(int index, String path) {
        MakeOversBeautifyActivity.ToolEvent item = Robolectric.buildActivity(MakeOversBeautifyActivity.class).get().new ToolEvent();
        item.index = index;
        item.path = path;
        return item;
    }

    @Test
    public void makeupTemplateDrawsItsSectionsAndSkipsNone() {
        ApplyMakeupTask task = new ApplyMakeupTask(view, "makeup_templates/02-Party.json", 1);
        task.onPreExecute();
        task.onPostExecute(task.doInBackground());
        assertEquals("none", view.makeupParams.eyebrowTex);
        assertEquals(80, view.makeupParams.lipColorVal);
        // eyeshadow only: the eyes change, brows, mouth and the rest stay
        assertNotEquals(GREY, at(36, 41));
        assertNotEquals(GREY, at(42, 47));
        assertEquals(GREY, at(17, 21));
        assertEquals(GREY, at(27, 30));
        assertEquals(GREY, photo.getPixel(2, 2));
    }

    @Test
    public void eyebrowsAreDrawnTintedAtTheBrows() {
        view.eyebrowHelper.applyEyebrow("eyes_eyebrow/Style1.png", 0, 0x3D2B1F, 100, 0);
        int brow = at(17, 21);
        assertTrue((brow & 0xFF) < 0x60);
        assertEquals(brow, at(22, 26));
        assertEquals(GREY, at(36, 41));
    }

    @Test
    public void cosplayTemplateDrawsHalloOnlyAroundTheFace() {
        ApplyCosplayTask task = new ApplyCosplayTask(view, "cosplay_templates/02-Angel.json", 2);
        task.onPostExecute(task.doInBackground());
        assertEquals("none", view.makeupParams.hairTex);
        assertNotEquals(GREY, at(0, 67));
        assertEquals(GREY, photo.getPixel(2, 2));
        assertEquals(GREY, photo.getPixel(100, 195));
    }

    @Test
    public void hairIsTintedAboveTheBrows() {
        view.hairHelper.applyHair(0, "hair/Long.png", 0x00FF00);
        int x = (int) lm[2 * 27], y = (int) Math.min(lm[2 * 19 + 1], lm[2 * 24 + 1]) - 10;
        int hair = photo.getPixel(x, y);
        assertTrue(((hair >> 8) & 0xFF) > 0xC0 && (hair & 0xFF) < 0x40);
        assertEquals(GREY, at(48, 59));
    }

    @Test
    public void skinFilterAndCurveChangeThePhotoAtTheirStrength() {
        EffectFilters.applyFilter(EffectFilters.createTextureFilter("beauty_texel/Warm.png", 0f), photo);
        CurveEffects.applyCurve("beauty_curves/Fade", 0);
        assertEquals(GREY, photo.getPixel(5, 5));
        CurveEffects.applyCurve("beauty_curves/Fade", 255);
        assertEquals(0xFF888888, photo.getPixel(5, 5));
        MakeupData.applyMakeup(photo, 0);
        assertEquals(0xFF888888, photo.getPixel(5, 5));
        MakeupData.applyMakeup(photo, 1);
        int warm = photo.getPixel(5, 5);
        assertTrue(((warm >> 16) & 0xFF) > 0x88 && (warm & 0xFF) < 0x88);
    }

    @Test
    public void cosplayToolRedrawsAtTheIntensityAndCancelRestores() {
        CosplayEditor lips = view.cosplayHelper;
        assertEquals(0, lips.setMode(2).y);
        lips.onToolChanged(item(1, "cosplay_lips/01-Black.png"));
        int dark = at(48, 59);
        assertTrue((dark & 0xFF) < 0x60);
        assertEquals(GREY, at(36, 41));
        lips.applyValue(0, 0);
        assertEquals(GREY, at(48, 59));
        lips.applyValue(0, 100);
        assertTrue((at(48, 59) & 0xFF) < (dark & 0xFF));
        lips.finishEditing(false);
        assertEquals(GREY, at(48, 59));
        assertEquals(60, lips.setMode(2).x);
        lips.onToolChanged(item(1, "cosplay_lips/01-Black.png"));
        lips.finishEditing(true);
        assertEquals(dark, at(48, 59));
    }

    @Test
    public void blusherLayersMoveWhileEditingAndCancelRestores() {
        FaceShapeEditor face = view.faceHelper;
        face.setMode(3);
        face.onToolChanged(item(1, "face_blusher/Pink.png"));
        assertFalse(face.leftLayer.isEmpty());
        face.setEditing(true);
        RectF before = new RectF(face.leftLayer.bounds);
        float x = before.centerX(), y = before.centerY();
        face.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        face.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 5, y + 3, 0));
        face.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 5, y + 3, 0));
        assertEquals(before.left + 5, face.leftLayer.bounds.left, 0.01f);
        face.finishEditing(false);
        assertTrue(face.leftLayer.isEmpty());
    }
}
