package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sharing from the current screen through ACTION_SEND. Sign-in is a plain stand-in for the
 * outside sign-in service: signIn signs in at once, and a share that waited for it goes out as the
 * share dialog closes or the screen resumes.
 */
public class ShareHelper {

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public static ShareHelper instance;
    public static Activity activity;
    public static boolean signedIn;

    public static ShareHelper prepare() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * The screen the next share starts from.
     */
    public static void init(Activity activity) {
        ShareHelper.activity = activity;
    }

    public static void reset() {
        activity = null;
    }

    public static void share(String text, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + link);
        startChooser(intent);
    }

    /**
     * Sends the image to the Facebook app, or through the chooser when it is not installed.
     */
    public static void shareToFacebook(String path, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            intent.setPackage(FACEBOOK_PACKAGE);
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            startChooser(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isSignedIn() {
        return signedIn;
    }

    public static void signIn() {
        signedIn = true;
    }

    public static void shareLink(String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startChooser(intent);
    }

    public static void startChooser(Intent intent) {
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
