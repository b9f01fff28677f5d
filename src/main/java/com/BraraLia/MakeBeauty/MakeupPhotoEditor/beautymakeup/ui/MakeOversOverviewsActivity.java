/*
 * Shows the images listed in EditorState.paths in a ViewPager, starting at the position passed in
 * the intent, and offers a context menu that is built once in onCreate. isEditable is read from
 * the intent, and it decides both which items the menu holds and which switch in onMenuItemClick
 * reads the tapped position. Editable mode offers save, share, editor and wallpaper. Read-only
 * mode swaps save for properties and delete. Each tap turns the pager's current item into a path,
 * stores it in currentPath and currentFile, and then shares the file, starts the editor, shows a
 * dialog or runs a save task. deleteCurrentFile and notifyMediaScanner work on the currentFile
 * left by the latest tap.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;

import app.makeup.effects.gallery.PhotoPagerAdapter;
import app.makeover.common.EditorState;
import app.makeover.common.SaveImageTask;
import app.makeover.dialog.DeleteDialog;
import app.makeover.dialog.PropertiesDialog;
import app.makeover.dialog.PathDialog;
import app.makeover.effects.BackClickListener;
import app.makeover.effects.MenuClickListener;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager over EditorState.paths with a context menu whose items depend on isEditable. Menu taps
 * arrive through onMenuItemClick(View, int).
 */
public class MakeOversOverviewsActivity extends MakeOversBaseActivity implements OnMenuItemClickListener {

    /**
     * Set in onCreate from getSupportFragmentManager(). It is also returned by the static
     * fragmentManagerOf.
     */
    public FragmentManager fragmentManager;

    public ViewPager pager;

    public ContextMenuDialogFragment menu;

    public ImageView backButton;

    public ImageView menuButton;

    public PhotoPagerAdapter adapter;

    /**
     * Index into EditorState.paths of the page shown first. It is 0 when the intent has no
     * EXTRA_POSITION.
     */
    public int startPosition;

    /**
     * Replaced in onCreate by the intent's EXTRA_EDITABLE flag, which also defaults to true. It
     * must match the menu that buildMenuItems produced, or the positions map to the wrong actions.
     */
    public boolean isEditable = true;

    /**
     * Rewritten on every menu tap, so it always refers to the page that was showing at the last
     * tap.
     */
    public File currentFile;

    public String currentPath;

    /**
     * Returns null if called before onCreate has run.
     */
    public static FragmentManager fragmentManagerOf(MakeOversOverviewsActivity activity) {
        return activity.fragmentManager;
    }

    /**
     * Returns null until onCreate has created the dialog fragment.
     */
    public static ContextMenuDialogFragment menuOf(MakeOversOverviewsActivity activity) {
        return activity.menu;
    }

    @Override
    public void onBackPressed() {
        // When exactly one back-stack entry is left, the activity closes instead of popping that
        // last entry.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMenuItemClick(View clickedView, int position) {
        // The pager index and the list index line up because the adapter was built on this same
        // list. replaceAll treats pathPattern as a regular expression and deletes every match from
        // the path.
        currentPath = EditorState.paths.get(pager.getCurrentItem()).replaceAll(
                EditorState.pathPattern, "");
        currentFile = new File(currentPath);
        // Position 0 is the close item in both layouts, so neither switch handles it and tapping
        // it only closes the menu.
        if (!isEditable) {

            // Read-only layout: 0 close, 1 share, 2 editor, 3 properties, 4 delete, 5 wallpaper.
            switch (position) {
                case 1:// Share
                    EditorState.shareFile(activity, currentPath);
                    break;

                case 2:// Open in editor
                    openInEditor(currentPath);
                    break;

                case 3:// File properties dialog
                    // The properties and delete dialogs only open when the file still exists on
                    // disk.
                    if (currentFile.exists()) {
                        new PropertiesDialog(this, currentFile).show();
                    }
                    break;

                case 4:// Delete current file
                    if (currentFile.exists()) {
                        new DeleteDialog(activity).show();
                    }
                    break;

                case 5:// Set wallpaper
                    try {
                        new PathDialog(activity, currentPath).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        } else {

            // Editable layout: 0 close, 1 save, 2 share, 3 editor, 4 wallpaper. Positions 5 and
            // above do nothing here.
            switch (position) {
                case 1:// Save image
                    try {
                        new SaveImageTask(activity, true).execute(currentPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:// Share
                    EditorState.shareFile(activity, currentPath);
                    break;

                case 3:// Open in editor
                    openInEditor(currentPath);
                    break;

                case 4:// Set wallpaper
                    try {
                        new PathDialog(activity, currentPath).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * A null or empty path does nothing. Otherwise the path goes to the beautify screen as intent
     * data, with CoMode set to EXTERNAL. If anything throws, a toast is shown and this viewer
     * closes.
     */
    public void openInEditor(String filePath) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                Intent intent = new Intent(activity,
                        MakeOversBeautifyActivity.class);
                intent.putExtra("CoMode", "EXTERNAL");
                intent.setData(Uri.parse(filePath));
                startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Error occurred!", Toast.LENGTH_LONG)
                    .show();
            finish();
        }
    }

    /**
     * currentFile must already be set by onMenuItemClick(). The broadcast asks the media scanner to rescan that
     * file's URI so other apps see the change.
     */
    public void notifyMediaScanner() {
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(currentFile);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Acts only on an existing file that is deleted. The scan goes out before finishing, and
     * RESULT_OK is reported to the caller. A failed delete or an exception leaves the screen open
     * with no message.
     */
    public void deleteCurrentFile() {
        try {
            // Because of short-circuit evaluation, delete() is only tried when the file exists. If
            // delete() returns false, nothing else happens.
            if (currentFile.exists() && currentFile.delete()) {
                notifyMediaScanner();
                setResult(Activity.RESULT_OK);
                finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * This order fixes the positions onMenuItemClick() switches on. Add, remove or reorder items in both places
     * together.
     */
    public final List<MenuObject> buildMenuItems() {

        // All seven items are built, but only some are added. With isEditable true the list is
        // [close, save, share, editor, wallpaper], 5 items. With false it is [close, share,
        // editor, properties, delete, wallpaper], 6 items.
        List<MenuObject> menuItems = new ArrayList<>();

        MenuObject close = new MenuObject();
        close.setResource(R.drawable.makeovers_btn_close);

        MenuObject share = new MenuObject(
                getString(R.string.makeovers_share));
        share.setResource(R.drawable.makeovers_icon_share_press);

        MenuObject editor = new MenuObject(
                getString(R.string.makeovers_photo_editor));
        editor.setResource(R.drawable.makeovers_group_tools_press);

        MenuObject wallpaper = new MenuObject(
                getResources().getString(R.string.makeovers_set_wallpaper));
        wallpaper.setResource(R.drawable.makeovers_btn_like);

        MenuObject save = new MenuObject(
                getString(R.string.makeovers_download));
        save.setResource(R.drawable.makeovers_icon_download_normal);

        MenuObject delete = new MenuObject(
                getString(R.string.makeovers_delete));
        delete.setResource(R.drawable.makeovers_icon_delete_press);

        MenuObject properties = new MenuObject(
                getString(R.string.makeovers_properties));
        properties.setResource(R.drawable.makeovers_icon_infomation);

        menuItems.add(close);
        if (isEditable)
            menuItems.add(save);
        menuItems.add(share);
        menuItems.add(editor);
        if (!isEditable) {
            menuItems.add(properties);
            menuItems.add(delete);
        }
        menuItems.add(wallpaper);

        return menuItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeovers_activity_view);

        fragmentManager = getSupportFragmentManager();

        pager = findViewById(R.id.pager);
        backButton = findViewById(R.id.btn_back);
        menuButton = findViewById(R.id.btn_show_menu);

        // EXTRA_POSITION defaults to 0 when the key is missing from the extras.
        startPosition = getIntent().getExtras().getInt("EXTRA_POSITION", 0);
        isEditable = getIntent().getBooleanExtra(EditorState.EXTRA_EDITABLE,
                true);

        // The adapter gets the same EditorState.paths list that onMenuItemClick indexes, which
        // keeps page numbers and path indices aligned.
        adapter = new PhotoPagerAdapter(this, EditorState.paths);
        pager.setAdapter(adapter);
        pager.setCurrentItem(startPosition);

        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.makeovers_toolbar_height));
        // The menu is built here once, so isEditable has to be read from the intent before this
        // call.
        menuParams.setMenuObjects(buildMenuItems());
        menuParams.setClosableOutside(true);

        menu = ContextMenuDialogFragment.newInstance(menuParams);
        // Sends item taps to onMenuItemClick(View, int) on this activity.
        menu.setItemClickListener(this);

        // Both click listeners get this activity, so they can reach the menu and fragment manager
        // through the static accessors.
        backButton.setOnClickListener(new BackClickListener(this));
        menuButton.setOnClickListener(new MenuClickListener(this));
    }
}
