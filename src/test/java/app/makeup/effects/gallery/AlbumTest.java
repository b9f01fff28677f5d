/*
 * Tests the album grids, the viewer's context menu and the result screen's actions against real
 * files written into the save folder under external storage. Started intents, dialogs and
 * broadcasts are read back from Robolectric shadows. Before each test, EditorState's static
 * storageRoot and paths are reset, and AsyncTasks run inline, so their work is done by the time a
 * click returns. A grid click hands EditorState.paths to the viewer. The viewer and the result
 * screen share files as FileProvider content Uris, and the bytes read through those Uris are
 * compared with the file on disk. A wallpaper that has been set shows up in the Wallpaper shadow's
 * static bitmap.
 */
package app.makeup.effects.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOverDoneEditor;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversAlbumActivity;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversOverviewsActivity;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.makeover.common.EditorState;

/**
 * Album grids, the viewer's menu items and the result screen's actions, on files in a temp folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlbumTest.Wallpaper.class)
public class AlbumTest {

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class, so under SDK 35 this
     * one keeps the wallpaper instead.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * The field is static because Robolectric creates shadow instances itself; setUp resets it
         * to null, so each test only sees its own wallpaper.
         */
        static Bitmap bitmap;

        /**
         * Replaces setStream by decoding the stream into bitmap and returning 1, a non-zero
         * result.
         */
        @Implementation
        protected int setStream(InputStream in, Rect crop, boolean backup, int which) {
            bitmap = BitmapFactory.decodeStream(in);
            return 1;
        }
    }

    /**
     * Only propertiesShowNameAndSize uses this, for a file outside the save folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The app's FileProvider shares the album under external storage.
        EditorState.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        // FileProvider keeps the roots it read first, but each test has its own external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, hence setAccessible; get(null) then reads the static map.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Each test gets a fresh list, because the viewer reads its pages from here and old paths
        // would shift EXTRA_POSITION.
        EditorState.paths = new ArrayList<>();
        Wallpaper.bitmap = null;
        // Runs each AsyncTask's background work directly on the calling thread, so saves, copies
        // and deletes have finished when the looper goes idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Copies the shipped sample_2 asset into the save folder as a real PNG and sets its modified
     * time, which the saved grid sorts on.
     */
    private File photo(String name, long modified) throws Exception {
        File folder = EditorState.getSaveFolder();
        folder.mkdirs();
        File file = new File(folder, name);
        try (InputStream in = EditorState.openImage(org.robolectric.RuntimeEnvironment.getApplication(),
                "/android_asset/samples/sample_2.png"); FileOutputStream out = new FileOutputStream(file)) {
            out.write(in.readAllBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MakeOversAlbumActivity album(boolean samples) {
        // true lists the shipped samples and false lists the save folder, as the two grid tests
        // show.
        Intent intent = new Intent().putExtra(EditorState.EXTRA_EDITABLE, samples);
        return Robolectric.buildActivity(MakeOversAlbumActivity.class, intent).setup().get();
    }

    /**
     * The path is added to the shared list before launch, and the viewer opens at position 0, so
     * each test's list holds only this path.
     */
    private MakeOversOverviewsActivity viewer(boolean editable, String path) {
        EditorState.paths.add(path);
        Intent intent = new Intent().putExtra("EXTRA_POSITION", 0).putExtra(EditorState.EXTRA_EDITABLE, editable);
        return Robolectric.buildActivity(MakeOversOverviewsActivity.class, intent).setup().get();
    }

    /** Opens the viewer's menu with its button and taps the item at position. */
    private void menu(MakeOversOverviewsActivity viewer, int position) {
        viewer.findViewById(R.id.btn_show_menu).performClick();
        idle();
        // The menu fragment's root holds the items in order. The tests rely on this: for an
        // editable sample, 1 saves and 2 shares a copy; for a saved file, 1 shares, 2 opens the
        // editor, 3 shows properties, 4 deletes and 5 sets the wallpaper.
        Fragment menu = viewer.getSupportFragmentManager().findFragmentByTag(ContextMenuDialogFragment.TAG);
        ((ViewGroup) menu.getView()).getChildAt(position).performClick();
        idle();
    }

    private static Intent chosen(Activity activity) {
        // Checks that the next started intent is a chooser and returns the intent it wraps.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The sent stream is a content Uri, readable by the receiver, that opens to the file's bytes. */
    private static void assertSendsFile(Activity activity, Intent send, File file) throws Exception {
        // The content scheme plus the read grant let a receiving app open the stream. Reading it
        // here goes through the app's FileProvider.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    private static void clickDialog(int id) {
        // Taps the view with this id in the most recently shown dialog, then idles so the work its
        // handler posted can run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void sampleGridListsShippedSamplesAndOpensViewer() throws Exception {
        MakeOversAlbumActivity album = album(true);
        // Each of the four sample paths starts with ASSET_PREFIX. Stripping pathPattern leaves a
        // path that openImage can open, and reading one byte proves it.
        assertEquals(4, album.photoPaths.size());
        for (String path : album.photoPaths) {
            assertTrue(path.startsWith(EditorState.ASSET_PREFIX));
            try (InputStream in = EditorState.openImage(album, path.replaceAll(EditorState.pathPattern, ""))) {
                assertTrue(in.read() >= 0);
            }
        }
        assertEquals(View.VISIBLE, album.grid.getVisibility());

        // Tapping position 2 starts the viewer at 2 in editable mode and hands over the same list
        // object, which is checked by reference rather than by equality.
        album.grid.performItemClick(null, 2, 0);
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(MakeOversOverviewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("EXTRA_POSITION", -1));
        assertTrue(intent.getBooleanExtra(EditorState.EXTRA_EDITABLE, false));
        assertTrue(EditorState.paths == album.photoPaths);

        // A viewer built from that intent pages over all four samples and starts on item 2.
        MakeOversOverviewsActivity viewer = Robolectric.buildActivity(MakeOversOverviewsActivity.class, intent).setup().get();
        assertEquals(4, viewer.pager.getAdapter().getCount());
        assertEquals(2, viewer.pager.getCurrentItem());
    }

    @Test
    public void savedGridShowsEmptyStateThenNewestFirst() throws Exception {
        // Before any file exists, the empty-state text is shown and the grid is gone.
        MakeOversAlbumActivity empty = album(false);
        assertEquals(View.VISIBLE, empty.noPictureText.getVisibility());
        assertEquals(View.GONE, empty.grid.getVisibility());

        // Two photos with modified times of 1000000 and 2000000 ms, plus a subfolder. The list
        // holds only the files, newest first, each as FILE_PREFIX plus its absolute path.
        File old = photo("Photo_1.png", 1000000L);
        File newer = photo("Photo_2.png", 2000000L);
        new File(EditorState.getSaveFolder(), "folder").mkdir();
        MakeOversAlbumActivity album = album(false);
        assertEquals(Arrays.asList(EditorState.FILE_PREFIX + newer.getAbsolutePath(),
                EditorState.FILE_PREFIX + old.getAbsolutePath()), album.photoPaths);
        assertEquals(View.GONE, album.noPictureText.getVisibility());

        // The file is deleted while the viewer is open; returning RESULT_OK then makes the grid
        // rebuild its list, so only the old photo remains.
        newer.delete();
        album.grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(album).getNextStartedActivity();
        shadowOf(album).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(EditorState.FILE_PREFIX + old.getAbsolutePath()), album.photoPaths);
    }

    @Test
    public void saveCopiesSampleIntoSaveFolder() {
        MakeOversOverviewsActivity viewer = viewer(true, EditorState.ASSET_PREFIX + "samples/sample_1.png");
        // Exactly one file appears, with a name ending in sample_1.png and a non-zero length, and
        // the first broadcast carries that file's Uri.
        menu(viewer, 1);
        File[] saved = EditorState.getSaveFolder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("sample_1.png") && saved[0].length() > 0);
        Intent scan = shadowOf(viewer.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        File file = photo("Photo_1.png", 1000L);
        MakeOversOverviewsActivity viewer = viewer(false, EditorState.FILE_PREFIX + file.getAbsolutePath());
        // For a saved file, item 1 shares the file itself.
        menu(viewer, 1);
        Intent send = chosen(viewer);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertSendsFile(viewer, send, file);
    }

    @Test
    public void sampleIsSharedFromACopy() throws Exception {
        MakeOversOverviewsActivity viewer = viewer(true, EditorState.ASSET_PREFIX + "samples/sample_1.png");
        // A sample lives in the assets, so sharing first copies it into the external cache under
        // the same name and sends that copy.
        menu(viewer, 2);
        File copy = new File(viewer.getExternalCacheDir(), "sample_1.png");
        assertTrue(copy.length() > 0);
        assertSendsFile(viewer, chosen(viewer), copy);
    }

    @Test
    public void openInEditorStartsEditorWithCoMode() throws Exception {
        File file = photo("Photo_1.png", 1000L);
        MakeOversOverviewsActivity viewer = viewer(false, EditorState.FILE_PREFIX + file.getAbsolutePath());
        // Opening in the editor passes EXTERNAL mode and a Uri whose path is the file's own path.
        menu(viewer, 2);
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MakeOversBeautifyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("EXTERNAL", intent.getStringExtra("CoMode"));
        assertEquals(file.getAbsolutePath(), intent.getData().getPath());
    }

    @Test
    public void propertiesShowNameAndSize() throws Exception {
        // Three bytes, so the size reads 3 B.
        File file = new File(tmp.getRoot(), "Photo_1.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes());
        }
        MakeOversOverviewsActivity viewer = viewer(false, EditorState.FILE_PREFIX + file.getAbsolutePath());
        menu(viewer, 3);
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
        assertTrue(text, text.contains("Name: Photo_1.txt") && text.contains("3 B"));
    }

    @Test
    public void deleteRemovesFileAndReturnsOk() throws Exception {
        File file = photo("Photo_1.png", 1000L);
        MakeOversOverviewsActivity viewer = viewer(false, EditorState.FILE_PREFIX + file.getAbsolutePath());
        menu(viewer, 4);
        // No leaves the file in place. The menu is reopened, because choosing an item closes it.
        // Yes then deletes the file and sets RESULT_OK.
        clickDialog(R.id.btn_dialog_no);
        assertTrue(file.exists());
        menu(viewer, 4);
        clickDialog(R.id.btn_dialog_yes);
        assertFalse(file.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }

    @Test
    public void wallpaperIsSetAfterConfirm() throws Exception {
        File file = photo("Photo_1.png", 1000L);
        MakeOversOverviewsActivity viewer = viewer(false, EditorState.FILE_PREFIX + file.getAbsolutePath());
        // The wallpaper is set only after yes is tapped in the confirm dialog.
        menu(viewer, 5);
        clickDialog(R.id.btn_dialog_yes);
        assertNotNull(Wallpaper.bitmap);
    }

    private MakeOverDoneEditor result(File file) {
        // The result screen takes a plain absolute path, not one that starts with FILE_PREFIX.
        Intent intent = new Intent().putExtra("EXTRA_URL", file.getAbsolutePath());
        return Robolectric.buildActivity(MakeOverDoneEditor.class, intent).setup().get();
    }

    @Test
    public void resultScreenEditAgainAndPreview() throws Exception {
        File file = photo("Photo_1.png", 1000L);
        MakeOverDoneEditor done = result(file);
        assertTrue(done.pathText.getText().toString().endsWith(file.getAbsolutePath()));

        // Edit opens the editor in EXTERNAL mode on the file. The preview opens the viewer at
        // position 0, not editable, after EditorState.paths is replaced with a list holding only
        // the bare path.
        done.findViewById(R.id.btn_editor_product).performClick();
        Intent edit = shadowOf(done).getNextStartedActivity();
        assertEquals(MakeOversBeautifyActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("EXTERNAL", edit.getStringExtra("CoMode"));
        assertEquals(file.getAbsolutePath(), edit.getData().getPath());

        done.findViewById(R.id.img_preview_product).performClick();
        Intent view = shadowOf(done).getNextStartedActivity();
        assertEquals(MakeOversOverviewsActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(0, view.getIntExtra("EXTRA_POSITION", -1));
        assertFalse(view.getBooleanExtra(EditorState.EXTRA_EDITABLE, true));
        assertEquals(Arrays.asList(file.getAbsolutePath()), EditorState.paths);
    }

    @Test
    public void resultScreenShareAndWallpaper() throws Exception {
        File file = photo("Photo_1.png", 1000L);
        MakeOverDoneEditor done = result(file);
        done.findViewById(R.id.btn_share_product).performClick();
        assertSendsFile(done, chosen(done), file);

        // This button sets the wallpaper without a confirm dialog; idling lets its posted work
        // finish.
        done.findViewById(R.id.btn_set_product_wallpaper).performClick();
        idle();
        assertNotNull(Wallpaper.bitmap);
    }

    @Test
    public void facebookShareGoesToTheAppOrTheChooser() throws Exception {
        File file = photo("Photo_1.png", 1000L);
        MakeOverDoneEditor done = result(file);
        // Without the target package installed, the button falls back to a chooser that sends the
        // file. Once a package with that name is installed, the same button sends ACTION_SEND
        // straight to it.
        done.findViewById(R.id.btn_share_to_fbwall).performClick();
        assertSendsFile(done, chosen(done), file);

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(done.getPackageManager()).installPackage(facebook);
        done.findViewById(R.id.btn_share_to_fbwall).performClick();
        Intent send = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());
    }
}
