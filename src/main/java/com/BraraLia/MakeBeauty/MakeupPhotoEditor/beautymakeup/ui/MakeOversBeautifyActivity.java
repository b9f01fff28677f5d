/*
 * Loads one photo, either from the intent's Uri or from the file the crop screen returns, scales
 * it to at most MAX_SIZE on each side, shows it and starts face detection; tools stay blocked
 * until facesReady is true. Each tool button keeps an integer code in its tag. onClick sends it to
 * openTool, which lists templates itself, starts a load task or shows a category bar whose buttons
 * come back the same way. Chosen items return through onItemSelected, and intensity changes
 * through applyToolValue, which restore photoView.snapshot before each change. The beauty panel
 * keeps its own base copy so its changes can be undone. Saving writes a JPEG and runs
 * PrepareBeautyDataTask. Static fields and accessors let the listener and task classes reach this
 * screen.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.VerticalSeekBar;
import com.yubitu.android.YouFace.NativeFunc;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.ads.AppUtils;
import app.ads.BitmapRotator;
import app.ads.NetworkUtils;
import app.ads.ResourceUtils;
import app.ads.ShareHelper;
import app.ads.TemplateLoader;
import app.drawable.ApplyCosplayTask;
import app.drawable.ApplyMakeupTask;
import app.drawable.CurveEffects;
import app.drawable.DrawableIds;
import app.drawable.EffectFilters;
import app.drawable.MakeupData;
import app.makeover.common.EditorState;
import app.makeover.effects.ApplyClickListener;
import app.makeover.effects.BeautifyApplyClickListener;
import app.makeover.effects.BeautifyClearClickListener;
import app.makeover.effects.BeautifyCloseClickListener;
import app.makeover.effects.BeautifyDialogEyeClickListener;
import app.makeover.effects.BeautifyDialogLevelClickListener;
import app.makeover.effects.BeautifyDialogToneClickListener;
import app.makeover.effects.BeautifyDialogSkinClickListener;
import app.makeover.effects.BeautifyDialogSlimClickListener;
import app.makeover.effects.BeautifyDialogSmoothClickListener;
import app.makeover.effects.BeautifyDialogWhitenClickListener;
import app.makeover.effects.BeautifyHoldTouchListener;
import app.makeover.effects.BeautifyOptionsClickListener;
import app.makeover.effects.BeautifyPanelClickListener;
import app.makeover.effects.BeautifyPresetClickListener;
import app.makeover.effects.BeautifyResetClickListener;
import app.makeover.effects.BeautifyOriginalClickListener;
import app.makeover.effects.BeautifyToggleClickListener;
import app.makeover.effects.BeautyFilterLoadTask;
import app.makeover.effects.CancelClickListener;
import app.makeover.effects.ConsumeTouchListener;
import app.makeover.effects.CosplayLoadTask;
import app.makeover.effects.DetectFacesTask;
import app.makeover.effects.DismissDialogClickListener;
import app.makeover.effects.DismissDialogThenBeautifyListener;
import app.makeover.effects.DismissPromptClickListener;
import app.makeover.effects.DoneClickListener;
import app.makeover.effects.FilterApplyRunnable;
import app.makeover.effects.IntensityBarListener;
import app.makeover.effects.IntensitySeekListener;
import app.makeover.effects.ItemClickListener;
import app.makeover.effects.JewelryLoadTask;
import app.makeover.effects.LookFinishedListener;
import app.makeover.effects.MakeupLoadTask;
import app.makeover.effects.MarketLinkClickListener;
import app.makeover.effects.BeautifyEyeClickListener;
import app.makeover.effects.PrepareBeautyDataTask;
import app.makeover.effects.PreviewHoldListener;
import app.makeover.effects.RateAppClickListener;
import app.makeover.effects.ShareDialogClickListener;
import app.makeover.effects.ShareDialogDismissListener;
import app.makeover.effects.BeautifySlimClickListener;

/**
 * The photo editor: opens a photo (or has the crop screen pick one), finds the face, drives the
 * tool panels and saves the result for the result screen.
 */
public class MakeOversBeautifyActivity extends MakeOversBaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate: appContext is the application context and context is this activity, so
     * other classes can reach them without a reference. Each new editor overwrites them.
     */
    public static Context appContext;
    public static Context context;
    public static boolean autoProcess = false;
    /**
     * showOutline is derived from toggleState by toggle(): state 1 shows the outline and state 0
     * hides it.
     */
    public static boolean showOutline = false;
    public static int toggleState = 0;

    /**
     * Request code of the crop screen started from onCreate when no photo Uri came in;
     * onActivityResult handles only this code.
     */
    public static final int REQUEST_CROP = 3020;
    /**
     * Upper bound for both the width and the height passed to decodeBitmap, so large photos are
     * scaled down before editing.
     */
    public static final int MAX_SIZE = 1280;
    /** Tool codes of the main bar and the category bars, kept in the tool view's tag. */
    public static final int T_MAKEUP = 1, T_LIPS = 2, T_TEETH = 3, T_BLUSHER = 4, T_SKIN = 5, T_CURVE = 6,
            T_COSPLAY_PRESET = 7, T_COSPLAY = 8, T_HAIR = 9, T_JEWEL = 10, T_STICKER = 11,
            T_COS_EYES = 21, T_COS_LIPS = 22, T_COS_DRAW = 23, T_COS_HALLO = 24,
            T_EARRING = 31, T_HAIRBAND = 32, T_NECKLET = 33, T_GLASSES = 34;

    /**
     * 68 points stored as x,y pairs: point i sits at [2i] and [2i+1]. This class only reads the
     * array, in placeSticker, slimFace and enlargeEyes.
     */
    public float[] faceLandmarks = new float[136];
    /**
     * openTool refuses every tool while this is false, so a tool never runs without landmarks. It
     * is not set in this class.
     */
    public boolean facesReady = false;

    /**
     * The "CoMode" extra. "PH_COSPLAY" builds the cosplay tool bar. Any other value, null
     * included, builds the makeup bar.
     */
    public String mode;
    public MakeOversScossView photoView;
    /**
     * currentPanel is the beauty panel while it is open; closeBeautyPanel sets it to null.
     */
    public View titleBar, mainBar, effectPanel, intensityPanel, applyButton, holdView, subPanelA, subPanelB, beautyPanel, currentPanel;
    public ViewGroup itemContainer, toolBar;
    public TextView titleText, subtitleText, progressLabel;
    public VerticalSeekBar intensityBar;
    public List items = new ArrayList();
    /**
     * pendingShare marks a share that waits for sign-in; sharePending clears it once the share
     * goes out.
     */
    public boolean busy, done, pendingShare, processing;
    /**
     * Path of the last JPEG written by saveResult. showResult and showFallback both read it, so it
     * must be set before they run.
     */
    public String savedPath;
    /** Screen-handled tool: its code, the chosen item, the intensity and the jewellery mode. */
    public int hostTool, hostValue = 100, jewelMode;
    public EffectItem hostItem;
    /** The photo before the beauty panel's changes; null when none are pending. */
    public Bitmap beautyBase;
    /**
     * compareMode starts at 1 and previewMode at 2. This class only stores them and redraws the
     * photo view.
     */
    public int beautyMode, beautyGroup, beautyOption, preset, compareMode = 1, previewMode = 2;
    public boolean beautyApplied;

    /**
     * One item of an effect list.
     */
    public class EffectItem {
        /**
         * The item's position in the list; setupEffectList compares it with the selected index,
         * and index 0 has a special meaning in the jewellery and filter lists.
         */
        public int index;
        public String path;
        public Bitmap bitmap;
        public String label;
        /**
         * Non-zero for colour-swatch items shown from a resource. Zero means a thumbnail item,
         * which setupEffectList draws with the image-style backgrounds.
         */
        public int drawableRes;
    }

    /**
     * Static accessors used by the listener and task classes to read and set the screen's views
     * and flags.
     */
    public static View getApplyButton(MakeOversBeautifyActivity a) { return a.applyButton; }
    public static View getBeautyPanel(MakeOversBeautifyActivity a) { return a.beautyPanel; }
    public static View getCurrentPanel(MakeOversBeautifyActivity a) { return a.currentPanel; }
    public static void setCurrentPanel(MakeOversBeautifyActivity a, View v) { a.currentPanel = v; }
    public static View getEffectPanel(MakeOversBeautifyActivity a) { return a.effectPanel; }
    public static View getIntensityPanel(MakeOversBeautifyActivity a) { return a.intensityPanel; }
    public static View getHoldView(MakeOversBeautifyActivity a) { return a.holdView; }
    public static View getSubPanelA(MakeOversBeautifyActivity a) { return a.subPanelA; }
    public static View getSubPanelB(MakeOversBeautifyActivity a) { return a.subPanelB; }
    public static VerticalSeekBar getIntensityBar(MakeOversBeautifyActivity a) { return a.intensityBar; }
    public static ViewGroup getItemContainer(MakeOversBeautifyActivity a) { return a.itemContainer; }
    public static List getItems(MakeOversBeautifyActivity a) { return a.items; }
    public static View getMainBar(MakeOversBeautifyActivity a) { return a.mainBar; }
    public static TextView getTitleText(MakeOversBeautifyActivity a) { return a.titleText; }
    public static TextView getSubtitleText(MakeOversBeautifyActivity a) { return a.subtitleText; }
    public static TextView getProgressLabel(MakeOversBeautifyActivity a) { return a.progressLabel; }
    public static MakeOversScossView getPhotoView(MakeOversBeautifyActivity a) { return a.photoView; }
    public static MakeOversScossView getPreview(MakeOversBeautifyActivity a) { return a.photoView; }
    public static void setBusy(MakeOversBeautifyActivity a, boolean b) { a.busy = b; }
    public static void setDone(MakeOversBeautifyActivity a, boolean b) { a.done = b; }
    public static void setPendingShare(MakeOversBeautifyActivity a, boolean b) { a.pendingShare = b; }

    /**
     * Builds the screen. setContentView must come before the findViewById calls, and
     * setupBeautyPanel must come after them. The tool bar depends on the "CoMode" extra. The photo
     * is loaded last, either from the intent's Uri or through the crop screen.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Static contexts are set first, so AppUtils, NetworkUtils and the other classes can use
        // them from then on.
        appContext = getApplicationContext();
        context = this;
        AppUtils.init(this);
        NetworkUtils.init(this, getPackageName());
        setContentView(R.layout.makeovers_activity_beautify);
        photoView = findViewById(R.id.beautify_photo_view);
        // Back reference, so the photo view can call into this screen.
        photoView.host = this;
        // the end of a makeup or cosplay look closes its loading dialog
        photoView.editListener = new LookFinishedListener(this);
        titleBar = findViewById(R.id.beautify_title_bar);
        mainBar = findViewById(R.id.beautify_main_bar);
        titleText = findViewById(R.id.beautify_title);
        // The title text carries its bar in its tag, so a holder of the text can reach the bar.
        titleText.setTag(titleBar);
        subtitleText = findViewById(R.id.beautify_subtitle);
        progressLabel = findViewById(R.id.beautify_progress_label);
        effectPanel = findViewById(R.id.beautify_effect_panel);
        itemContainer = findViewById(R.id.beautify_item_container);
        intensityPanel = findViewById(R.id.beautify_intensity_panel);
        applyButton = findViewById(R.id.beautify_btn_edit);
        holdView = findViewById(R.id.beautify_hold_view);
        subPanelA = findViewById(R.id.beautify_sub_panel_a);
        subPanelB = findViewById(R.id.beautify_sub_panel_b);
        beautyPanel = findViewById(R.id.beautify_beauty_panel);
        toolBar = findViewById(R.id.beautify_tools);

        // The intensity bar is built in code and added to intensityPanel at 40 by 220 dp. Its 0 to
        // 100 range is the percent stored in hostValue.
        intensityBar = new VerticalSeekBar(this);
        intensityBar.setMax(100);
        IntensitySeekListener seekListener = new IntensitySeekListener(this);
        intensityBar.setOnSeekBarChangeListener(seekListener);
        // The bar's own listener gets both the bar and the seek listener.
        intensityBar.setListener(new IntensityBarListener(intensityBar, seekListener));
        ((ViewGroup) intensityPanel).addView(intensityBar, new LinearLayout.LayoutParams(AppUtils.dpToPx(40), AppUtils.dpToPx(220)));

        findViewById(R.id.beautify_btn_apply).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.beautify_btn_cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.beautify_btn_done).setOnClickListener(new DoneClickListener(this));
        findViewById(R.id.beautify_btn_compare).setOnTouchListener(new PreviewHoldListener(this));
        applyButton.setOnClickListener(this);
        findViewById(R.id.beautify_btn_share).setOnClickListener(this);
        findViewById(R.id.beautify_btn_rate).setOnClickListener(this);
        findViewById(R.id.beautify_btn_back).setOnClickListener(this);
        effectPanel.setOnTouchListener(new ConsumeTouchListener(this));
        beautyPanel.setOnTouchListener(new ConsumeTouchListener(this));
        // Wires the buttons of the beauty panel that the layout already holds.
        setupBeautyPanel();

        mode = getIntent().getStringExtra("CoMode");
        if ("PH_COSPLAY".equals(mode)) {
            addTool(toolBar, "Cosplay Looks", T_COSPLAY_PRESET);
            addTool(toolBar, "Cosplay", T_COSPLAY);
            addTool(toolBar, "Hair", T_HAIR);
            addTool(toolBar, "Jewellery", T_JEWEL);
            addTool(toolBar, "Stickers", T_STICKER);
        } else {
            addTool(toolBar, "Makeup Looks", T_MAKEUP);
            addTool(toolBar, "Lips", T_LIPS);
            addTool(toolBar, "Teeth", T_TEETH);
            addTool(toolBar, "Blusher", T_BLUSHER);
            addTool(toolBar, "Skin Filters", T_SKIN);
            addTool(toolBar, "Curves", T_CURVE);
            // Beautify gets code 0, but its click listener is replaced at once by
            // BeautifyPanelClickListener, so onClick never routes code 0 to openTool.
            LinearLayout beauty = addTool(toolBar, "Beautify", 0);
            beauty.setOnClickListener(new BeautifyPanelClickListener(this, beauty));
        }
        // Both category bars are built in either mode. openTool shows them only for T_COSPLAY and
        // T_JEWEL, and their buttons open with codes 21 to 24 and 31 to 34.
        addTool((ViewGroup) subPanelA, "Eyes", T_COS_EYES);
        addTool((ViewGroup) subPanelA, "Lips", T_COS_LIPS);
        addTool((ViewGroup) subPanelA, "Face Paint", T_COS_DRAW);
        addTool((ViewGroup) subPanelA, "Halloween", T_COS_HALLO);
        addTool((ViewGroup) subPanelB, "Earrings", T_EARRING);
        addTool((ViewGroup) subPanelB, "Hairbands", T_HAIRBAND);
        addTool((ViewGroup) subPanelB, "Necklaces", T_NECKLET);
        addTool((ViewGroup) subPanelB, "Glasses", T_GLASSES);

        // With no data Uri, the crop screen is started with "EditTool" set to "1", and the photo
        // arrives in onActivityResult.
        Uri uri = getIntent().getData();
        if (uri != null) {
            loadPhoto(uri);
        } else {
            startActivityForResult(new Intent(this, MakeOversCutActivity.class).putExtra("EditTool", "1"), REQUEST_CROP);
        }
    }

    /**
     * Takes the crop screen's "PhotoFile" path. A cancel, a null intent or a missing path closes
     * the editor, because it has no photo to work on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CROP) return;
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("PhotoFile") != null) {
            // The path becomes a file Uri. It has a scheme, so loadPhoto opens it through the
            // content resolver.
            loadPhoto(Uri.fromFile(new File(data.getStringExtra("PhotoFile"))));
        } else {
            finish();
        }
    }

    /**
     * Runs on first show and on every return. The editor in front becomes the shared photo and
     * view again before any pending share goes on.
     */
    @Override
    public void onResume() {
        super.onResume();
        // the editor in front takes back the shared photo, view and share screen (another editor
        // or the result screen may have taken them)
        NativeFunc.setPhoto(photoView.bitmap);
        MakeupData.editorView = photoView;
        ShareHelper.init(this);
        // Runs after ShareHelper.init, so a sign-in finished on another screen lets the waiting
        // share continue here.
        sharePending();
    }

    /**
     * A share that waited for sign-in goes on once signed in: back from the sign-in screen, or as
     * the share dialog closes.
     */
    public void sharePending() {
        // Needs both the flag and a signed-in state. The flag is cleared before sharing, so a
        // later resume does not share twice.
        if (pendingShare && ShareHelper.isSignedIn()) {
            pendingShare = false;
            ShareHelper.shareLink("Makeup Studio - Makeover Studio",
                    "https://play.google.com/store/apps/details?id=" + getPackageName());
        }
    }

    /**
     * Reads the photo (content or file Uri, or a plain path or sample), scales it to at most MAX_SIZE,
     * shows it and starts face detection.
     */
    public void loadPhoto(Uri uri) {
        try {
            // A Uri with no scheme (a bare path) is opened through EditorState.openImage. content:
            // and file: Uris go through the content resolver.
            InputStream in = uri.getScheme() == null ? EditorState.openImage(this, uri.getPath())
                    : getContentResolver().openInputStream(uri);
            Bitmap bm = BitmapRotator.decodeBitmap(in, MAX_SIZE, MAX_SIZE);
            // A stream that decodes to no bitmap becomes an exception, so it reaches the same
            // prompt as a missing file.
            if (bm == null) throw new java.io.IOException("Not an image: " + uri);
            photoView.setImage(bm);
            NativeFunc.setPhoto(bm);
            // Detection starts only after the view and NativeFunc hold the new bitmap.
            new DetectFacesTask(this).execute();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure shows the prompt and leaves the editor open with no new photo and no
            // detection started.
            showError("Can not open this photo.");
        }
    }

    /** Adds a tool button (a LinearLayout holding its label) to a bar. */
    public LinearLayout addTool(ViewGroup bar, String label, int code) {
        // The button is a LinearLayout holding its label. It uses the item-state background that
        // selectMenu later swaps.
        LinearLayout tool = new LinearLayout(this);
        tool.setGravity(Gravity.CENTER);
        tool.setBackgroundResource(DrawableIds.makeovers_btn_item_state);
        tool.setPadding(20, 10, 20, 10);
        TextView text = new TextView(this);
        text.setText(label);
        tool.addView(text);
        // The code is boxed to an Integer, which is what onClick tests with instanceof before
        // calling openTool.
        tool.setTag(code);
        tool.setOnClickListener(this);
        bar.addView(tool);
        return tool;
    }

    /**
     * Fixed buttons are matched by id. Any other view with an Integer tag is treated as a tool
     * button.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.beautify_btn_edit) {
            // The tag starts null, which counts as off, so the first tap turns the effect on and
            // stores "ON". The next tap stores "OFF".
            boolean on = !"ON".equals(v.getTag());
            v.setTag(on ? "ON" : "OFF");
            v.setBackgroundResource(on ? DrawableIds.makeovers_btn_round_on : DrawableIds.makeovers_btn_round_off);
            photoView.setEffectEnabled(on);
        } else if (id == R.id.beautify_btn_share) {
            showShareDialog();
        } else if (id == R.id.beautify_btn_rate) {
            showRateDialog();
        } else if (id == R.id.beautify_btn_back) {
            finish();
        } else if (v.getTag() instanceof Integer) {
            openTool((ViewGroup) v, (Integer) v.getTag());
        }
    }

    /**
     * Opens the list of a tool: the load task of its kind, or the category bar it leads to.
     */
    public void openTool(ViewGroup tool, int code) {
        // Until faces are found, every tool only shows the detect-faces message and nothing
        // changes.
        if (!facesReady) {
            showError(AppUtils.getAppString(app.drawable.StringIds.makeovers_detect_faces));
            return;
        }
        // A tool that is still open is cancelled first, so its half-made change is dropped before
        // the new tool starts.
        beforeMenuAction();
        selectMenu(tool);
        // The button's position in its bar, passed to the load tasks and to setupEffectList. It is
        // 0 for a button with no parent.
        int pos = tool.getParent() == null ? 0 : ((ViewGroup) tool.getParent()).indexOfChild(tool);
        // TOOL_HOST is the default. The face, hair and cosplay cases below switch it to their own
        // tool.
        photoView.tool = MakeOversScossView.TOOL_HOST;
        hostTool = code;
        hostItem = null;
        // Each opened tool starts with no chosen item and full intensity.
        hostValue = 100;
        subPanelA.setVisibility(View.GONE);
        subPanelB.setVisibility(View.GONE);
        // The two category buttons keep the title bar, because they only reveal a bar; the buttons
        // on that bar then open with their own codes.
        if (code != T_COSPLAY && code != T_JEWEL) {
            // the tool's bar (cancel, apply) takes the place of the title bar
            mainBar.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
        }
        switch (code) {
            case T_MAKEUP: showTemplates(TemplateLoader.makeupTemplates, pos, "Makeup Looks"); break;
            case T_COSPLAY_PRESET: showTemplates(TemplateLoader.cosplayTemplates, pos, "Cosplay Looks"); break;
            case T_LIPS: photoView.tool = MakeOversScossView.TOOL_FACE; new MakeupLoadTask(this, 1, pos).execute(); break;
            case T_TEETH: photoView.tool = MakeOversScossView.TOOL_FACE; new MakeupLoadTask(this, 2, pos).execute(); break;
            case T_BLUSHER: photoView.tool = MakeOversScossView.TOOL_FACE; new MakeupLoadTask(this, 3, pos).execute(); break;
            case T_HAIR: photoView.tool = MakeOversScossView.TOOL_HAIR; new MakeupLoadTask(this, 1, pos).execute(); break;
            case T_SKIN: new BeautyFilterLoadTask(this, 2, pos).execute(); break;
            case T_CURVE: new BeautyFilterLoadTask(this, 3, pos).execute(); break;
            case T_COSPLAY: subPanelA.setVisibility(View.VISIBLE); break;
            case T_JEWEL: subPanelB.setVisibility(View.VISIBLE); break;
            // Stickers reuse the jewellery loader and placement as mode 5.
            case T_STICKER: jewelMode = 5; new JewelryLoadTask(this, 5, pos).execute(); break;
            default:
                // Only the category codes reach here. Codes 31 to 34 map to jewellery modes 1 to
                // 4: T_NECKLET 33 gives 33 - 31 + 1 = 3. Codes 21 to 24 map to cosplay kinds 1 to
                // 4: T_COS_DRAW 23 gives 3.
                if (code > T_EARRING - 1) {
                    jewelMode = code - T_EARRING + 1;
                    new JewelryLoadTask(this, jewelMode, pos).execute();
                } else {
                    photoView.tool = MakeOversScossView.TOOL_COSPLAY;
                    new CosplayLoadTask(this, code - T_COS_EYES + 1, pos).execute();
                }
        }
    }

    /** Lists the makeup or cosplay templates of the packed data (TemplateLoader) as the effect list. */
    public void showTemplates(List<String> files, int pos, String title) {
        // The shared list is refilled from scratch, so items from the previous tool never remain.
        items.clear();
        for (int i = 0; i < files.size(); i++) {
            EffectItem item = new EffectItem();
            item.index = i;
            item.path = files.get(i);
            String name = item.path.substring(item.path.lastIndexOf('/') + 1);
            // Drops a two-character prefix plus dash when the third character is '-', and drops
            // the extension. "03-Party.json" gives "Party", and "Glam.png" gives "Glam". A name
            // with no dot keeps its full length.
            item.label = name.substring(name.length() > 3 && name.charAt(2) == '-' ? 3 : 0, name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length());
            items.add(item);
        }
        itemContainer.removeAllViews();
        // The y of the returned point is the index to mark as selected in the list.
        Point toolState = photoView.openToolHelper(0);
        setupEffectList(pos, 0, toolState.y);
        titleText.setText(title);
        effectPanel.setVisibility(View.VISIBLE);
    }

    /** The intensity and selected index of the screen-handled tool. */
    public Point getToolState() {
        // x is hostValue. y is -1 when nothing is chosen; since item indices start at 0, -1
        // matches no item, so none is marked.
        return new Point(hostValue, hostItem == null ? -1 : hostItem.index);
    }

    /**
     * An item of a screen-handled list was chosen: runs a template, filters the photo or places
     * a jewellery piece or sticker.
     */
    public void onItemSelected(EffectItem item) {
        hostItem = item;
        if (hostTool == T_MAKEUP || hostTool == T_COSPLAY_PRESET) {
            // The photo is put back from the snapshot first, so a new template replaces the
            // previous one instead of stacking on it.
            photoView.copyInto(photoView.snapshot);
            if (hostTool == T_MAKEUP) new ApplyMakeupTask(photoView, item.path, item.index).execute();
            else new ApplyCosplayTask(photoView, item.path, item.index).execute();
        } else if (hostTool == T_SKIN) {
            // a new skin filter starts at full strength
            intensityBar.setNewProgress(100);
            applyToolValue(100);
        } else if (hostTool == T_CURVE) {
            // A new curve keeps the intensity already on the bar.
            applyToolValue(hostValue);
        } else {
            // item 0 of the jewellery lists is "None": it takes the piece off (the sticker list has no None)
            Bitmap bm = item.index == 0 && jewelMode != 5 ? null : ResourceUtils.loadBitmap(item.path, 1);
            photoView.setSticker(bm, bm == null ? photoView.stickerRect : placeSticker(bm));
            // Percent becomes an alpha from 0 to 255 by integer division: 60 gives 60 * 255 / 100
            // = 153.
            photoView.stickerAlpha = hostValue * 255 / 100;
        }
    }

    /**
     * Where a jewellery piece goes on the face (photo pixels), by the landmarks: earrings under
     * the ear, hairbands above the brows, necklaces under the chin, glasses over the eyes;
     * stickers in the middle.
     */
    public RectF placeSticker(Bitmap bm) {
        // faceW is the horizontal distance between points 0 and 16.
        float[] p = faceLandmarks;
        float faceW = Math.abs(p[32] - p[0]);
        float w, cx, cy;
        // Earring: width is 15% of the face, centred on point 1 and moved down by its width (faceW
        // 400 gives w 60, cy = y1 + 60). Hairband: 1.1 × faceW, centred between points 19 and 24,
        // raised 0.3 × faceW. Necklace: 0.8 × faceW at point 8, lowered 0.3 × faceW. Glasses: 0.9
        // × faceW, centred between points 36 and 45. Stickers: a third of the photo's width, at
        // its centre.
        if (jewelMode == 1) { w = faceW * 0.15f; cx = p[2]; cy = p[3] + w; }
        else if (jewelMode == 2) { w = faceW * 1.1f; cx = (p[38] + p[48]) / 2; cy = p[39] - faceW * 0.3f; }
        else if (jewelMode == 3) { w = faceW * 0.8f; cx = p[16]; cy = p[17] + faceW * 0.3f; }
        else if (jewelMode == 4) { w = faceW * 0.9f; cx = (p[72] + p[90]) / 2; cy = (p[73] + p[91]) / 2; }
        else { w = photoView.bitmap.getWidth() / 3f; cx = photoView.bitmap.getWidth() / 2f; cy = photoView.bitmap.getHeight() / 2f; }
        // Height keeps the bitmap's aspect ratio: a 200 by 100 piece at w 360 gives h 180, and the
        // rect is centred on (cx, cy).
        float h = w * bm.getHeight() / bm.getWidth();
        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    /** Applies the intensity to the screen-handled tool (filters: strength, overlays: alpha). */
    public void applyToolValue(int value) {
        hostValue = value;
        if (hostTool == T_SKIN || hostTool == T_CURVE) {
            // Each value starts again from the snapshot, so dragging from 40 to 70 leaves only the
            // 70 result, not both.
            photoView.copyInto(photoView.snapshot);
            // item 0 is "no filter"; an item's label is its filter's name (BeautyFilterLoadTask)
            if (hostItem != null && hostItem.index > 0) {
                if (hostTool == T_SKIN) {
                    // Strength is a fraction: 75 gives 0.75.
                    EffectFilters.applyFilter(EffectFilters.createTextureFilter("beauty_texel/" + hostItem.label + ".png", value / 100f), photoView.bitmap);
                } else {
                    // The curve takes a 0 to 255 value: 50 gives 50 * 255 / 100 = 127.
                    CurveEffects.applyCurve("beauty_curves/" + hostItem.label, value * 255 / 100);
                }
            }
        } else {
            // Overlays change only their alpha; the photo pixels are not touched.
            photoView.stickerAlpha = value * 255 / 100;
        }
        photoView.invalidate();
    }

    /**
     * Builds the item views of the list: a thumbnail (or colour swatch) and a label each, with
     * the item at index selected marked.
     */
    public void setupEffectList(int position, int mode, int selected) {
        itemContainer.removeAllViews();
        // The tag is cleared, then set to the selected layout. It stays null when no index
        // matches, for example when selected is -1.
        itemContainer.setTag(null);
        for (Object o : items) {
            EffectItem item = (EffectItem) o;
            // true for thumbnail items and false for swatches. It picks the backgrounds for both
            // states and is handed to ItemClickListener.
            boolean images = item.drawableRes == 0;
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(8, 8, 8, 8);
            layout.setBackgroundResource(images ? DrawableIds.makeovers_btn_item_state : DrawableIds.makeovers_btn_item_main_bar_off);
            ImageView image = new ImageView(this);
            // A bitmap wins over a swatch resource. An item with neither shows an empty image.
            if (item.bitmap != null) image.setImageBitmap(item.bitmap);
            else if (item.drawableRes != 0) image.setImageResource(item.drawableRes);
            layout.addView(image, new LinearLayout.LayoutParams(AppUtils.dpToPx(56), AppUtils.dpToPx(56)));
            TextView text = new TextView(this);
            text.setText(item.label);
            layout.addView(text);
            layout.setOnClickListener(new ItemClickListener(this, itemContainer, layout, images, item));
            if (item.index == selected) {
                layout.setBackgroundResource(images ? DrawableIds.makeovers_btn_item_self : DrawableIds.makeovers_btn_item_main_bar_on);
                itemContainer.setTag(layout);
            }
            itemContainer.addView(layout);
        }
    }

    /** Marks the tool that opened a panel; the main bar keeps it for Apply and Cancel. */
    public void selectMenu(ViewGroup group) {
        // The main bar's tag holds the last selected tool button. Its mark is removed before the
        // new one is set. It is null on the first selection.
        ViewGroup last = (ViewGroup) mainBar.getTag();
        if (last != null) last.setBackgroundResource(DrawableIds.makeovers_btn_item_state);
        group.setBackgroundResource(DrawableIds.makeovers_btn_item_self);
        mainBar.setTag(group);
    }

    /** Closes an open tool (its change is dropped) before another action. */
    public void beforeMenuAction() {
        // Only an open tool is cancelled, through the same listener as the Cancel button, with the
        // main bar as the clicked view.
        if (photoView.toolOpen) {
            new CancelClickListener(this).onClick(mainBar);
        }
    }

    /** Hides the intensity value shown while dragging. */
    public void clearSelection() {
        progressLabel.setVisibility(View.GONE);
    }

    /**
     * Shows AppUtils' loading dialog. hideLoading and hideLoadingDialog both close it.
     */
    public void showLoading(String text) {
        AppUtils.showLoadingDialog(this);
    }

    public void hideLoading() {
        AppUtils.dismissLoadingDialog();
    }

    public void hideLoadingDialog() {
        AppUtils.dismissLoadingDialog();
    }

    /** Shows a message in a prompt with an OK button. */
    public void showError(String message) {
        // Each call builds a new dialog, so messages shown quickly in a row appear as separate
        // prompts.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.makeovers_beautify_prompt);
        ((TextView) dialog.findViewById(R.id.beautify_prompt_text)).setText(message);
        dialog.findViewById(R.id.beautify_prompt_ok).setOnClickListener(new DismissPromptClickListener(this, dialog));
        dialog.show();
    }

    // ---------------------------------------------------------------- beautify

    public void setupBeautyPanel() {
        // Each preset listener gets all the arrays plus its own index, so the third preset button
        // gets i = 2 and the value 3.
        String[] titles = {getString(R.string.makeovers_editor_preset1), getString(R.string.makeovers_editor_preset2),
                getString(R.string.makeovers_editor_preset3), getString(R.string.makeovers_editor_preset4)};
        String[] subtitles = {"Light smoothing", "Smooth skin", "Bright smooth skin", "Strong smoothing"};
        int[] values = {1, 2, 3, 4};
        int[] ids = {R.id.beautify_preset1, R.id.beautify_preset2, R.id.beautify_preset3, R.id.beautify_preset4};
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(new BeautifyPresetClickListener(this, titles, i, subtitles, values));
        }
        findViewById(R.id.beautify_btn_options).setOnClickListener(new BeautifyOptionsClickListener(this));
        findViewById(R.id.beautify_btn_slim).setOnClickListener(new BeautifySlimClickListener(this));
        findViewById(R.id.beautify_btn_eye).setOnClickListener(new BeautifyEyeClickListener(this));
        findViewById(R.id.beautify_btn_reset).setOnClickListener(new BeautifyResetClickListener(this));
        findViewById(R.id.beautify_btn_clear).setOnClickListener(new BeautifyClearClickListener(this));
        findViewById(R.id.beautify_btn_original).setOnClickListener(new BeautifyOriginalClickListener(this));
        findViewById(R.id.beautify_btn_outline).setOnClickListener(new BeautifyToggleClickListener(this));
        Button hold = findViewById(R.id.beautify_btn_hold);
        // The hold listener also gets its button.
        hold.setOnTouchListener(new BeautifyHoldTouchListener(this, hold));
        findViewById(R.id.beautify_btn_close).setOnClickListener(new BeautifyCloseClickListener(this));
        findViewById(R.id.beautify_btn_beauty_apply).setOnClickListener(new BeautifyApplyClickListener(this));
    }

    /** The dialog of beautify options. */
    public void showBeautyDialog() {
        // Each option's listener gets the dialog so it can close it. Bright uses
        // DismissDialogThenBeautifyListener.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.makeovers_beautify_dialog);
        dialog.findViewById(R.id.beautify_opt_smooth).setOnClickListener(new BeautifyDialogSmoothClickListener(this, dialog));
        dialog.findViewById(R.id.beautify_opt_level).setOnClickListener(new BeautifyDialogLevelClickListener(this, dialog));
        dialog.findViewById(R.id.beautify_opt_bright).setOnClickListener(new DismissDialogThenBeautifyListener(this, dialog));
        dialog.findViewById(R.id.beautify_opt_tone).setOnClickListener(new BeautifyDialogToneClickListener(this, dialog));
        dialog.findViewById(R.id.beautify_opt_skin).setOnClickListener(new BeautifyDialogSkinClickListener(this, dialog));
        dialog.findViewById(R.id.beautify_opt_whiten).setOnClickListener(new BeautifyDialogWhitenClickListener(this, dialog));
        dialog.findViewById(R.id.beautify_opt_slim).setOnClickListener(new BeautifyDialogSlimClickListener(this, dialog));
        dialog.findViewById(R.id.beautify_opt_eye).setOnClickListener(new BeautifyDialogEyeClickListener(this, dialog));
        dialog.findViewById(R.id.beautify_opt_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * The beautify tools. group 1 smoothing; 2 skin tone (option 1 level, 2 brighten, 3 soft
     * tone, 4 skin lookup, 5 whitening); 3 shape (option 1 slims the jaw, 3 enlarges the eyes);
     * 4 restores the photo as loaded; 5 a preset (-1: none, and the panel closes); 10 keeps the
     * changes and closes the panel.
     */
    public void applyEffect(int group, int option) {
        try {
            // Filters and warps change this bitmap in place.
            Bitmap bm = photoView.bitmap;
            if (group >= 1 && group <= 3) {
                // Called before every change of groups 1 to 3, but it copies only once, so
                // beautyBase keeps the photo as it was before the panel's first change.
                prepareBeautyChange();
                // Group 1 applies intensity 60. Group 2 option 4 applies a texture at 0.5, and
                // option 5 applies intensity 100. Other group 2 options go to the level filter
                // with their own number: (2, 3) gives level 3. Group 3 option 1 slims the face,
                // and any other group 3 option enlarges the eyes.
                if (group == 1) EffectFilters.applyFilter(EffectFilters.createIntensityFilter(60), bm);
                else if (group == 2 && option == 4) EffectFilters.applyFilter(EffectFilters.createTextureFilter(firstTexel(), 0.5f), bm);
                else if (group == 2 && option == 5) EffectFilters.applyFilter(EffectFilters.createIntensityFilter(100), bm);
                else if (group == 2) EffectFilters.applyFilter(EffectFilters.createLevelFilter(option), bm);
                else if (option == 1) slimFace(bm);
                else enlargeEyes(bm);
                setBeautyApplied(true);
            } else if (group == 4) {
                // The photo goes back to photoView.original and the face helper is reset. The base
                // is dropped, so the next change takes a new base from the restored photo.
                photoView.copyInto(photoView.original);
                photoView.faceHelper.reset();
                beautyBase = null;
            } else if (group == 5) {
                // Earlier beauty changes are undone first, so presets do not stack. Option -1 only
                // closes the panel, and any other option applies that level filter.
                setBeautyApplied(false);
                if (option < 0) {
                    closeBeautyPanel();
                } else {
                    prepareBeautyChange();
                    EffectFilters.applyFilter(EffectFilters.createLevelFilter(option), bm);
                    setBeautyApplied(true);
                }
            } else if (group == 10) {
                // The changes stay. Dropping the base means the next panel session starts from the
                // current photo.
                beautyBase = null;
                closeBeautyPanel();
            }
            // Runs for every group; an unknown group only redraws.
            photoView.invalidate();
        } catch (Exception e) {
            // Errors are only printed, and the screen goes on.
            e.printStackTrace();
        }
    }

    /** The first skin lookup after the unchanged one (entry 0, "no filter"). */
    private String firstTexel() {
        // listFiles fills the list. With fewer than two entries, only the folder prefix is
        // returned.
        List<String> names = new ArrayList<>();
        ResourceUtils.listFiles("beauty_texel", names);
        return names.size() < 2 ? "beauty_texel/" : names.get(1);
    }

    public void closeBeautyPanel() {
        beautyPanel.setVisibility(View.GONE);
        // Clearing currentPanel marks that no panel is open.
        currentPanel = null;
    }

    /** Keeps the photo as it is before the first change of the beauty panel. */
    public void prepareBeautyChange() {
        // The copy is ARGB_8888 and not mutable. It is used only as the source for copyInto.
        if (beautyBase == null) beautyBase = photoView.bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** false puts the photo back as it was before the beauty changes. */
    public void setBeautyApplied(boolean applied) {
        beautyApplied = applied;
        // With no base there is nothing to restore, so only the flag changes. true never touches
        // the photo.
        if (!applied && beautyBase != null) {
            photoView.copyInto(beautyBase);
        }
    }

    /** Mode 0 is no beautify: the beauty changes are undone. */
    public void setBeautyMode(int m) {
        beautyMode = m;
        if (m == 0) {
            setBeautyApplied(false);
            // Non-zero modes are only stored.
            subtitleText.setText("Off");
        }
    }

    /** Chooses the beautify tool and applies it. */
    public void setBeautyTarget(int group, int option) {
        // The chosen group and option are kept, then applied at once through applyEffect.
        beautyGroup = group;
        beautyOption = option;
        applyEffect(group, option);
    }

    /** The slim and eye buttons of the beauty panel apply their shape tool. */
    public void selectMode(int group, int option) {
        // Slim passes group 3 option 1 and eye passes any other option of group 3, as applyEffect
        // reads them.
        setBeautyTarget(group, option);
    }

    /** Shows or hides the outline of the mouth; toggleState 1 is shown. */
    public void toggle(boolean checked) {
        // The mapping is inverted: checked gives toggleState 0 and hides the outline; unchecked
        // gives 1 and shows it.
        toggleState = checked ? 0 : 1;
        showOutline = toggleState == 1;
        photoView.invalidate();
    }

    /**
     * Only stored; the photo view is redrawn so it can pick up the new mode.
     */
    public void setCompareMode(int m) {
        compareMode = m;
        photoView.invalidate();
    }

    public void setPreviewMode(int m) {
        previewMode = m;
        photoView.invalidate();
    }

    /** The face preset: the skin filter of that position (0: none) goes onto the photo. */
    public void setPreset(int p) {
        preset = p;
        // Posted to the view's queue, so the filter runs after the current event has been handled,
        // not inside this call.
        photoView.post(new FilterApplyRunnable(this, p));
    }

    /** Beautifies the face at once (used when autoProcess is set). */
    public void processFaces(float[] landmarks) {
        // The landmarks go to the photo view. Then preset (5, 2) undoes earlier beauty changes and
        // applies level filter 2.
        photoView.setFaceLandmarks(landmarks);
        applyEffect(5, 2);
    }

    public void setProcessing(boolean b) {
        processing = b;
    }

    /** Slims the jaw: the jaw points 3-13 are pulled a little towards the nose tip. */
    public void slimFace(Bitmap bm) {
        // r is a quarter of the face width. Each of points 3 to 13 moves 8% of its distance
        // towards point 30 (p[60], p[61]). For a point at x 100 and point 30 at x 300, dx is 16,
        // so the pixel there takes the colour from 16 px farther out.
        float[] p = faceLandmarks;
        float r = Math.abs(p[32] - p[0]) / 4f;
        for (int i = 3; i <= 13; i++) {
            warp(bm, p[2 * i], p[2 * i + 1], r, (p[60] - p[2 * i]) * 0.08f, (p[61] - p[2 * i + 1]) * 0.08f, 0f);
        }
    }

    /** Enlarges both eyes around their centres. */
    public void enlargeEyes(Bitmap bm) {
        float[] p = faceLandmarks;
        // e is 36, then 42: the six-point groups 36 to 41 and 42 to 47. Each centre is the average
        // of its six points. The radius is 1.2 × the x distance from point e to point e + 3 (p[2e
        // + 6]). Zoom is 0.3.
        for (int e = 36; e <= 42; e += 6) {
            float cx = 0, cy = 0;
            for (int i = e; i < e + 6; i++) { cx += p[2 * i] / 6; cy += p[2 * i + 1] / 6; }
            warp(bm, cx, cy, Math.abs(p[2 * e + 6] - p[2 * e]) * 1.2f, 0f, 0f, 0.3f);
        }
    }

    /**
     * A local warp within radius r of (cx, cy), strongest at the centre: each pixel takes the
     * colour from (dx, dy) behind it, and with zoom > 0 from nearer the centre (enlarging).
     */
    public void warp(Bitmap bm, float cx, float cy, float r, float dx, float dy, float zoom) {
        // The square around the circle is clamped to the bitmap.
        int x0 = Math.max(0, (int) (cx - r)), y0 = Math.max(0, (int) (cy - r));
        int x1 = Math.min(bm.getWidth(), (int) (cx + r) + 1), y1 = Math.min(bm.getHeight(), (int) (cy + r) + 1);
        // A circle that lies wholly outside the bitmap leaves it unchanged.
        if (x1 <= x0 || y1 <= y0) return;
        int w = bm.getWidth(), h = bm.getHeight();
        // The whole bitmap is read each call. dst starts as a copy, so pixels outside the circle
        // stay as they are, and every read comes from the unchanged src.
        int[] src = new int[w * h];
        bm.getPixels(src, 0, w, 0, 0, w, h);
        int[] dst = src.clone();
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                // d2 is the squared distance divided by r squared. Pixels at d2 of 1 or more lie
                // outside the circle and are skipped.
                float d2 = ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / (r * r);
                if (d2 >= 1f) continue;
                // Falloff: k is 1 at the centre, 0.25 at d2 = 0.5, and 0 at the rim, so the warp
                // blends into the untouched pixels.
                float k = (1f - d2) * (1f - d2);
                // With zoom 0.3 at the centre, f is 0.7, so a pixel 10 px from the centre shows
                // the colour from 7 px away, which enlarges the area. At the rim k is 0 and f is
                // 1, so each pixel keeps its own colour.
                float f = 1f - zoom * k;
                int sx = Math.round(cx + (x - cx) * f - dx * k), sy = Math.round(cy + (y - cy) * f - dy * k);
                // The source point is clamped into the bitmap, so shifts near the edges never read
                // outside the array.
                dst[y * w + x] = src[Math.min(h - 1, Math.max(0, sy)) * w + Math.min(w - 1, Math.max(0, sx))];
            }
        }
        bm.setPixels(dst, 0, w, 0, 0, w, h);
    }

    // ---------------------------------------------------------------- done, share, rate

    /**
     * Writes the edited photo as a JPEG into the album folder, has the media scanner add it,
     * then goes on to the result screen (or, with showNext false, stays here).
     */
    public void saveResult(boolean showNext) {
        try {
            File folder = EditorState.getSaveFolder();
            // The result of mkdirs is not checked. If the folder is missing, the save fails and
            // the prompt below shows.
            folder.mkdirs();
            // The millisecond timestamp gives each save its own file name.
            savedPath = new File(folder, "Makeover_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
            // If saving fails, only the prompt shows: no scan, no flags, no task.
            if (!BitmapRotator.saveBitmap(photoView.renderResult(), savedPath)) {
                showError("Can not save the photo.");
                return;
            }
            AppUtils.scanMediaFile(savedPath);
            // busy and processing are set before the task starts. The task gets showNext.
            setBusy(this, true);
            setProcessing(true);
            new PrepareBeautyDataTask(this, showNext).execute();
        } catch (Exception e) {
            // Other failures are only printed, and the editor stays as it is.
            e.printStackTrace();
        }
    }

    /** Opens the result screen on the saved photo. */
    public void showResult() {
        Intent intent = new Intent(this, MakeOverDoneEditor.class);
        // The result screen gets the saved path as "EXTRA_URL".
        intent.putExtra("EXTRA_URL", savedPath);
        startActivity(intent);
    }

    /** Tells where the photo was saved and stays on the editor. */
    public void showFallback() {
        // Short toast with the saved path.
        Toast.makeText(this, "Saved: " + savedPath, Toast.LENGTH_SHORT).show();
    }

    public void showShareDialog() {
        // Share row, market row and cancel. Closing the dialog by any means runs
        // ShareDialogDismissListener.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.makeovers_beautify_share);
        dialog.findViewById(R.id.beautify_share_app).setOnClickListener(new ShareDialogClickListener(this, dialog));
        dialog.findViewById(R.id.beautify_share_market).setOnClickListener(new MarketLinkClickListener(this));
        dialog.findViewById(R.id.beautify_share_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.setOnDismissListener(new ShareDialogDismissListener(this));
        dialog.show();
    }

    public void showRateDialog() {
        // OK goes to RateAppClickListener with the dialog, and cancel just dismisses it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.makeovers_beautify_rate);
        dialog.findViewById(R.id.beautify_rate_ok).setOnClickListener(new RateAppClickListener(this, dialog));
        dialog.findViewById(R.id.beautify_rate_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /** Called as the user goes to rate the app; nothing is kept. */
    public void rateApp() {
    }
}
