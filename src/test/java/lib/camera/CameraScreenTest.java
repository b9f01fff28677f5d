package lib.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import app.ads.AppUtils;
import app.ads.PrefsUtils;
import app.ads.ResourceUtils;
import lib.face.makeup.photo.editor.MakeoversIds;
import lib.face.makeup.photo.editor.data.EditorState;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    private static final int SKIN = Color.rgb(220, 120, 90);
    private static final int BLUE = Color.rgb(40, 40, 200);

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrefsUtils.setContext(app);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        // The packed data as the app reads it: two thumbnails and the lookup of "Warm", a curve
        // that keeps red and green and takes blue to 0.
        Bitmap curve = Bitmap.createBitmap(256, 1, Bitmap.Config.ARGB_8888);
        for (int v = 0; v < 256; v++) curve.setPixel(v, 0, Color.rgb(v, v, 0));
        Bitmap thumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        final byte[] pack = pack(new String[] {"beauty_texel_ics", "00-None.png", "beauty_texel_ics", "01-Warm.png",
                "beauty_texel", "Warm.png"}, new Bitmap[] {thumb, thumb, curve});
        final Resources res = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream(pack);
            }
        };
        ResourceUtils.loadHeader(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return res;
            }
        }, 0);
    }

    @Test
    public void levelAndFilterSelectionPersistAndRebuildTheChain() throws Exception {
        MakeOversCameraStickerActivity a = start();
        assertEquals(0.4f, ((LevelFilter) a.renderer.filter).strength, 0.001f); // stored default level 2

        a.findViewById(EditorState.getLevelButtonIds()[4]).performClick();
        assertEquals(4, PrefsUtils.getIntPref("Camera_Beauty_Level", -1));
        assertEquals(0.8f, ((LevelFilter) a.renderer.filter).strength, 0.001f);

        ViewGroup box = (ViewGroup) a.findViewById(MakeoversIds.makeovers_view_filter_box);
        assertEquals(2, box.getChildCount());
        box.getChildAt(1).performClick();
        assertEquals("Warm", a.messageText.getText().toString());
        assertEquals(1, PrefsUtils.getIntPref("Camera_Beauty_Filter", -1));
        FilterGroup group = (FilterGroup) a.renderer.filter;
        assertTrue(group.filters.get(0) instanceof LevelFilter);
        assertNotNull(((TextureFilter) group.filters.get(1)).lookup);

        a.findViewById(EditorState.getLevelButtonIds()[0]).performClick();
        assertTrue(a.renderer.filter instanceof TextureFilter);

        // The whiten bar, dragged to 80 and let go.
        SeekBar whiten = (SeekBar) a.findViewById(MakeoversIds.makeovers_sb_whiten);
        whiten.setProgress(80);
        shadowOf(whiten).getOnSeekBarChangeListener().onProgressChanged(whiten, 80, true);
        shadowOf(whiten).getOnSeekBarChangeListener().onStopTrackingTouch(whiten);

        // A new camera screen starts from what was chosen.
        MakeOversCameraStickerActivity b = start();
        assertEquals(0, b.beautyLevel);
        assertEquals(1, b.filterIndex);
        assertSame(b.findViewById(EditorState.getLevelButtonIds()[0]), b.beautyBar.getTag());
        assertSame(((ViewGroup) b.findViewById(MakeoversIds.makeovers_view_filter_box)).getChildAt(1), b.filterBar.getTag());
        assertTrue(b.renderer.filter instanceof TextureFilter);
        assertEquals(80, ((SeekBar) b.findViewById(MakeoversIds.makeovers_sb_whiten)).getProgress());
    }

    @Test
    public void timerCyclesOffThreeSixAndFiresTakePhoto() throws Exception {
        File album = new File(MakeOversSplashActivity.albumPath);
        album.mkdirs(); // as the home screen makes it
        MakeOversCameraStickerActivity a = start();
        View timer = a.findViewById(MakeoversIds.makeovers_btn_timer);
        assertEquals("OFF", timer.getTag());
        timer.performClick();
        assertEquals("3S", timer.getTag());
        timer.performClick();
        assertEquals(6, PrefsUtils.getIntPref("Camera_Timer_Value", -1));
        timer.performClick();
        assertEquals("OFF", timer.getTag());
        assertEquals("Timer: OFF", a.messageText.getText().toString());
        timer.performClick();
        assertEquals(3, a.timerSeconds);

        a.findViewById(MakeoversIds.makeovers_btn_capture).performClick();
        TextView count = a.timerView;
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", count.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, count.getVisibility());
        assertEquals("Captured", a.messageText.getText().toString());
        // The camera took the picture and handed it to the save.
        assertEquals("Saving...", ShadowToast.getTextOfLatestToast());
        joinSaves();
        assertTrue(album.list()[0].startsWith("Photo_"));

        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(2, ShadowToast.shownToastCount());
        joinSaves();
    }

    @Test
    public void processAndSaveWritesTurnedMirroredFilteredPhoto() throws Exception {
        PrefsUtils.putIntPref("Camera_Beauty_Filter", 1);
        MakeOversCameraStickerActivity a = start();
        // 80x40, skin in the top-left quarter, blue elsewhere.
        Bitmap src = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        src.eraseColor(BLUE);
        for (int y = 0; y < 20; y++) for (int x = 0; x < 40; x++) src.setPixel(x, y, SKIN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        File out = File.createTempFile("Photo_", ".jpg");

        assertTrue(a.processAndSave(out.getPath(), jpeg.toByteArray(), a.cameraManager.getCamera()));

        Bitmap saved = BitmapFactory.decodeFile(out.getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(80, saved.getHeight());
        // Turned 270 degrees the quarter lands bottom-left; mirrored, bottom-right.
        assertRgb(saved.getPixel(30, 60), 223, 131, 51);
        // Blue: brightened by level 2, then blue halved by the lookup at strength 0.5.
        assertRgb(saved.getPixel(10, 60), 57, 57, 102);
        assertRgb(saved.getPixel(30, 20), 57, 57, 102);
    }

    @Test
    public void backClosesOpenBarsBeforeLeaving() throws Exception {
        MakeOversCameraStickerActivity a = start();
        a.beautyView.performClick();
        assertEquals(View.VISIBLE, a.beautyBar.getVisibility());
        a.filterView.performClick();
        assertEquals(View.GONE, a.beautyBar.getVisibility());
        assertEquals(View.VISIBLE, a.filterBar.getVisibility());

        back(a);
        assertEquals(View.GONE, a.filterBar.getVisibility());
        assertFalse(a.isFinishing());
        a.beautyView.performClick();
        back(a);
        assertEquals(View.GONE, a.beautyBar.getVisibility());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void helpDialogOriginalPressAndLeave() throws Exception {
        MakeOversCameraStickerActivity a = start();
        a.findViewById(MakeoversIds.makeovers_btn_cam_info).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        View compare = a.findViewById(MakeoversIds.makeovers_btn_compare);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(a.renderer.showOriginal);
        assertEquals("Original", a.messageText.getText().toString());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(a.renderer.showOriginal);

        a.findViewById(MakeoversIds.makeovers_btn_homepage).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void switchTurnsToTheOtherCamera() throws Exception {
        MakeOversCameraStickerActivity a = start();
        CameraManager manager = MakeOversCameraStickerActivity.getCameraManager(a);
        assertTrue(manager.isMirrored());
        a.findViewById(MakeoversIds.makeovers_btn_switch).performClick();
        assertFalse(manager.isMirrored());
        assertNotNull(manager.getCamera());
    }

    @Test
    public void smoothingGrowsWithLevelOnSkinOnly() {
        assertTrue(spread(Color.rgb(220, 130, 100), Color.rgb(200, 110, 80), 4)
                < spread(Color.rgb(220, 130, 100), Color.rgb(200, 110, 80), 1));
        assertTrue(spread(Color.rgb(220, 130, 100), Color.rgb(200, 110, 80), 1) < 18);
        // Blue is not skin: brightened, never blurred.
        assertEquals(15, spread(Color.rgb(40, 40, 200), Color.rgb(58, 40, 200), 4), 1);
    }

    /** Red difference of two neighbours in a checkerboard after the level filter. */
    private static int spread(int c1, int c2, int level) {
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 20; y++) for (int x = 0; x < 20; x++) b.setPixel(x, y, (x + y) % 2 == 0 ? c1 : c2);
        new LevelFilter(level).apply(b);
        return Math.abs(Color.red(b.getPixel(10, 10)) - Color.red(b.getPixel(11, 10)));
    }

    private static void assertRgb(int c, int r, int g, int b) {
        String got = Color.red(c) + "," + Color.green(c) + "," + Color.blue(c);
        assertTrue(got, Math.abs(Color.red(c) - r) <= 8 && Math.abs(Color.green(c) - g) <= 8
                && Math.abs(Color.blue(c) - b) <= 8);
    }

    /** Waits for the photo saves running on their own threads. */
    private static void joinSaves() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof app.makeover.effects.CameraCaptureThread) t.join();
        }
    }

    private static void back(MakeOversCameraStickerActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Starts the screen and waits for the filter thumbnails to load. */
    private static MakeOversCameraStickerActivity start() throws Exception {
        ActivityController<MakeOversCameraStickerActivity> c = Robolectric.buildActivity(MakeOversCameraStickerActivity.class);
        MakeOversCameraStickerActivity a = c.get();
        AppUtils.currentActivity = a; // the home screen's AppUtils.init, for dp sizes and the media scan
        c.create().resume();
        ViewGroup box = (ViewGroup) a.findViewById(MakeoversIds.makeovers_view_filter_box);
        for (int i = 0; i < 200 && box.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    /** Packs PNGs in the format ResourceUtils reads: count, 72-byte records, data. */
    private static byte[] pack(String[] names, Bitmap[] images) throws Exception {
        int n = images.length;
        byte[][] data = new byte[n][];
        int size = 4 + 72 * n;
        for (int i = 0; i < n; i++) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            images[i].compress(Bitmap.CompressFormat.PNG, 100, png);
            data[i] = png.toByteArray();
            size += data[i].length;
        }
        ByteBuffer buf = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(n);
        int offset = 4 + 72 * n;
        for (int i = 0; i < n; i++) {
            buf.put(java.util.Arrays.copyOf(names[2 * i].getBytes("UTF-8"), 32));
            buf.put(java.util.Arrays.copyOf(names[2 * i + 1].getBytes("UTF-8"), 32));
            buf.putInt(data[i].length).putInt(offset);
            offset += data[i].length;
        }
        for (int i = 0; i < n; i++) buf.put(data[i]);
        return buf.array();
    }
}
