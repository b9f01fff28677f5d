package app.makeover.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * State shared by the home screen, the album, the viewer and the result screen: the path list the
 * viewer pages through, the editable extra, the path prefixes and the save folder.
 */
public class EditorState {

    /**
     * External storage root, ending with "/". The home screen builds its album path from it.
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    /**
     * Boolean extra: true for the bundled samples, false for the saved photos.
     */
    public static final String EXTRA_EDITABLE = "EXTRA_EDITABLE";

    /**
     * Saved files are listed as FILE_PREFIX + absolute path, samples as ASSET_PREFIX + asset name.
     * Glide loads both.
     */
    public static final String FILE_PREFIX = "file://";
    public static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * Removing this from a listed path leaves a file path, or ASSET_DIR + name for a sample.
     */
    public static final String pathPattern = "^file://";
    public static final String ASSET_DIR = "/android_asset/";

    public static final String[] DEFAULT_IMAGES = {ASSET_PREFIX + "samples/sample_3.png"};
    public static final String[] EXTRA_IMAGES = {ASSET_PREFIX + "samples/sample_4.png"};

    /**
     * The list the viewer pages through. The album hands over its own list; the result screen a
     * new one holding its image.
     */
    public static ArrayList<String> paths = new ArrayList<>();

    /**
     * Sample images shipped in the assets, by asset name.
     */
    public static String[] getAssetImageNames() {
        return new String[]{"samples/sample_1.png", "samples/sample_2.png"};
    }

    /**
     * The album folder: photos saved by the camera, the editor and the viewer.
     */
    public static File getSaveFolder() {
        return new File(storageRoot + "Pictures/MakeOvers/Album/");
    }

    /**
     * Opens a file path, or a sample given as ASSET_DIR + asset name.
     */
    public static InputStream openImage(Context context, String path) throws IOException {
        if (path.startsWith(ASSET_DIR)) {
            return context.getAssets().open(path.substring(ASSET_DIR.length()));
        }
        return new FileInputStream(path);
    }

    /**
     * Copies the image at path (file or sample) into out.
     */
    public static void copyImage(Context context, String path, File out) throws IOException {
        InputStream in = openImage(context, path);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
    }

    /**
     * Shares the image through the chooser. A sample is shared from a copy in the cache folder.
     */
    public static void shareFile(Activity activity, String path) {
        try {
            File file = new File(path);
            if (path.startsWith(ASSET_DIR)) {
                file = new File(activity.getExternalCacheDir(), file.getName());
                copyImage(activity, path, file);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent,
                    activity.getString(R.string.makeovers_share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
