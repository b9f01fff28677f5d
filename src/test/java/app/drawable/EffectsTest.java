/*
 * Runs the makeup and cosplay template tasks and the face helper's blusher layers on a 200x200
 * bitmap held by a MakeOversScossView, then checks which pixels changed. setUp has to run in a
 * fixed order. It loads the packed resources, sets the context and the screen, paints a 120x120
 * patch so that NativeFunc.facialDetect fills lm with landmark pairs, then erases the photo to
 * GREY and hands both photo and landmarks to the view. After that, any pixel that is not GREY was
 * drawn by the tool under test. The last test checks extracting a packed entry and deleting a
 * folder recursively.
 */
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

import java.io.File;
import java.util.Arrays;

/**
 * The makeup and cosplay templates (the tasks the editor runs) and the blusher layers change the
 * photo's pixels where they should, on a grey photo with the landmarks of a face found on it.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    static final int GREY = 0xFF808080;
    MakeOversScossView view;
    Bitmap photo;
    /**
     * facialDetect fills this array with x, y pairs: landmark i sits at lm[2i] and lm[2i+1], so
     * 136 floats hold 68 points.
     */
    float[] lm = new float[136];

    @Before
    public void setUp() {
        // Entries read later, such as face_blusher/Pink.png in the last test, are looked up
        // through this loaded header.
        ResourceUtils.loadHeader(RuntimeEnvironment.getApplication(), R.raw.appres);
        // as in the app: the helpers size their handles by the screen the editor set up
        PrefsUtils.getInstance().setContext(RuntimeEnvironment.getApplication());
        AppUtils.init(Robolectric.buildActivity(Activity.class).create().get());
        photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // the face engine finds the face on a skin-coloured square; the tools then work on grey
        int[] skin = new int[120 * 120];
        Arrays.fill(skin, 0xFFB48C78);
        photo.setPixels(skin, 0, 120, 40, 40, 120, 120);
        // Detection runs on the patched photo. Erasing it afterwards keeps the landmarks but
        // leaves a uniform photo, so any change can be seen.
        NativeFunc.setPhoto(photo);
        NativeFunc.facialDetect(lm, lm.length);
        photo.eraseColor(GREY);
        view = new MakeOversScossView(RuntimeEnvironment.getApplication());
        view.setImage(photo);
        view.setFaceLandmarks(lm);
    }

    /** The photo pixel at the mean of landmarks from..to. */
    int at(int from, int to) {
        // Averages the landmarks from..to inclusive and truncates the mean to integer pixel
        // coordinates. For example, at(36, 41) averages six points.
        float x = 0, y = 0;
        for (int i = from; i <= to; i++) {
            x += lm[2 * i];
            y += lm[2 * i + 1];
        }
        return photo.getPixel((int) (x / (to - from + 1)), (int) (y / (to - from + 1)));
    }

    MakeOversBeautifyActivity.EffectItem item(int index, String path) {
        // EffectItem is an inner class, so it needs an enclosing activity; that activity is only
        // built, never created.
        MakeOversBeautifyActivity.EffectItem item = Robolectric.buildActivity(MakeOversBeautifyActivity.class).get().new EffectItem();
        item.index = index;
        item.path = path;
        return item;
    }

    void applyMakeup(String template) {
        // Calls the task's three steps by hand, in AsyncTask order, on the test thread, so the
        // photo is already changed when applyMakeup returns.
        ApplyMakeupTask task = new ApplyMakeupTask(view, template, 1);
        task.onPreExecute();
        task.onPostExecute(task.doInBackground());
    }

    @Test
    public void makeupTemplateDrawsItsSectionsAndSkipsNone() {
        applyMakeup("makeup_templates/02-Party.json");
        // "none" marks a section the template skips, so the brow area at(17, 21) stays GREY below.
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
    public void browsTemplateTintsTheBrows() {
        applyMakeup("makeup_templates/03-Brows.json");
        // Both brows get the same colour, with a blue channel below 0x60, while the area at(27,
        // 30) keeps the colour of the corner pixel.
        int brow = at(17, 21);
        assertTrue((brow & 0xFF) < 0x60);
        assertEquals(brow, at(22, 26));
        assertEquals(photo.getPixel(2, 2), at(27, 30));
    }

    @Test
    public void cosplayTemplateDrawsHalloOnlyAroundTheFace() {
        ApplyCosplayTask task = new ApplyCosplayTask(view, "cosplay_templates/02-Angel.json", 2);
        task.onPostExecute(task.doInBackground());
        assertEquals("none", view.makeupParams.hairTex);
        // The mean of all 68 landmarks lies inside the face and is changed. The corner and the
        // point at (100, 195) near the bottom edge stay GREY.
        assertNotEquals(GREY, at(0, 67));
        assertEquals(GREY, photo.getPixel(2, 2));
        assertEquals(GREY, photo.getPixel(100, 195));
    }

    @Test
    public void blusherLayersMoveWhileEditingAndCancelRestores() {
        FaceShapeEditor face = view.faceHelper;
        // The mode and the blusher item together fill the left layer, and editing has to be
        // switched on before touches move it.
        face.setMode(3);
        face.onToolChanged(item(1, "face_blusher/Pink.png"));
        assertFalse(face.leftLayer.isEmpty());
        face.setEditing(true);
        RectF before = new RectF(face.leftLayer.bounds);
        float x = before.centerX(), y = before.centerY();
        // A down event at the layer's centre grabs it. The move by (+5, +3) shifts its bounds, so
        // left becomes before.left + 5.
        face.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        face.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 5, y + 3, 0));
        face.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 5, y + 3, 0));
        assertEquals(before.left + 5, face.leftLayer.bounds.left, 0.01f);
        // Passing false cancels the edit, and the layer is empty again.
        face.finishEditing(false);
        assertTrue(face.leftLayer.isEmpty());
    }

    @Test
    public void aPackedFileIsExtractedAndAFolderIsDeletedWhole() {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out");
        // The nested sub folder means the delete below must remove a non-empty tree.
        File file = new File(folder, "sub/Pink.png");
        file.getParentFile().mkdirs();
        assertTrue(ResourceUtils.extractEntry("face_blusher/Pink.png", file.getPath()));
        // The extracted file has exactly as many bytes as the packed entry.
        assertEquals(ResourceUtils.readEntryBytes("face_blusher/Pink.png").length, file.length());
        assertTrue(AppUtils.deleteRecursive(folder.getPath()));
        assertFalse(folder.exists());
        // Deleting a folder that no longer exists returns false.
        assertFalse(AppUtils.deleteRecursive(folder.getPath()));
    }
}
