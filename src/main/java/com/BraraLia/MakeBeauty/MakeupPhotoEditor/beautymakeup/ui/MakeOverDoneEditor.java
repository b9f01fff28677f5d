/*
 * Shows a finished photo whose path arrives in the "EXTRA_URL" extra, with a preview, the path
 * where it was saved, and buttons to edit, share, post to Facebook, set it as wallpaper or open a
 * full viewer. onCreate binds the views before it creates the adapter and loads the preview,
 * because both use fields that setupViews assigns. loadPreview creates imageFile, which the
 * Facebook share reads later. The horizontal ad strip is refilled from the shared AdDataHolder
 * list on every resume.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import lib.makeup.ads.list.adapter.AdListAdapter;
import ads.ui.AdDataHolder;
import app.ads.InterstitialAdManager;
import app.ads.ShareHelper;
import app.makeover.common.EditorState;
import lib.makeup.editor.base.common.util.WallpaperTask;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class MakeOverDoneEditor extends MakeOversBaseActivity implements View.OnClickListener {

    public LinearLayout fbShareButton;
    public LinearLayout wallpaperButton;
    public LinearLayout editorButton;
    public LinearLayout shareButton;
    public ImageView previewImage;
    public Toolbar toolbar;
    public TextView pathText;

    public String imagePath;
    public File imageFile;
    public AdListAdapter adapter;
    public RecyclerView adsRecycler;

    /**
     * The path goes to the beautify screen as its data URI with mode "EXTERNAL", and this screen
     * finishes so Back does not return to it.
     */
    public void openEditor(String filePath) {
        Intent intent = new Intent(activity, MakeOversBeautifyActivity.class);
        intent.putExtra("CoMode", "EXTERNAL");
        intent.setData(Uri.parse(filePath));
        startActivity(intent);
        finish();
    }

    /**
     * The strip is hidden when the shared list is empty, so an empty row takes no space. onResume
     * calls this, so it picks up items that loaded while the screen was away.
     */
    public void refreshAds() {
        if (!AdDataHolder.adItems.isEmpty()) {
            adsRecycler.setVisibility(View.VISIBLE);
            adapter.setItems(AdDataHolder.adItems);
        } else {
            adsRecycler.setVisibility(View.GONE);
        }
    }

    public void setupViews() {
        invalidateOptionsMenu();
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed before getSupportActionBar is used, or that call can
        // return null and the next two lines would throw.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        editorButton = findViewById(R.id.btn_editor_product);
        shareButton = findViewById(R.id.btn_share_product);
        wallpaperButton = findViewById(R.id.btn_set_product_wallpaper);
        fbShareButton = findViewById(R.id.btn_share_to_fbwall);
        previewImage = findViewById(R.id.img_preview_product);
        pathText = findViewById(R.id.tv_show_path_photo);

        adsRecycler = findViewById(R.id.rv_list_ads);
        // The horizontal manager lays the ads out in one scrolling row, and a fixed size lets
        // RecyclerView skip measuring itself again when item content changes.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adsRecycler.setLayoutManager(manager);
        adsRecycler.setHasFixedSize(true);

        editorButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        fbShareButton.setOnClickListener(this);
        previewImage.setOnClickListener(this);
    }

    public void loadPreview() {
        // The File wraps the raw path so its absolute form can be shown here and onClick can later
        // check whether it still exists.
        imageFile = new File(imagePath);
        pathText.setText(getString(R.string.makeovers_save_path) + imageFile.getAbsolutePath());
        try {
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder;
            // While the image loads, Glide shows the prepare drawable; if the image cannot be
            // loaded, it shows the fail drawable. The try catches errors thrown while the request
            // is built.
            requestBuilder = Glide.with(activity).load(imagePath);
            requestBuilder.thumbnail(Glide.with(activity).load(R.drawable.scorpion_icon_prepare));
            requestBuilder.error(Glide.with(activity).load(R.drawable.scorpion_icon_fail));
            requestBuilder.into(previewImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case returns, so no tap falls through into another action.
        switch (view.getId()) {
            case R.id.btn_editor_product:
                openEditor(imagePath);
                return;
            case R.id.btn_set_product_wallpaper:
                try {
                    // The path is the task's only parameter; exceptions from creating or starting
                    // the task are printed and the tap has no other effect.
                    new WallpaperTask(activity, false).execute(new String[]{imagePath});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case R.id.btn_share_product:
                EditorState.shareFile(activity, imagePath);
                return;
            case R.id.btn_share_to_fbwall:
                // The Facebook share runs only while the file is still on disk; otherwise the tap
                // does nothing.
                if (imageFile.exists()) {
                    ShareHelper.shareToFacebook(imageFile.getAbsolutePath(), "");
                }
                return;
            case R.id.img_preview_product:
                // The viewer reads its images from the static EditorState.paths list, so that list
                // is replaced with a one-item list and position 0 selects this photo.
                EditorState.paths = new ArrayList<>();
                EditorState.paths.add(imagePath);
                Intent intent = new Intent(activity, MakeOversOverviewsActivity.class);
                intent.putExtra("EXTRA_POSITION", 0);
                intent.putExtra(EditorState.EXTRA_EDITABLE, false);
                startActivity(intent);
                finish();
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.makeovers_show_done_editor);
        activity = this;
        InterstitialAdManager.prepareAd();
        setupViews();
        initAds();
        // The adapter is attached here rather than earlier because setupViews is what assigns
        // adsRecycler.
        adapter = new AdListAdapter(activity);
        adsRecycler.setAdapter(adapter);

        Bundle extras = getIntent().getExtras();
        // The starting intent must carry extras; if getExtras returns null this line throws, and a
        // missing key leaves a null path that new File rejects in loadPreview.
        imagePath = extras.getString("EXTRA_URL");

        loadPreview();

        ShareHelper.reset();
        ShareHelper.init(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow goes back. Any other item also triggers onBackPressed before the superclass
        // handles it.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAds();
    }
}
