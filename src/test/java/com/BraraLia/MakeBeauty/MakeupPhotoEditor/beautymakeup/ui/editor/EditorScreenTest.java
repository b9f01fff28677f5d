/*
 * Drives the makeup photo editor screen under Robolectric. The tests cover opening a photo,
 * finding a face, the tool panels, apply and cancel, the compare button, sharing and rating, and
 * saving the result. setUp resets shared static state before each test: AsyncTask work runs at
 * once on the calling thread, the preferences get their context, packed resources and templates
 * are loaded, and sharing is signed out. photo() writes a 200 x 200 JPEG into a temporary folder,
 * and open() starts the editor on it and keeps its controller in a field. click() and idle() run
 * each tap and then whatever it posted to the main looper, so every assertion sees the finished
 * result, mostly by comparing pixels of the shown bitmap reached through the editor's static
 * getters.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.VerticalSeekBar;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOverDoneEditor;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCutActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.ads.PrefsUtils;
import app.ads.ResourceUtils;
import app.ads.ShareHelper;
import app.ads.TemplateLoader;
import app.drawable.FaceShapeEditor;
import app.drawable.MakeupData;

/**
 * The photo editor: open, face, panels, apply/cancel, compare and done.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest {

    /**
     * Two opaque colours: SKIN is what photo() paints as the face, and BLUE is a background with
     * no face, which the first test uses to get the no-face prompt.
     */
    static final int SKIN = Color.rgb(180, 140, 120), BLUE = Color.rgb(40, 60, 200);

    /**
     * JUnit creates this folder before each test and deletes it after, so every photo file written
     * by photo() is gone afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /** The controller of the editor open() started last. */
    private ActivityController<MakeOversBeautifyActivity> controller;

    @Before
    public void setUp() {
        // The background part of an AsyncTask then runs straight away on the thread that calls
        // execute, but results posted back to the main thread still need idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the home screen, always started first, gives the preferences their context
        PrefsUtils.getInstance().setContext(RuntimeEnvironment.getApplication());
        // Loads the packed resource header from the raw appres file before any screen reads from
        // it.
        ResourceUtils.loadHeader(RuntimeEnvironment.getApplication(), R.raw.appres);
        // prepare() is called before loadTemplates(), the order the loader is used in here.
        TemplateLoader.prepare();
        TemplateLoader.loadTemplates();
        // signedIn is a static field and so outlives a single test, so resetting it keeps one
        // test's sign-in from reaching the next.
        ShareHelper.signedIn = false;
    }

    /** A skin-coloured photo: all of it is the face. */
    private File photo() throws Exception {
        return photo(SKIN, null);
    }

    /** A 200 x 200 photo of one colour, with a skin-coloured face over the rectangle if given. */
    private File photo(int colour, Rect face) throws Exception {
        // Fixed at 200 x 200, the size the tests assert on after opening and after saving.
        Bitmap bm = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bm.eraseColor(colour);
        if (face != null) {
            int[] skin = new int[face.width() * face.height()];
            Arrays.fill(skin, SKIN);
            // The stride is the rectangle's width, so the skin array is copied row by row into the
            // rectangle; for example Rect(10, 60, 190, 120) fills 180 x 60 pixels starting at (10,
            // 60).
            bm.setPixels(skin, 0, face.width(), face.left, face.top, face.width(), face.height());
        }
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // JPEG at quality 95 is lossy, so the pixels read back are only close to SKIN and the
            // given colour, not equal to them.
            bm.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }

    /**
     * Opens the editor in the given mode on a fresh all-skin photo.
     */
    private MakeOversBeautifyActivity open(String mode) throws Exception {
        return open(mode, photo());
    }

    private MakeOversBeautifyActivity open(String mode, File photo) {
        // The mode goes in the CoMode extra and the photo goes in the intent's data as a file Uri.
        Intent intent = new Intent().putExtra("CoMode", mode).setData(Uri.fromFile(photo));
        // shown, as Android shows a resumed screen: its views run what is posted to them
        controller = Robolectric.buildActivity(MakeOversBeautifyActivity.class, intent).create().start().resume().visible();
        // Runs what create and resume posted to the main looper, so the photo is loaded before the
        // activity is returned.
        idle();
        return controller.get();
    }

    private static void idle() {
        // Robolectric's paused main looper runs nothing until asked; idle() runs every task that
        // is due now but does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        // performClick runs the listener at once, but work it posts only runs in the idle that
        // follows.
        v.performClick();
        idle();
    }

    @Test
    public void opensPhotoAndFindsFaceOrPromptsThatThereIsNone() throws Exception {
        MakeOversBeautifyActivity a = open("PH_MAKEUP");
        // The all-skin photo is 200 pixels wide once loaded and counts as a face, so facesReady is
        // set.
        assertEquals(200, MakeOversBeautifyActivity.getPhotoView(a).bitmap.getWidth());
        assertTrue(a.facesReady);

        // This second open replaces the controller field; on an all-blue photo no face is found,
        // and the prompt dialog shows the detect-faces text.
        MakeOversBeautifyActivity plain = open("PH_MAKEUP", photo(BLUE, null));
        assertFalse(plain.facesReady);
        assertEquals(plain.getString(R.string.makeovers_detect_faces),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.beautify_prompt_text)).getText().toString());
    }

    @Test
    public void opensASampleFromTheViewer() {
        // the viewer sends a sample as a plain path into the app's assets
        Intent intent = new Intent().putExtra("CoMode", "EXTERNAL").setData(Uri.parse("/android_asset/samples/sample_1.png"));
        // Only create() is run here, so the asset photo must load without the screen being
        // resumed.
        MakeOversBeautifyActivity a = Robolectric.buildActivity(MakeOversBeautifyActivity.class, intent).create().get();
        idle();
        assertTrue(MakeOversBeautifyActivity.getPhotoView(a).bitmap.getWidth() > 0);
    }

    @Test
    public void withoutPhotoGoesToCropAndBack() throws Exception {
        // With no data in the intent, the editor starts the crop screen for a result instead of
        // loading a photo.
        MakeOversBeautifyActivity a = Robolectric.buildActivity(MakeOversBeautifyActivity.class,
                new Intent().putExtra("CoMode", "PH_COSPLAY")).create().get();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MakeOversCutActivity.class.getName(), crop.getComponent().getClassName());
        // the crop screen, started with that intent, goes on to the gallery pick
        MakeOversCutActivity cut = Robolectric.buildActivity(MakeOversCutActivity.class, crop).create().get();
        assertEquals(Intent.ACTION_PICK, shadowOf(cut).getNextStartedActivityForResult().intent.getAction());
        // The crop result carries a file path in the PhotoFile extra; handing it back makes the
        // waiting editor load that photo and look for a face.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("PhotoFile", photo().getPath()));
        idle();
        assertEquals(200, MakeOversBeautifyActivity.getPhotoView(a).bitmap.getHeight());
        assertTrue(a.facesReady);
    }

    /**
     * Clicks a tool and returns how many items the editor's list now holds, which is 0 when the
     * tool shows no list.
     */
    private int openTool(MakeOversBeautifyActivity a, View tool) {
        click(tool);
        return MakeOversBeautifyActivity.getItems(a).size();
    }

    @Test
    public void eachPanelOpensItsList() throws Exception {
        MakeOversBeautifyActivity a = open("PH_MAKEUP");
        ViewGroup tools = (ViewGroup) a.findViewById(R.id.beautify_tools);
        // There are seven tools: the loop checks the first six, and the seventh opens the beauty
        // panel below.
        assertEquals(7, tools.getChildCount());
        for (int i = 0; i < 6; i++) {
            int n = openTool(a, tools.getChildAt(i));
            // cancel and apply are on show, above the photo
            View bar = MakeOversBeautifyActivity.getMainBar(a);
            assertEquals(View.VISIBLE, bar.getVisibility());
            int[] barAt = new int[2], photoAt = new int[2];
            bar.getLocationInWindow(barAt);
            MakeOversBeautifyActivity.getPhotoView(a).getLocationInWindow(photoAt);
            // The photo's top in the window is at or below the bar's bottom, so the bar never
            // covers the photo.
            assertTrue("tool " + i, photoAt[1] >= barAt[1] + bar.getHeight());
            if (i == 2) {   // teeth: intensity only
                assertEquals(View.VISIBLE, MakeOversBeautifyActivity.getIntensityPanel(a).getVisibility());
                continue;
            }
            assertTrue("tool " + i, n > 0);
            // Every item in the list has its own view in the item container.
            assertEquals(n, MakeOversBeautifyActivity.getItemContainer(a).getChildCount());
            assertEquals(View.VISIBLE, MakeOversBeautifyActivity.getEffectPanel(a).getVisibility());
        }
        // the curve list (open last) changes the photo with the chosen curve
        Bitmap photo = MakeOversBeautifyActivity.getPhotoView(a).bitmap;
        int before = photo.getPixel(5, 5);
        // The last list opened is tool 5's; its item 1 must change pixel (5, 5) of the bitmap read
        // before the click, so the edit is made in that same object.
        click(MakeOversBeautifyActivity.getItemContainer(a).getChildAt(1));
        assertNotEquals(before, photo.getPixel(5, 5));
        click(tools.getChildAt(6));
        assertEquals(View.VISIBLE, MakeOversBeautifyActivity.getBeautyPanel(a).getVisibility());

        // In cosplay mode, tools 1 and 3 open sub-panels of four entries each, while tools 0, 2
        // and 4 open lists directly.
        MakeOversBeautifyActivity c = open("PH_COSPLAY");
        tools = (ViewGroup) c.findViewById(R.id.beautify_tools);
        assertTrue(openTool(c, tools.getChildAt(0)) > 0);
        for (int t : new int[] {1, 3}) {
            click(tools.getChildAt(t));
            // Tool 1 shows sub-panel A and tool 3 shows sub-panel B.
            ViewGroup sub = (ViewGroup) (t == 1 ? MakeOversBeautifyActivity.getSubPanelA(c) : MakeOversBeautifyActivity.getSubPanelB(c));
            assertEquals(View.VISIBLE, sub.getVisibility());
            for (int i = 0; i < 4; i++) {
                assertTrue(openTool(c, sub.getChildAt(i)) > 0);
                assertEquals(View.VISIBLE, MakeOversBeautifyActivity.getEffectPanel(c).getVisibility());
            }
        }
        assertTrue(openTool(c, tools.getChildAt(2)) > 0);
        assertTrue(openTool(c, tools.getChildAt(4)) > 0);
    }

    /** Opens the earrings and places the second one; returns its centre on the photo. */
    private int[] placeEarring(MakeOversBeautifyActivity a) {
        ViewGroup tools = (ViewGroup) a.findViewById(R.id.beautify_tools);
        // Tool 3 opens sub-panel B, its first entry opens the earring list, and item 1 places one
        // as a sticker on the view.
        click(tools.getChildAt(3));
        click(((ViewGroup) MakeOversBeautifyActivity.getSubPanelB(a)).getChildAt(0));
        click(MakeOversBeautifyActivity.getItemContainer(a).getChildAt(1));
        MakeOversScossView view = MakeOversBeautifyActivity.getPhotoView(a);
        assertNotNull(view.sticker);
        // The sticker rectangle's centre, truncated to int, is the pixel the apply and cancel
        // checks read.
        return new int[] {(int) view.stickerRect.centerX(), (int) view.stickerRect.centerY()};
    }

    @Test
    public void applyKeepsAndCancelRestores() throws Exception {
        MakeOversBeautifyActivity a = open("PH_COSPLAY");
        // The bitmap is read only once, so the later checks on this object hold only if apply
        // writes into it in place.
        Bitmap photo = MakeOversBeautifyActivity.getPhotoView(a).bitmap;
        int[] p = placeEarring(a);
        int before = photo.getPixel(p[0], p[1]);
        // Cancel leaves the centre pixel as it was, so a placed sticker is not part of the bitmap
        // until it is applied.
        click(a.findViewById(R.id.beautify_btn_cancel));
        assertEquals(before, photo.getPixel(p[0], p[1]));

        // The check after apply reuses p, the centre found by the first placement.
        placeEarring(a);
        click(a.findViewById(R.id.beautify_btn_apply));
        assertNotEquals(before, photo.getPixel(p[0], p[1]));
        // After apply, the title bar is back and the effect panel is gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.beautify_title_bar).getVisibility());
        assertEquals(View.GONE, MakeOversBeautifyActivity.getEffectPanel(a).getVisibility());
    }

    @Test
    public void compareHidesTheEdit() throws Exception {
        MakeOversBeautifyActivity a = open("PH_COSPLAY");
        MakeOversScossView view = MakeOversBeautifyActivity.getPhotoView(a);
        int[] p = placeEarring(a);
        click(a.findViewById(R.id.beautify_btn_apply));
        int edited = view.bitmap.getPixel(p[0], p[1]);
        // original keeps the unedited photo, so after apply the two bitmaps differ at the sticker
        // centre.
        assertNotEquals(edited, view.original.getPixel(p[0], p[1]));
        View compare = a.findViewById(R.id.beautify_btn_compare);
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; holding
        // compare down makes shownPhoto() return the original, and releasing it returns the edited
        // bitmap.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(view.original.getPixel(p[0], p[1]), view.shownPhoto().getPixel(p[0], p[1]));
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(edited, view.shownPhoto().getPixel(p[0], p[1]));
    }

    @Test
    public void doneWritesJpegAndShowsResult() throws Exception {
        // EXTERNAL mode on the all-skin photo; done starts the result screen with the saved file's
        // path in EXTRA_URL.
        MakeOversBeautifyActivity a = open("EXTERNAL");
        click(a.findViewById(R.id.beautify_btn_done));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MakeOverDoneEditor.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("EXTRA_URL"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        // A JPEG file begins with the start-of-image marker, the bytes 0xFF then 0xD8.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        assertEquals(200, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    /** Opens a tool of the main bar (by its place) and picks an item of its list (-1: none). */
    private void pick(MakeOversBeautifyActivity a, int tool, int item) {
        click(((ViewGroup) a.findViewById(R.id.beautify_tools)).getChildAt(tool));
        // A negative item only opens the tool, as the beauty panel test does with -1.
        if (item >= 0) click(MakeOversBeautifyActivity.getItemContainer(a).getChildAt(item));
    }

    private static int[] pixels(Bitmap bm) {
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        // Copies row-major with a stride equal to the width, so two bitmaps of the same size
        // compare pixel by pixel.
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        return px;
    }

    @Test
    public void aLookEndsWithNoLoadingDialog() throws Exception {
        for (String mode : new String[] {"PH_MAKEUP", "PH_COSPLAY"}) {
            MakeOversBeautifyActivity a = open(mode);
            pick(a, 0, 1);
            // After item 1 of tool 0, the latest dialog the screen showed must no longer be
            // showing, in both modes.
            assertFalse(mode, ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void noneTakesThePieceOff() throws Exception {
        MakeOversBeautifyActivity a = open("PH_COSPLAY");
        MakeOversScossView view = MakeOversBeautifyActivity.getPhotoView(a);
        placeEarring(a);
        // Item 0 of the earring list takes the placed earring off, so after apply the bitmap
        // equals the original pixel for pixel.
        click(MakeOversBeautifyActivity.getItemContainer(a).getChildAt(0));
        click(a.findViewById(R.id.beautify_btn_apply));
        assertArrayEquals(pixels(view.original), pixels(view.bitmap));
    }

    @Test
    public void theFirstHairColourChangesThePhoto() throws Exception {
        MakeOversBeautifyActivity a = open("PH_COSPLAY");
        Bitmap photo = MakeOversBeautifyActivity.getPhotoView(a).bitmap;
        int before = photo.getPixel(100, 20);   // above the brows
        // Tool 2, item 0, in cosplay mode.
        pick(a, 2, 0);
        assertNotEquals(before, photo.getPixel(100, 20));
    }

    @Test
    public void shareTheAppStartsTheChooserWithTheStoreLink() throws Exception {
        MakeOversBeautifyActivity a = open("PH_MAKEUP");
        // Share opens a dialog; its share-app entry starts a chooser around a send intent that
        // carries the store link.
        click(a.findViewById(R.id.beautify_btn_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.beautify_share_app));
        // signed in at once, the share that waited goes out as the dialog closes
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theEditorBackInFrontEditsItsOwnPhoto() throws Exception {
        MakeOversBeautifyActivity a = open("PH_MAKEUP");
        // Keeps the first editor's controller, since open() overwrites the field.
        ActivityController<MakeOversBeautifyActivity> first = controller;
        first.pause().stop();
        open("PH_MAKEUP");   // "edit again" on the result screen
        controller.pause().stop().destroy();
        // The first editor comes back to the front after the second one is destroyed, and its
        // curves item must still edit its own bitmap.
        first.restart().resume();
        Bitmap photo = MakeOversBeautifyActivity.getPhotoView(a).bitmap;
        int before = photo.getPixel(5, 5);
        pick(a, 5, 1);   // Curves
        assertNotEquals(before, photo.getPixel(5, 5));
    }

    @Test
    public void rateAndShareDialogsOpenTheStorePage() throws Exception {
        MakeOversBeautifyActivity a = open("PH_MAKEUP");
        String store = "market://details?id=" + a.getPackageName();
        click(a.findViewById(R.id.beautify_btn_rate));
        Dialog rate = ShadowDialog.getLatestDialog();
        // OK in the rate dialog opens the store page and closes the dialog.
        click(rate.findViewById(R.id.beautify_rate_ok));
        assertEquals(store, shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());

        click(a.findViewById(R.id.beautify_btn_share));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.beautify_share_market));
        assertEquals(store, shadowOf(a).getNextStartedActivity().getDataString());
        // Cancel then closes the share dialog.
        click(share.findViewById(R.id.beautify_share_cancel));
        assertFalse(share.isShowing());
    }

    @Test
    public void aLipColourIsMarkedAndPaintedUntilCancel() throws Exception {
        MakeOversBeautifyActivity a = open("PH_MAKEUP");
        // Tool 1, item 2: the list keeps the chosen child view as its tag, which marks the
        // selection.
        pick(a, 1, 2);
        ViewGroup list = MakeOversBeautifyActivity.getItemContainer(a);
        assertSame(list.getChildAt(2), list.getTag());
        // the colour the view paints over the lips (a Canvas draw: no pixels in this graphics mode)
        FaceShapeEditor face = MakeOversBeautifyActivity.getPhotoView(a).faceHelper;
        // contourColor holds the entry of MakeupData.colorValues at the chosen item's index, and
        // cancel sets it back to 0.
        assertEquals(MakeupData.colorValues[2], face.contourColor);
        click(a.findViewById(R.id.beautify_btn_cancel));
        assertEquals(0, face.contourColor);
    }

    @Test
    public void beautifyPresetsAndToolsChangeThePhotoAndUndoBringsItBack() throws Exception {
        // a wide, low face: its eyes and jaw lie near its edges, which the shape tools move
        MakeOversBeautifyActivity a = open("PH_MAKEUP", photo(BLUE, new Rect(10, 60, 190, 120)));
        Bitmap photo = MakeOversBeautifyActivity.getPhotoView(a).bitmap;
        // opened is kept for the reset check, and last holds the snapshot each step is compared
        // with.
        int[] opened = pixels(photo), last = opened;
        // Tool 6 opens the beauty panel; -1 picks nothing from a list.
        pick(a, 6, -1);
        click(a.findViewById(R.id.beautify_preset2));
        assertEquals(a.getString(R.string.makeovers_editor_preset2), MakeOversBeautifyActivity.getTitleText(a).getText().toString());
        // Each pass first checks that the previous click changed the photo, then clicks the next
        // button: the preset is checked in the first pass, slim in the second and eye in the
        // third, and the options click opens the dialog read below.
        for (int id : new int[] {R.id.beautify_btn_slim, R.id.beautify_btn_eye, R.id.beautify_btn_options}) {
            assertFalse(Arrays.equals(last, pixels(photo)));
            last = pixels(photo);
            click(a.findViewById(id));
        }
        Dialog options = ShadowDialog.getLatestDialog();
        // Whiten closes the options dialog and changes the photo again.
        click(options.findViewById(R.id.beautify_opt_whiten));
        assertFalse(options.isShowing());
        assertFalse(Arrays.equals(last, pixels(photo)));
        // Reset brings back the pixels exactly as they were when the photo opened.
        click(a.findViewById(R.id.beautify_btn_reset));
        assertArrayEquals(opened, pixels(photo));
    }

    @Test
    public void theBarSetsTheStrengthOfASkinFilter() throws Exception {
        MakeOversBeautifyActivity a = open("PH_MAKEUP");
        Bitmap photo = MakeOversBeautifyActivity.getPhotoView(a).bitmap;
        int[] opened = pixels(photo);
        // Tool 4, item 1 applies a skin filter at full strength, which gives the full snapshot.
        pick(a, 4, 1);
        int[] full = pixels(photo);
        assertFalse(Arrays.equals(opened, full));
        VerticalSeekBar bar = MakeOversBeautifyActivity.getIntensityBar(a);
        TextView label = MakeOversBeautifyActivity.getProgressLabel(a);
        // Calls the bar's listener directly: at progress 0 the label reads 0 and the photo is back
        // to how it opened, so the filter has no effect at that strength.
        bar.listener.onProgressMoved(0);
        assertEquals("0", label.getText().toString());
        assertArrayEquals(opened, pixels(photo));
        // a drag past the top of the bar reports the bar's top value
        assertTrue(bar.getHeight() > 0);
        // A move at y = -height lies one bar height above the top, and the label shows the top
        // value, 100.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, -bar.getHeight(), 0));
        assertEquals("100", label.getText().toString());
        // The bar goes back to 0 before the release, so the release alone must bring the filter
        // back to full.
        bar.listener.onProgressMoved(0);
        // the bar sets its progress, then reports the release
        bar.setProgress(100);
        bar.listener.onProgressReleased(100);
        // On release the label hides and the photo matches the full-strength snapshot.
        assertEquals(View.GONE, label.getVisibility());
        assertArrayEquals(full, pixels(photo));
    }

    @Test
    public void aCosplayOverlayGoesOnTheMouthAndCancelTakesItOff() throws Exception {
        MakeOversBeautifyActivity a = open("PH_COSPLAY");
        MakeOversScossView view = MakeOversBeautifyActivity.getPhotoView(a);
        int[] opened = pixels(view.bitmap);
        // Tool 1, then the second entry of sub-panel A (the lip list); item 1 is then placed on
        // the mouth.
        click(((ViewGroup) a.findViewById(R.id.beautify_tools)).getChildAt(1));
        click(((ViewGroup) MakeOversBeautifyActivity.getSubPanelA(a)).getChildAt(1));   // Lips
        click(MakeOversBeautifyActivity.getItemContainer(a).getChildAt(1));
        float[] p = view.landmarks;
        // landmarks holds x, y pairs, so point n sits at indices 2n and 2n + 1; the probe takes x
        // from point 51 and y midway between points 51 and 57.
        int mouth = view.bitmap.getPixel((int) p[2 * 51], (int) (p[2 * 51 + 1] + p[2 * 57 + 1]) / 2);
        assertTrue(Color.blue(mouth) < 0x60);   // 01-Black
        // opened is row-major with width 200, so index 2 * 200 + 2 is pixel (2, 2); that corner
        // stays unchanged, so the overlay does not reach it.
        assertEquals(opened[2 * 200 + 2], view.bitmap.getPixel(2, 2));
        click(a.findViewById(R.id.beautify_btn_cancel));
        // Cancel restores every pixel.
        assertArrayEquals(opened, pixels(view.bitmap));
    }
}
