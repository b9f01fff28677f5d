/*
 * Drives the crop activity under Robolectric the way a user would: open() writes a small JPEG and
 * starts the activity on it, click(), touch() and drag() act on its real views, and results are
 * read through the activity's static getCropView and getCurrentBitmap accessors. After each action
 * the main looper is idled, because results the activity posts there run only then. The helpers
 * all read the shared cut field, so open() or a direct build must come first in each test.
 */
package lib.face.makeup.photo.editor.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversCropView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;

import app.ads.BitmapRotator;

import javax.imageio.ImageIO;

/** The crop screen: load, crop modes, rotate, flip, confirm, and leaving the gallery pick. */
@RunWith(RobolectricTestRunner.class)
public class CropScreenTest {

    /**
     * A fresh folder for each test, deleted afterwards, that holds the photo open() writes.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MakeOversCutActivity cut;

    @Before
    public void runTasksInline() {
        // Runs the background step of any AsyncTask at once on the test thread, so that work is
        // done before a test idles the looper and asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens the screen on a 240x120 JPEG, red in its top-left corner, blue elsewhere. */
    private MakeOversCutActivity open() throws Exception {
        BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 240; x++) {
                // Red and blue stay far apart after lossy JPEG compression, which is why the load
                // test checks colors against thresholds (red above 200, below 60) and not exact
                // values.
                img.setRGB(x, y, x < 40 && y < 40 ? 0xFF0000 : 0x0000FF);
            }
        }
        File photo = temp.newFile("photo.jpg");
        ImageIO.write(img, "jpg", photo);
        // EditTool "1" with a PhotoFile path opens straight on that file with the edit tools
        // shown; the last test shows that "0" starts a gallery pick instead.
        Intent intent = new Intent().putExtra("EditTool", "1").putExtra("PhotoFile", photo.getPath());
        // setup() creates, starts and resumes the activity and makes its window visible, so the
        // crop view has a size that touch() can scale by.
        cut = Robolectric.buildActivity(MakeOversCutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return cut;
    }

    /**
     * Returns the crop rectangle, in bitmap pixels, as it stands after the click, so each mode
     * test can assert in one line.
     */
    private Rect click(int id) {
        cut.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return MakeOversCutActivity.getCropView(cut).getCropRect();
    }

    /** A touch at bitmap pixel (bx, by) through the activity, as the window delivers it. */
    private void touch(int action, float bx, float by) {
        MakeOversCropView view = MakeOversCutActivity.getCropView(cut);
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // Assumes the view draws the bitmap scaled to fit and centered. For a 480x480 view, scale
        // = min(2, 4) = 2, the picture is 480x240 with a top margin of (480-240)/2 = 120, so
        // bitmap pixel (100, 40) lands at (200, 200) plus the view's window position.
        float scale = Math.min(view.getWidth() / 240f, view.getHeight() / 120f);
        float x = loc[0] + (view.getWidth() - 240 * scale) / 2 + bx * scale;
        float y = loc[1] + (view.getHeight() - 120 * scale) / 2 + by * scale;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the activity, not the view, sends the event down the normal path
        // through every parent view.
        cut.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * Allows one pixel of error on each edge, since touch points pass through float scaling and
     * back.
     */
    private static void assertRect(int l, int t, int r, int b, Rect rect) {
        assertEquals(l, rect.left, 1);
        assertEquals(t, rect.top, 1);
        assertEquals(r, rect.right, 1);
        assertEquals(b, rect.bottom, 1);
    }


    @Test
    public void loadsThePhotoFileWithTheEditTools() throws Exception {
        open();
        Bitmap bm = MakeOversCutActivity.getCurrentBitmap(cut);
        assertEquals(240, bm.getWidth());
        assertEquals(120, bm.getHeight());
        assertTrue(Color.red(bm.getPixel(5, 5)) > 200 && Color.red(bm.getPixel(100, 100)) < 60);
        assertEquals(View.VISIBLE, cut.findViewById(R.id.makeovers_view_edit_tool).getVisibility());
        // A newly loaded photo starts with the whole bitmap selected.
        assertRect(0, 0, 240, 120, MakeOversCutActivity.getCropView(cut).getCropRect());

        // Back leaves the screen without a result, so the code is RESULT_CANCELED.
        click(R.id.makeovers_view_back);
        assertTrue(cut.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cut).getResultCode());
    }

    @Test
    public void eachModeGivesItsRectangle() throws Exception {
        open();
        // 1:1 on the 240x120 photo: the height of 120 limits it, so the width is 120, centered at
        // (240-120)/2 = 60. In the same way, 3:4 gives width 90 from 75, and 4:6 gives width 80
        // from 80.
        assertRect(60, 0, 180, 120, click(R.id.makeovers_btn_crop11));
        assertRect(75, 0, 165, 120, click(R.id.makeovers_btn_crop34));
        assertRect(80, 0, 160, 120, click(R.id.makeovers_btn_crop46));
        assertRect(0, 0, 240, 120, click(R.id.makeovers_btn_crop_xy));
        // crop_xy and crop00 both go back to the full photo; the view's tag then holds the last
        // mode button pressed.
        assertRect(0, 0, 240, 120, click(R.id.makeovers_btn_crop00));
        assertEquals(cut.findViewById(R.id.makeovers_btn_crop00), MakeOversCutActivity.getCropView(cut).getTag());
    }

    @Test
    public void dragResizesFreelyOrByRatioAndMovesWithinThePhoto() throws Exception {
        open();
        // In free mode, dragging the bottom-right corner from (240,120) to (150,100) sets the
        // rectangle to exactly that corner.
        drag(240, 120, 150, 100);
        assertRect(0, 0, 150, 100, MakeOversCutActivity.getCropView(cut).getCropRect());

        click(R.id.makeovers_btn_crop11);
        // The 1:1 square (60,0,180,120) is dragged to a width of 90 and a height of 100; it keeps
        // its ratio by taking the smaller side, 90.
        drag(180, 120, 150, 100);
        assertRect(60, 0, 150, 90, MakeOversCutActivity.getCropView(cut).getCropRect());
        // A drag that starts inside moves the rectangle by (+200,+10). Its right edge would reach
        // 350, so it is held at 240, giving a left edge of 150.
        drag(100, 40, 300, 50);
        assertRect(150, 10, 240, 100, MakeOversCutActivity.getCropView(cut).getCropRect());
    }

    /** Where the current bitmap was made to carry the point (x, y) of the one before it. */
    private float[] moved(float x, float y) {
        float[] point = {x, y};
        // ShadowBitmap keeps the Matrix passed to Bitmap.createBitmap, so mapping a point shows
        // only the latest transform, not the total of all edits.
        shadowOf(MakeOversCutActivity.getCurrentBitmap(cut)).getCreatedFromMatrix().mapPoints(point);
        return point;
    }

    @Test
    public void rotateButtonsTurnTheWayTheyAreNamed() throws Exception {
        open();
        click(R.id.makeovers_btn_rotl);
        assertEquals(120, MakeOversCutActivity.getCurrentBitmap(cut).getWidth());
        assertEquals(240, MakeOversCutActivity.getCurrentBitmap(cut).getHeight());
        // rotl maps (1,0) to y = -1, a -90 degree rotation; because y grows downward on screen,
        // that turns the picture counterclockwise.
        assertEquals(-1f, moved(1, 0)[1], 0.001f);
        // The crop rectangle resets to the whole rotated 120x240 bitmap.
        assertRect(0, 0, 120, 240, MakeOversCutActivity.getCropView(cut).getCropRect());

        click(R.id.makeovers_btn_rot_r);
        assertEquals(240, MakeOversCutActivity.getCurrentBitmap(cut).getWidth());
        // moved() sees only this last step, so the +90 degree turn maps (1,0) to y = 1 even though
        // the picture is back in its first orientation.
        assertEquals(1f, moved(1, 0)[1], 0.001f);
    }

    @Test
    public void flipButtonsMirrorThePhoto() throws Exception {
        open();
        click(R.id.makeovers_btn_fliph);
        // fliph maps (1,1) to (-1,1), a horizontal mirror.
        assertEquals(-1f, moved(1, 1)[0], 0.001f);
        assertEquals(1f, moved(1, 1)[1], 0.001f);
        click(R.id.makeovers_btn_flipv);
        // flipv on its own gives (1,-1); the earlier horizontal flip does not show, because
        // moved() reads only the latest matrix.
        assertEquals(1f, moved(1, 1)[0], 0.001f);
        assertEquals(-1f, moved(1, 1)[1], 0.001f);
    }

    @Test
    public void confirmSavesTheCropAndReturnsItsPath() throws Exception {
        open();
        click(R.id.makeovers_btn_crop11);
        // Confirming after choosing 1:1 writes the 120x120 square and finishes with RESULT_OK.
        click(R.id.makeovers_btn_crop);

        ShadowActivity shadow = shadowOf(cut);
        assertTrue(cut.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("PhotoFile");
        assertEquals(cut.tempCropPath, path);
        // The path comes back twice: as the PhotoFile extra and as a file URI in the intent data.
        assertEquals(Uri.fromFile(new File(path)), shadow.getResultIntent().getData());
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(120, saved.getWidth());
        assertEquals(120, saved.getHeight());
    }

    @Test
    public void galleryPickLoadsThePickedPhoto() throws Exception {
        // Reuses the first activity's crop path only as a place to write a 240x120 picture that
        // the faked pick can return.
        File photo = new File(open().tempCropPath);
        BitmapRotator.saveBitmap(MakeOversCutActivity.getCurrentBitmap(cut), photo.getPath());
        // Without PhotoFile, this activity starts a gallery pick as soon as it is set up.
        cut = Robolectric.buildActivity(MakeOversCutActivity.class, new Intent().putExtra("EditTool", "1")).setup().get();
        // Answers that pick with a file URI, as if the user had chosen the photo.
        shadowOf(cut).receiveResult(shadowOf(cut).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(240, MakeOversCutActivity.getCurrentBitmap(cut).getWidth());
    }

    @Test
    public void cancelledGalleryPickClosesTheScreen() {
        Intent intent = new Intent().putExtra("EditTool", "0");
        cut = Robolectric.buildActivity(MakeOversCutActivity.class, intent).setup().get();
        // With EditTool "0", the activity starts an ACTION_PICK on the external image store right
        // away and hides the edit tools.
        ShadowActivity.IntentForResult pick = shadowOf(cut).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(View.GONE, cut.findViewById(R.id.makeovers_view_edit_tool).getVisibility());

        // A cancelled pick with null data finishes the activity.
        shadowOf(cut).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(cut.isFinishing());
    }
}
