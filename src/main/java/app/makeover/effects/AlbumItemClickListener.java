/*
 * Opens the overview screen for a tapped album photo. It publishes the album's photo paths through
 * shared editor state, then starts the overview activity for a result, passing the tapped
 * position.
 */
package app.makeover.effects;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversAlbumActivity;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversOverviewsActivity;

import app.makeover.common.EditorState;

public class AlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public final MakeOversAlbumActivity activity;

    public AlbumItemClickListener(MakeOversAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the launch so that the static path list and the position extra describe the
        // same album.
        EditorState.paths = MakeOversAlbumActivity.getPhotoPaths(activity);
        Intent intent = new Intent(activity.activity, MakeOversOverviewsActivity.class);
        intent.putExtra("EXTRA_POSITION", position);
        intent.putExtra(EditorState.EXTRA_EDITABLE, MakeOversAlbumActivity.isFromExternal(activity));
        // Request code 8 comes back to the album activity's result handling when the overview
        // screen finishes.
        activity.startActivityForResult(intent, 8);
    }

}
