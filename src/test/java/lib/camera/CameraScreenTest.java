/*
 * Robolectric tests of the camera sticker screen. They cover the beauty level and filter choice
 * that build the live filter chain, the whiten bar, the capture timer, the save that turns,
 * mirrors and filters a JPEG, back handling, compare, camera switching, and the level filter on
 * its own. setUp registers a back-facing camera as id 0 and a front camera as id 1 with
 * Robolectric's camera shadow, then loads the packed resources. start() sets
 * AppUtils.currentActivity before create, then polls until the filter thumbnails appear. Choices
 * are kept through PrefsUtils, so a second start() in the same test reads what the first screen
 * stored.
 */
package lib.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import app.ads.AppUtils;
import app.ads.PrefsUtils;
import app.ads.ResourceUtils;
import lib.face.makeup.photo.editor.MakeoversIds;
import lib.face.makeup.photo.editor.data.BeautyLevels;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    private static final int SKIN = Color.rgb(220, 120, 90);
    private static final int BLUE = Color.rgb(40, 40, 200);

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences need a context before the screen or the tests read or write them.
        PrefsUtils.setContext(app);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        // A fresh CameraInfo faces back by default, so id 0 is a back camera and id 1 is the front
        // one at orientation 270.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        // The shipped packed data: four filters, the second "Warm" (red up, blue down).
        ResourceUtils.loadHeader(app, R.raw.appres);
    }

    /** The live chain before the whitening filter, which always runs last. */
    private static FilterEffect chain(MakeOversCameraStickerActivity a) {
        // renderer.filter is a group whose last member is the whitening filter; member 0 is the
        // chain picked by level and filter, which is itself a group when both apply.
        return ((FilterGroup) a.renderer.filter).filters.get(0);
    }

    @Test
    public void levelAndFilterSelectionPersistAndRebuildTheChain() throws Exception {
        MakeOversCameraStickerActivity a = start();
        // The asserts tie level to strength: level 2 gives 0.4 and level 4 gives 0.8, which is 0.2
        // per step in these two cases.
        assertEquals(0.4f, ((LevelFilter) chain(a)).strength, 0.001f); // stored default level 2

        a.findViewById(BeautyLevels.getLevelButtonIds()[4]).performClick();
        // The click stores the level under Camera_Beauty_Level; -1 is only the default for a
        // missing key.
        assertEquals(4, PrefsUtils.getIntPref("Camera_Beauty_Level", -1));
        assertEquals(0.8f, ((LevelFilter) chain(a)).strength, 0.001f);

        ViewGroup box = (ViewGroup) a.findViewById(MakeoversIds.makeovers_view_filter_box);
        assertEquals(4, box.getChildCount());
        // Choosing filter 1 names it in the message, stores index 1, and makes the chain the level
        // filter followed by the lookup texture filter.
        box.getChildAt(1).performClick();
        assertEquals("Warm", a.messageText.getText().toString());
        assertEquals(1, PrefsUtils.getIntPref("Camera_Beauty_Filter", -1));
        FilterGroup group = (FilterGroup) chain(a);
        assertTrue(group.filters.get(0) instanceof LevelFilter);
        assertNotNull(((TextureFilter) group.filters.get(1)).lookup);

        a.findViewById(BeautyLevels.getLevelButtonIds()[0]).performClick();
        // At level 0 no level filter is used, so the chain is the texture filter alone.
        assertTrue(chain(a) instanceof TextureFilter);

        // A new camera screen starts from what was chosen.
        MakeOversCameraStickerActivity b = start();
        assertEquals(0, b.beautyLevel);
        assertEquals(1, b.filterIndex);
        // Each bar's tag holds its selected button, restored from the stored choices.
        assertSame(b.findViewById(BeautyLevels.getLevelButtonIds()[0]), b.beautyBar.getTag());
        assertSame(((ViewGroup) b.findViewById(MakeoversIds.makeovers_view_filter_box)).getChildAt(1), b.filterBar.getTag());
        assertTrue(chain(b) instanceof TextureFilter);
    }

    @Test
    public void whitenBarBrightensTheLiveFilterAndTheCapture() throws Exception {
        MakeOversCameraStickerActivity a = start();
        Bitmap grey = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        grey.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        File low = File.createTempFile("Photo_", ".jpg");
        File high = File.createTempFile("Photo_", ".jpg");
        SeekBar whiten = (SeekBar) a.findViewById(MakeoversIds.makeovers_sb_whiten);
        // The listener is taken from the shadow and called by hand with fromUser true, as a user
        // drag would call it.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(whiten).getOnSeekBarChangeListener();

        whiten.setProgress(5);
        drag.onProgressChanged(whiten, 5, true);
        // Both saves use the same 8 x 8 grey JPEG, once at whiten 5 and once at whiten 95.
        assertTrue(a.processAndSave(low.getPath(), jpeg.toByteArray(), a.cameraManager.getCamera()));
        whiten.setProgress(95);
        drag.onProgressChanged(whiten, 95, true);
        FilterGroup live = (FilterGroup) a.renderer.filter;
        // Group member 1 is the whitening filter; its strength is progress / 100, so 95 gives
        // 0.95.
        assertEquals(0.95f, ((Filter) live.filters.get(1)).strength, 0.001f);
        assertTrue(a.processAndSave(high.getPath(), jpeg.toByteArray(), a.cameraManager.getCamera()));
        // At 95, the red of the saved centre pixel is more than 20 above the red of the save made
        // at 5.
        assertTrue(Color.red(BitmapFactory.decodeFile(high.getPath()).getPixel(4, 4))
                > Color.red(BitmapFactory.decodeFile(low.getPath()).getPixel(4, 4)) + 20);

        // Let go, the value is kept for the next camera screen.
        drag.onStopTrackingTouch(whiten);
        // Stopping the drag stores 95, and a new screen's whiten bar starts at that value.
        assertEquals(95, ((SeekBar) start().findViewById(MakeoversIds.makeovers_sb_whiten)).getProgress());
    }

    @Test
    public void timerCyclesOffThreeSixAndFiresTakePhoto() throws Exception {
        // Captured photos are saved into this album folder.
        File album = new File(MakeOversSplashActivity.albumPath);
        album.mkdirs(); // as the home screen makes it
        MakeOversCameraStickerActivity a = start();
        View timer = a.findViewById(MakeoversIds.makeovers_btn_timer);
        // Each click steps the timer through OFF, 3S, 6 and back to OFF; the second click stores 6
        // under Camera_Timer_Value, and the fourth click sets 3 seconds again.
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

        // With a 3 second timer, capture shows the count, lowers it with each second of the looper
        // clock, and takes the picture when the count ends.
        a.findViewById(MakeoversIds.makeovers_btn_capture).performClick();
        TextView count = a.timerView;
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", count.getText().toString());
        // At a count of 2 there is no toast yet, because the picture has not been taken.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, count.getVisibility());
        assertEquals("Captured", a.messageText.getText().toString());
        // The camera took the picture and handed it to the save.
        assertEquals("Saving...", ShadowToast.getTextOfLatestToast());
        // The save runs on a CameraCaptureThread, so the album is checked only after those threads
        // end.
        joinSaves();
        assertTrue(album.list()[0].startsWith("Photo_"));

        // The screen handles volume up and shows a second toast; that save is then joined as well.
        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(2, ShadowToast.shownToastCount());
        joinSaves();
    }

    @Test
    public void processAndSaveWritesTurnedMirroredFilteredPhoto() throws Exception {
        // Stored before start, so the screen opens with filter 1, the warm lookup.
        PrefsUtils.putIntPref("Camera_Beauty_Filter", 1);
        MakeOversCameraStickerActivity a = start();
        // 80x40, skin in the top-left quarter, blue elsewhere.
        Bitmap src = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        src.eraseColor(BLUE);
        // Skin fills x 0 to 39 and y 0 to 19, the top-left quarter of the 80 x 40 source.
        for (int y = 0; y < 20; y++) for (int x = 0; x < 40; x++) src.setPixel(x, y, SKIN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        File out = File.createTempFile("Photo_", ".jpg");

        assertTrue(a.processAndSave(out.getPath(), jpeg.toByteArray(), a.cameraManager.getCamera()));

        Bitmap saved = BitmapFactory.decodeFile(out.getPath());
        // Width and height swap, from 80 x 40 to 40 x 80, because the picture is turned.
        assertEquals(40, saved.getWidth());
        assertEquals(80, saved.getHeight());
        // Turned 270 degrees the quarter lands bottom-left; mirrored, bottom-right.
        // Brightened by level 2, warmed by the lookup at strength 0.5, brightened by whiten 50.
        assertRgb(saved.getPixel(30, 60), 241, 143, 112);
        // (10, 60) lies in the bottom-left, outside the moved quarter, so after the filters it is
        // still blue.
        assertRgb(saved.getPixel(10, 60), 85, 77, 196);
    }

    @Test
    public void backClosesOpenBarsBeforeLeaving() throws Exception {
        MakeOversCameraStickerActivity a = start();
        // Opening the filter bar hides the beauty bar, so only one bar is open at a time.
        a.beautyView.performClick();
        assertEquals(View.VISIBLE, a.beautyBar.getVisibility());
        a.filterView.performClick();
        assertEquals(View.GONE, a.beautyBar.getVisibility());
        assertEquals(View.VISIBLE, a.filterBar.getVisibility());

        // Back first closes whichever bar is open and keeps the screen; only with no bar open does
        // it finish the screen.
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
        // Holding compare sets the renderer to show the unfiltered frame and names it in the
        // message, and release clears the flag.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(a.renderer.showOriginal);
        assertEquals("Original", a.messageText.getText().toString());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(a.renderer.showOriginal);

        // The home button finishes the screen while the help dialog is still shown.
        a.findViewById(MakeoversIds.makeovers_btn_homepage).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void switchTurnsToTheOtherCamera() throws Exception {
        MakeOversCameraStickerActivity a = start();
        CameraManager manager = MakeOversCameraStickerActivity.getCameraManager(a);
        // The screen starts mirrored; after the switch it is not mirrored and still holds a
        // camera.
        assertTrue(manager.isMirrored());
        a.findViewById(MakeoversIds.makeovers_btn_switch).performClick();
        assertFalse(manager.isMirrored());
        assertNotNull(manager.getCamera());
    }

    @Test
    public void smoothingGrowsWithLevelOnSkinOnly() {
        // The two skin tones are 20 apart in red: level 4 leaves a smaller gap than level 1, and
        // level 1 already brings it under 18.
        assertTrue(spread(Color.rgb(220, 130, 100), Color.rgb(200, 110, 80), 4)
                < spread(Color.rgb(220, 130, 100), Color.rgb(200, 110, 80), 1));
        assertTrue(spread(Color.rgb(220, 130, 100), Color.rgb(200, 110, 80), 1) < 18);
        // Blue is not skin: brightened, never blurred.
        assertEquals(15, spread(Color.rgb(40, 40, 200), Color.rgb(58, 40, 200), 4), 1);
    }

    /** Red difference of two neighbours in a checkerboard after the level filter. */
    private static int spread(int c1, int c2, int level) {
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // (x + y) % 2 alternates the colours, so (10, 10) gets c1 and its neighbour (11, 10) gets
        // c2.
        for (int y = 0; y < 20; y++) for (int x = 0; x < 20; x++) b.setPixel(x, y, (x + y) % 2 == 0 ? c1 : c2);
        // The filter changes the bitmap in place.
        new LevelFilter(level).apply(b);
        return Math.abs(Color.red(b.getPixel(10, 10)) - Color.red(b.getPixel(11, 10)));
    }

    private static void assertRgb(int c, int r, int g, int b) {
        String got = Color.red(c) + "," + Color.green(c) + "," + Color.blue(c);
        // Each channel may be off by up to 8, which leaves room for JPEG loss; the failure message
        // shows the colour that was read.
        assertTrue(got, Math.abs(Color.red(c) - r) <= 8 && Math.abs(Color.green(c) - g) <= 8
                && Math.abs(Color.blue(c) - b) <= 8);
    }

    /** Waits for the photo saves running on their own threads. */
    private static void joinSaves() throws InterruptedException {
        // Checks every live thread in the JVM and waits on each capture thread.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof app.makeover.effects.CameraCaptureThread) t.join();
        }
    }

    private static void back(MakeOversCameraStickerActivity a) {
        // Sends only a down event.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Starts the screen and waits for the filter thumbnails to load. */
    private static MakeOversCameraStickerActivity start() throws Exception {
        ActivityController<MakeOversCameraStickerActivity> c = Robolectric.buildActivity(MakeOversCameraStickerActivity.class);
        MakeOversCameraStickerActivity a = c.get();
        // Set before create, which needs it.
        AppUtils.currentActivity = a; // the home screen's AppUtils.init, for dp sizes and the media scan
        c.create().resume();
        ViewGroup box = (ViewGroup) a.findViewById(MakeoversIds.makeovers_view_filter_box);
        // Polls at most 200 rounds of 10 ms, about 2 seconds, running the main looper each round
        // so loaded thumbnails can be added. It returns after the limit even if the box is still
        // empty.
        for (int i = 0; i < 200 && box.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }
}
