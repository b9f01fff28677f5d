/*
 * Fills a grid either with bundled sample images or with files from the app's save folder, chosen
 * by the EXTRA_EDITABLE boolean in the starting intent. Both loaders change the same photoPaths
 * list the grid adapter was built with, then refreshView notifies the adapter, so the list must be
 * changed in place and never replaced. Grid clicks go to AlbumItemClickListener, and the static
 * accessors expose the list and the mode to other classes. A RESULT_OK result for request code 8
 * rereads the save folder.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import app.makeup.effects.gallery.AlbumGridAdapter;
import app.makeover.effects.AlbumItemClickListener;
import app.makeover.effects.FileModifiedComparator;
import app.ads.InterstitialAdManager;
import app.makeover.common.EditorState;
import lib.makeup.editor.base.common.util.GridHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MakeOversAlbumActivity extends MakeOversBaseActivity {

    public GridView grid;
    public TextView noPictureText;
    public Toolbar toolbar;
    public TextView pathText;
    public AlbumGridAdapter albumAdapter;
    public ArrayList<String> photoPaths = new ArrayList<>();

    /**
     * True means sample images and false means saved files; onCreate overwrites this default from
     * the intent.
     */
    public boolean fromExternal = true;

    public static ArrayList getPhotoPaths(MakeOversAlbumActivity albumActivity) {
        return albumActivity.photoPaths;
    }

    public static boolean isFromExternal(MakeOversAlbumActivity albumActivity) {
        return albumActivity.fromExternal;
    }

    /**
     * The list is cleared first so a reload does not duplicate entries. A missing folder shows the
     * empty text and returns early.
     */
    public void loadAlbumFiles() {
        photoPaths.clear();
        File saveFolder = EditorState.getSaveFolder();
        if (!saveFolder.exists()) {
            noPictureText.setVisibility(View.VISIBLE);
            grid.setVisibility(View.GONE);
            return;
        }
        File[] files = saveFolder.listFiles();
        if (files != null && files.length > 0) {
            // Arrays.asList gives a fixed-size view backed by the array, so sorting it in place
            // works; the comparator's order becomes the grid's order.
            List<File> sortedFiles = Arrays.asList(files);
            Collections.sort(sortedFiles, new FileModifiedComparator(this));
            if (!sortedFiles.isEmpty()) {
                Iterator<File> it = sortedFiles.iterator();
                while (it.hasNext()) {
                    File photoFile = it.next();
                    // Subfolders and files deleted since the listing are skipped. Each kept path
                    // gets FILE_PREFIX so it stays distinct from ASSET_PREFIX entries.
                    if (photoFile.exists() && photoFile.isFile()) {
                        photoPaths.add(EditorState.FILE_PREFIX + photoFile.getAbsolutePath());
                    }
                }
            }
        }
        refreshView();
    }

    /**
     * The order is: asset names with ASSET_PREFIX, then DEFAULT_IMAGES, then EXTRA_IMAGES as
     * given. Nothing is cleared first, and onCreate is the only caller.
     */
    public void loadDefaultImages() {
        for (String assetName : EditorState.getAssetImageNames()) {
            photoPaths.add(EditorState.ASSET_PREFIX + assetName);
        }
        photoPaths.addAll(Arrays.asList(EditorState.DEFAULT_IMAGES));
        photoPaths.addAll(Arrays.asList(EditorState.EXTRA_IMAGES));
        refreshView();
    }

    public void refreshView() {
        if (photoPaths.isEmpty()) {
            noPictureText.setVisibility(View.VISIBLE);
            grid.setVisibility(View.GONE);
        } else {
            noPictureText.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);
        }
        // The adapter holds this same list, so notifying it is enough to redraw the grid with the
        // new contents.
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for request code 8 reloads the folder; every result still
        // reaches the superclass.
        if (resultCode == RESULT_OK && requestCode == 8) {
            try {
                loadAlbumFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Zero animations are requested before super.onCreate to suppress the enter transition.
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        setContentView(R.layout.makeovers_activity_album);
        invalidateOptionsMenu();
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar = findViewById(R.id.toolbar);
        initAds();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The intent must carry extras, or this line throws; a missing key reads as false, which
        // selects the saved-files mode.
        fromExternal = getIntent().getExtras().getBoolean(EditorState.EXTRA_EDITABLE);
        grid = findViewById(R.id.grid_album);
        GridHelper.setupGrid(activity, grid);

        noPictureText = findViewById(R.id.tv_show_no_video);
        pathText = findViewById(R.id.tv_show_path_photo);
        pathText.setText(EditorState.getSaveFolder().getAbsolutePath());
        // The adapter gets the same list instance that both loaders fill.
        albumAdapter = new AlbumGridAdapter(activity, photoPaths);
        grid.setAdapter(albumAdapter);
        grid.setOnItemClickListener(new AlbumItemClickListener(this));
        // Sample mode hides the folder path. Saved mode shows it, loads the files and shows an
        // interstitial ad once; sample mode instead calls maybeShowAdAlt on every resume.
        if (fromExternal) {
            pathText.setVisibility(View.GONE);
            loadDefaultImages();
        } else {
            pathText.setVisibility(View.VISIBLE);
            loadAlbumFiles();
            InterstitialAdManager.showAdmobAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fromExternal) {
            InterstitialAdManager.maybeShowAdAlt();
        }
    }
}
