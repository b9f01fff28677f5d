/*
 * Orders files for the album screen by last-modified time, in descending order, by comparing rhs
 * against lhs.
 */
package app.makeover.effects;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversAlbumActivity;

import java.io.File;

public class FileModifiedComparator implements java.util.Comparator<java.io.File> {

    public final MakeOversAlbumActivity activity;

    public FileModifiedComparator(MakeOversAlbumActivity activity) {
        this.activity = activity;
    }

    // Newest files first
    @Override
    public int compare(File lhs, File rhs) {
        // File.lastModified returns 0 for a missing file, so such files sort last.
        return Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified());
    }
}
