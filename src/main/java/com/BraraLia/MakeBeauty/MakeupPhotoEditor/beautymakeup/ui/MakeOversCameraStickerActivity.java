/*
 * Runs a live camera screen whose preview a CameraRenderer draws into a GLSurfaceView, with a
 * beauty level, a colour filter and whitening applied as one filter chain. onCreate restores the
 * settings from preferences and builds the renderer and surface. initViews then wires the panels
 * and buttons to listener objects that each receive this activity. Changes reach the preview
 * through updateIcons, which hands the result of buildFilterChain to the renderer. processAndSave
 * runs the same chain over a decoded photo at its own size before writing it to a file. The static
 * instance field and the static accessors expose this activity's views and settings.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversTimerView;

import app.drawable.MakeoversLayoutIds;
import app.drawable.MakeoversStyleIds;
import lib.face.makeup.photo.editor.MakeoversIds;
import app.drawable.DrawableIds;
import app.drawable.EffectFilters;
import app.drawable.StubAdapter;
import app.ads.AppLogger;
import app.ads.AppUtils;
import app.ads.BitmapRotator;
import app.ads.InterstitialAdManager;
import app.ads.PrefsUtils;
import app.makeover.effects.CameraStickerPreviewCallback;
import app.makeover.effects.LoadFilterThumbnailsTask;
import app.makeover.effects.CameraFilterItemClickListener;
import app.makeover.effects.CameraCaptureThread;
import app.makeover.effects.CameraOriginalTouchListener;
import app.makeover.effects.CameraSwitchClickListener;
import app.makeover.effects.CameraCloseClickListener;
import app.makeover.effects.CameraSeekBarListener;
import app.makeover.effects.CameraTimerClickListener;
import app.makeover.effects.CameraHelpClickListener;
import app.makeover.effects.CameraTimerCallback;
import app.makeover.effects.CameraOriginalTimedTouchListener;
import app.makeover.effects.CameraStickerPanelClickListener;
import app.makeover.effects.CameraBeautyTabClickListener;
import app.makeover.effects.CameraFilterTabClickListener;
import app.makeover.effects.CameraShutterClickListener;
import app.makeover.effects.CameraShutterCallback;
import app.makeover.effects.CameraPictureCallback;
import app.makeover.effects.CameraPictureSaveCallback;
import app.makeover.effects.CameraBeautyLevelClickListener;
import lib.face.makeup.photo.editor.data.BeautyLevels;
import lib.camera.CameraManager;
import lib.camera.CameraRenderer;
import lib.camera.FilterGroup;
import lib.camera.Filter;
import lib.camera.FilterEffect;
import lib.camera.ImageProcessor;

import java.util.ArrayList;
import java.util.List;

public class MakeOversCameraStickerActivity extends Activity {

    public MakeOversTimerView  timerView;

    public CameraManager cameraManager;
    public CameraRenderer renderer;
    public GLSurfaceView glSurfaceView;
    public ViewGroup cameraLayout;

    public ImageView beautyView; 
    public ImageView beautySignView;
    public ViewGroup beautyBar; 
    public ImageView filterView;
    public ViewGroup filterBar;
    public ImageView stickerView;
    public ViewGroup stickerBar;

    /**
     * filterIndex picks an entry of filterNames, with 0 meaning no colour filter, and beautyLevel
     * picks a beauty-bar button, with 0 meaning off; buildFilterChain and updateIcons both read
     * them.
     */
    public int filterIndex = 0;
    public int beautyLevel = 0;
    /**
     * Whitening strength restored in onCreate (default 50); currentFilter is built from it and the
     * whiten bar starts at it.
     */
    public int whitenValue = 0;

    public SeekBar whitenSeekBar;

    public GridView gridView = null;
    public TextView messageText;

    public int stickerIndex = 0;
    public List<Button> buttonList = new ArrayList<Button>();
	/**
	 * Set in onCreate and cleared in onDestroy by the same activity; populateFilterBox,
	 * savePhotoAsync and the ad calls use it as their context.
	 */
	public static MakeOversCameraStickerActivity instance = null;

    /**
     * Self-timer delay in seconds; initViews has an icon only for 0, 3 and 6.
     */
    public int timerSeconds = 0;

    public List<String> pathList = new ArrayList<String>();

    public StubAdapter pendingSave = null;


    /**
     * Read by index together with filterNames, so populateFilterBox needs at least as many
     * thumbnails as names; releaseThumbnails recycles and empties both lists.
     */
    public List<Bitmap> thumbnails = new ArrayList<Bitmap>();

    public List<String> filterNames = new ArrayList<String>();

    public final MakeOversTimerView.TimerListener timerListener = new CameraTimerCallback(this);
    
    /**
     * Whitening filter built from whitenValue in onCreate; buildFilterChain appends this same
     * object to every chain it returns.
     */
    public Filter currentFilter = null;

    public ProgressDialog progressDialog = null;

    public Dialog popupDialog = null;

    /**
     * Looks up the panel views and attaches one listener object per control, each given this
     * activity. It relies on onCreate having restored the settings first, because the whiten bar,
     * the timer icon and the beauty bar are all set from them.
     */
    public void initViews() {

        beautyBar = findViewById(MakeoversIds.makeovers_view_beauty_bar);
        beautyView = findViewById(MakeoversIds.makeovers_view_beauty);

        beautySignView = findViewById(MakeoversIds.makeovers_img_be_sign);

        filterBar = findViewById(MakeoversIds.makeovers_view_filter_bar);
        filterView = findViewById(MakeoversIds.makeovers_view_filter);

        stickerBar = findViewById(MakeoversIds.makeovers_view_sticker_bar);
        stickerView = findViewById(MakeoversIds.makeovers_view_sticker);

        messageText = findViewById(MakeoversIds.makeovers_tview_message);

        timerView = findViewById(MakeoversIds.makeovers_timer_view);
        timerView.setTimerListener(timerListener);

        ImageButton imageBtn;

        //  Switch
        imageBtn = findViewById(MakeoversIds.makeovers_btn_switch);
        imageBtn.setOnClickListener(new CameraSwitchClickListener(this));

        // btn_homepage
        imageBtn = findViewById(MakeoversIds.makeovers_btn_homepage);
        imageBtn.setOnClickListener(new CameraCloseClickListener(this));

        // 美白调节栏
        whitenSeekBar = findViewById(MakeoversIds.makeovers_sb_whiten);
        // The bar starts at the restored whiten value, the same value currentFilter was built from
        // in onCreate.
        whitenSeekBar.setOnSeekBarChangeListener(new CameraSeekBarListener(this));
        whitenSeekBar.setProgress(whitenValue);

        // btn_timer
        imageBtn = findViewById(MakeoversIds.makeovers_btn_timer);
        imageBtn.setOnClickListener(new CameraTimerClickListener(this, imageBtn));

        // The timer button's icon and string tag follow timerSeconds; any value other than 0, 3 or
        // 6 keeps the layout's icon and sets no tag.
        if(timerSeconds == 0) {
            imageBtn.setImageResource(DrawableIds.makeovers_icon_camtimer_off);
            imageBtn.setTag("OFF");

        } else if(timerSeconds == 3) {
            imageBtn.setImageResource(DrawableIds.makeovers_icon_camtimer_3s);
            imageBtn.setTag("3S");

        } else if(timerSeconds == 6) {
            imageBtn.setImageResource(DrawableIds.makeovers_icon_camtimer_6s);
            imageBtn.setTag("6S");
        }

        // btn_cam_info
        imageBtn = findViewById(MakeoversIds.makeovers_btn_cam_info);
        imageBtn.setOnClickListener(new CameraHelpClickListener(this));

        // btn_compare
        imageBtn = findViewById(MakeoversIds.makeovers_btn_compare);
        imageBtn.setOnTouchListener(new CameraOriginalTimedTouchListener(this));

        // The sticker, beauty and filter tabs each get a click listener; the bars they show are
        // hidden again by Back in onKeyDown.
        stickerView.setOnClickListener(new CameraStickerPanelClickListener(this));

        beautyView.setOnClickListener(new CameraBeautyTabClickListener(this));

        filterView.setOnClickListener(new CameraFilterTabClickListener(this));

        // btn_capture
        imageBtn = findViewById(MakeoversIds.makeovers_btn_capture);

        imageBtn.setOnClickListener(new CameraShutterClickListener(this));
    
        initBeautyBar();

        initFilterBar();
    }
    
    /**
     * Renders one captured JPEG through the current filter chain and writes it to savePath. The
     * image is turned by the camera's rotation and mirrored when the camera reports mirroring, and
     * the file goes to the media scan after writing. The method returns true only when every step
     * ran; any exception is printed and gives false.
     */
    public boolean processAndSave(String savePath, byte[] imageData, Camera camera) {

        boolean success = false;

        try {

            int degrees = cameraManager.getRotation();
            boolean flipHorizontal = cameraManager.isMirrored();

            Bitmap srcImg = BitmapRotator.decodeBitmap(imageData, 1600, 1600);

            int outputWidth = srcImg.getWidth();
            int outputHeight = srcImg.getHeight();

            // A quarter turn swaps the sides: a 1600x1200 decode with degrees 90 or -270 gives a
            // 1200x1600 output, while 0 or 180 keeps 1600x1200.
            if(Math.abs(degrees) == 90 || Math.abs(degrees) == 270) {
                outputWidth = srcImg.getHeight();
                outputHeight = srcImg.getWidth();
            }

            // Output Bitmap
            ImageProcessor imgProc = new ImageProcessor();

            imgProc.setSize(outputWidth, outputHeight);

            imgProc.setImage(srcImg, degrees, flipHorizontal, false);

            // The decoded source is recycled as soon as the processor has been given it, and the
            // variable is then reused for the rendered result.
            srcImg.recycle();

            // filter
            FilterEffect filterChain = buildFilterChain();

            // buildFilterChain always returns a FilterGroup, so prepare runs before every render
            // here.
            if(filterChain != null) {

                if(filterChain instanceof FilterGroup) {
                    ((FilterGroup) filterChain).prepare();
                }

                imgProc.setFilter(filterChain);
            }

            imgProc.render();

            srcImg = imgProc.getBitmap();

            imgProc.release();

            // Save File
            BitmapRotator.saveBitmap(srcImg, savePath);

            srcImg.recycle();

            AppUtils.scanMediaFile(savePath);

            success = true;

            System.gc();

        } catch(Exception ex) {
            ex.printStackTrace();
        }

        return success;
    }

    /**
     * Take Picture
     */
    public void takePhoto() {
        // Names the file Photo_ followed by twelve digits (two-digit year, month, day, hours,
        // minutes, seconds) and .jpg, under the album path kept by the splash activity. It then
        // asks the camera for a picture with shutter, raw and JPEG callbacks, and only the JPEG
        // callback receives the path. Any failure is only printed.
        try {

            java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyMMddHHmmss'.jpg'");
            java.util.Date date = new java.util.Date();
            String fileName = "Photo_" + dateFormat.format(date);
            String filePath =  MakeOversSplashActivity.albumPath + fileName;

            Camera.ShutterCallback shutterCallback = new CameraShutterCallback(this);

            Camera.PictureCallback rawCallback = new CameraPictureCallback(this);

            Camera.PictureCallback jpegCallback = new CameraPictureSaveCallback(this, filePath);

            cameraManager.getCamera().takePicture(shutterCallback, rawCallback, jpegCallback);

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Process Picture Data
     */
    public void savePhotoAsync(String saveFile, byte[] imageData, Camera camera) {

        // Shows a toast, starts a CameraCaptureThread with the bytes so that work runs on its own
        // thread, and asks the camera manager to resume the preview with 1000 while that thread
        // runs.
        Toast.makeText(MakeOversCameraStickerActivity.instance, "Saving...", Toast.LENGTH_SHORT).show();

        new CameraCaptureThread(this, saveFile, imageData, camera).start();

        cameraManager.resumePreview(1000);
    }

    /**
     * Marks the button for beautyLevel as selected and shows its sign. levelSignIcons must have
     * an entry at least as long as levelButtonIds for the selected index.
     */
    public void initBeautyBar() {

        // Gives each level button a listener carrying its index and the sign icons, and marks only
        // the button equal to beautyLevel. The tag is cleared first, so a level outside the button
        // range leaves no button marked. Example: beautyLevel 2 tags and highlights button 2 and
        // shows levelSignIcons[2], while level 0 highlights button 0 and clears the sign.
        int[] levelButtonIds = BeautyLevels.getLevelButtonIds();

        int[] levelSignIcons = BeautyLevels.getLevelSignIcons();

        beautyBar.setTag(null);

        for(int i = 0; i < levelButtonIds.length; i++) {

            View levelButton = findViewById(levelButtonIds[i]);

            levelButton.setOnClickListener(new CameraBeautyLevelClickListener(this, levelButton, i, levelSignIcons));

            if(beautyLevel == i) {

                // Mark the current level as selected
                beautyBar.setTag(levelButton);

                levelButton.setBackgroundResource(DrawableIds.makeovers_icon_num_bg);

                if(i == 0) {
                    beautySignView.setImageDrawable(null);
                    beautySignView.setBackgroundDrawable(null);

                } else {
                    beautySignView.setImageResource(levelSignIcons[i]);
                    beautySignView.setBackgroundResource(DrawableIds.makeovers_icon_num_bg);
                }
            }
        }
    }

    // doInitFilterBar
    public void initFilterBar() {

        AppLogger.log("MakeOversCameraStickerActivity", "# doInitFilterBar... ");

        // Load Filter Thumbnails
        new LoadFilterThumbnailsTask(this).execute();
    }

    /**
     * Either volume key takes a photo on key down. Both key down and key up are reported as
     * handled, so the key never reaches the default handling that changes the volume, and the
     * release doesn't take a second shot. Other keys go to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {

            int action = event.getAction();
            int keyCode = event.getKeyCode();

            switch(keyCode) {

                case KeyEvent.KEYCODE_VOLUME_UP: {
                    if(action == KeyEvent.ACTION_DOWN) {
                        takePhoto();
                    }
                    return true;
                }

                case KeyEvent.KEYCODE_VOLUME_DOWN: {
                    if(action == KeyEvent.ACTION_DOWN) {
                        takePhoto();
                    }
                    return true;
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Adds one 65dp vertical cell per filter name to the filter box: a 45dp thumbnail with 2dp
     * padding above a one-line white label at size 11. The cell at filterIndex gets the selected
     * background and becomes filterBar's tag, and each cell's listener carries its index. A
     * thumbnail list shorter than the names throws; the exception is printed and the rows added so
     * far stay. The box isn't cleared first, so each call appends a full set.
     */
    public void populateFilterBox() {

        ViewGroup boxLayout = findViewById(MakeoversIds.makeovers_view_filter_box);

        try {

            int thumbnailSize = AppUtils.dpToPx(45.0F);

            int padding = AppUtils.dpToPx(2.0F);

            LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(AppUtils.dpToPx(65.0F), AppUtils.dpToPx(65.0F));

            int i = 0;

            while(i < filterNames.size()) {

                // Item
                LinearLayout boxRow = new LinearLayout(instance);
                boxRow.setOrientation(LinearLayout.VERTICAL);

                boxRow.setGravity(Gravity.CENTER);

                // params
                boxRow.setLayoutParams(itemParam);

                boxRow.setPadding(0, padding, 0, padding);

                boxRow.setClickable(true);

                boxRow.setOnClickListener(new CameraFilterItemClickListener(this, boxRow, i));

                if(filterIndex == i) {

                    filterBar.setTag(boxRow);

                    boxRow.setBackgroundResource(DrawableIds.makeovers_icon_selected);
                }

                // filterImg
                LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);

                ImageView previewImg = new ImageView(instance);
				previewImg.setLayoutParams(thumbnailParams);
				previewImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
				int imgPadding = AppUtils.dpToPx(2.0F);
				previewImg.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);

                previewImg.setImageBitmap(thumbnails.get(i));

                boxRow.addView(previewImg);

                // text
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                TextView textView = new TextView(instance);

				textView.setLayoutParams(labelParams);
				textView.setMaxLines(1);
				textView.setTextColor(Color.WHITE);
				textView.setTextSize(11);
                textView.setText(filterNames.get(i));

                boxRow.addView(textView);

                boxLayout.addView(boxRow);

                i++;
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Recycles every thumbnail and then empties both lists, so later index reads by
     * populateFilterBox or buildFilterChain find no entries; recycled bitmaps can no longer be
     * drawn.
     */
    public void releaseThumbnails() {
    	try {

	        for(int i = 0; i < thumbnails.size(); i++) {
	        	thumbnails.get(i).recycle();
	        }
	        
	        thumbnails.clear();
	        filterNames.clear();
	        
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    public void maybeShowAd() {

        InterstitialAdManager.maybeShowAd(instance);
    }

    /**
     * Thumbnails are released before finish; onDestroy then releases the renderer and the camera
     * manager.
     */
    public void finishWithCleanup() {

        try {

            releaseThumbnails();

            finish();

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the help layout in a dialog that closes on a touch outside it, placed from the
     * top-right corner, 5dp in and 50dp down.
     */
    public void showHelpDialog() {
        
        Dialog dialog = new Dialog(this, MakeoversStyleIds.makeovers_dialog_style);

        dialog.setContentView(MakeoversLayoutIds.makeovers_camera_help_dialog);

        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.x = AppUtils.dpToPx(5.0F);
        lp.y = AppUtils.dpToPx(50.0F);

        dialog.show();
    }

	/**
	 * Hands a freshly built chain to the live renderer, then shows the beauty and filter tab icons
	 * in colour when the setting is above 0 and in gray otherwise. A change to beautyLevel or
	 * filterIndex reaches the preview only once this runs.
	 */
	public final void updateIcons() {

		try {

	        renderer.setFilter(buildFilterChain());

            if(beautyLevel > 0) {
                beautyView.setImageResource(DrawableIds.makeovers_icon_cam_beauty);

            } else {
                beautyView.setImageResource(DrawableIds.makeovers_icon_cam_beauty_gray);
            }

	        if(filterIndex > 0) {
                filterView.setImageResource(DrawableIds.makeovers_icon_cam_filter);

            } else {
                filterView.setImageResource(DrawableIds.makeovers_icon_cam_filter_gray);
            }

	    } catch(Exception e) {
	    	e.printStackTrace();
	    }
	}

    // ************************************************* Filter *************************************************

    public final FilterEffect buildFilterChain() {

    	// Chooses the effect from the two settings: both above 0 give a group of the level filter
    	// followed by the texture filter, one alone gives just that filter, and 0 with 0 gives
    	// none. The texture is read from beauty_texel/<name>.png for the selected name and blended
    	// at 0.5. Example: beautyLevel 3 with filterIndex 0 gives the level-3 filter and then
    	// whitening.
    	FilterEffect resultFilter = null;

    	try {

	        // Read before the checks, so with no names loaded this throws even for filterIndex 0;
	        // the catch leaves resultFilter null, even when beautyLevel is set.
	        String filterName = filterNames.get(filterIndex);

	        if(filterIndex > 0 && beautyLevel > 0) {

                FilterGroup filterGroup = new FilterGroup();
                filterGroup.addFilter(EffectFilters.createLevelFilter(beautyLevel));

                String filterPath = String.format("%s/%s.png", "beauty_texel", filterName);
                filterGroup.addFilter(EffectFilters.createTextureFilter(filterPath, 0.5f));

                resultFilter = filterGroup;

            } else if(beautyLevel > 0) {

	        	resultFilter = EffectFilters.createLevelFilter(beautyLevel);

            } else if(filterIndex > 0) {

	        	String filterPath = String.format("%s/%s.png", "beauty_texel", filterName);
	        	resultFilter = EffectFilters.createTextureFilter(filterPath, 0.5f);
	        }

    	} catch(Exception e) {
    		e.printStackTrace();
    	}

        // The whitening filter runs last, on the output of the others, also before the filter
        // names are loaded. The whiten bar changes its strength in place, so the live preview
        // follows a drag.
        FilterGroup chain = new FilterGroup();
        if(resultFilter != null) {
            chain.addFilter(resultFilter);
        }
        chain.addFilter(currentFilter);
    	return chain;
    }

    /**
     * Sets instance first, because the zoom call and the CameraManager are given it. The four
     * settings are restored before any view is wired: level (default 2), filter index (0), whiten
     * value (50) and timer (0). Setup errors are printed, and initViews still runs afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(MakeoversLayoutIds.makeovers_activity_capture);

        instance = this;

        AppUtils.onZoom(instance, 0.6f);

        try {

            beautyLevel = PrefsUtils.getIntPref("Camera_Beauty_Level", 2);
            filterIndex = PrefsUtils.getIntPref("Camera_Beauty_Filter", 0);

            whitenValue = PrefsUtils.getIntPref("Camera_Whiten_Value", 50);
            currentFilter = (Filter) EffectFilters.createIntensityFilter(whitenValue);
            timerSeconds = PrefsUtils.getIntPref("Camera_Timer_Value", 0);

            renderer = new CameraRenderer();

            renderer.setListener(new CameraStickerPreviewCallback(this));

            cameraManager = new CameraManager(MakeOversCameraStickerActivity.instance, renderer);

            // glSurfaceView
            glSurfaceView = new GLSurfaceView(this);

            // OpenGL ES 2 context with 8 bits for each RGBA channel, a 16-bit depth buffer and no
            // stencil, matching the RGBA_8888 surface format.
            glSurfaceView.setEGLContextClientVersion(2);
            
            glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
            
            glSurfaceView.setRenderer(renderer);
            // Continuous mode redraws frame after frame without further render requests.
            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

            glSurfaceView.requestRender();
            
            glSurfaceView.setOnTouchListener(new CameraOriginalTouchListener(this));

            ViewGroup.LayoutParams viewLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            cameraLayout = findViewById(MakeoversIds.makeovers_camera_layout);

            cameraLayout.addView(glSurfaceView, viewLayout);

        } catch(Exception e) {
            e.printStackTrace();
        }

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared only while it still points here, so a newer instance created before this destroy
        // keeps its reference.
        if (instance == this) instance = null;

        renderer.release();

        cameraManager.release();
    }

    /**
     * Back hides at most one panel per press, checking the filter, sticker and then beauty bar,
     * and resets that tab's background. Only with all three hidden does it release the thumbnails
     * and finish. The Back key is always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK) {

            if(filterBar.getVisibility() == View.VISIBLE) {

                filterBar.setVisibility(View.GONE);
                filterView.setBackgroundResource(DrawableIds.makeovers_btn_icon_state);

            } else if(stickerBar.getVisibility() == View.VISIBLE) {

                stickerBar.setVisibility(View.GONE);
                stickerView.setBackgroundResource(DrawableIds.makeovers_btn_icon_state);

            } else if(beautyBar.getVisibility() == View.VISIBLE) {

                beautyBar.setVisibility(View.GONE);
                beautyView.setBackgroundResource(DrawableIds.makeovers_btn_icon_state);

            } else {
                finishWithCleanup();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The camera and the preview's render thread run only in the foreground. onResume
        // reopens and restarts them.
        cameraManager.release();
        glSurfaceView.onPause();
    }

    /**
     * Runs after onCreate on first start as well, so the camera is first opened here; onCreate
     * only builds the manager.
     */
    @Override
    public void onResume() {
        super.onResume();

        cameraManager.open();
        glSurfaceView.onResume();

        InterstitialAdManager.resume(instance);
    }    

    // ************************************************* Accessors *************************************************

    public static ViewGroup getBeautyBar(MakeOversCameraStickerActivity a) {
        return a.beautyBar;
    }

    public static ViewGroup getFilterBar(MakeOversCameraStickerActivity a) {
        return a.filterBar;
    }

    public static ViewGroup getStickerBar(MakeOversCameraStickerActivity a) {
        return a.stickerBar;
    }

    public static ImageView getBeautyView(MakeOversCameraStickerActivity a) {
        return a.beautyView;
    }

    public static ImageView getFilterView(MakeOversCameraStickerActivity a) {
        return a.filterView;
    }

    public static ImageView getStickerView(MakeOversCameraStickerActivity a) {
        return a.stickerView;
    }

    public static ImageView getBeautySignView(MakeOversCameraStickerActivity a) {
        return a.beautySignView;
    }

    public static TextView getMessageText(MakeOversCameraStickerActivity a) {
        return a.messageText;
    }

    public static CameraRenderer getRenderer(MakeOversCameraStickerActivity a) {
        return a.renderer;
    }

    public static CameraManager getCameraManager(MakeOversCameraStickerActivity a) {
        return a.cameraManager;
    }

    public static Filter getCurrentFilter(MakeOversCameraStickerActivity a) {
        return a.currentFilter;
    }

    public static MakeOversTimerView getTimerView(MakeOversCameraStickerActivity a) {
        return a.timerView;
    }

    public static List<String> getFilterNames(MakeOversCameraStickerActivity a) {
        return a.filterNames;
    }

    public static List<Bitmap> getThumbnails(MakeOversCameraStickerActivity a) {
        return a.thumbnails;
    }

    public static int getBeautyLevel(MakeOversCameraStickerActivity a) {
        return a.beautyLevel;
    }

    /**
     * The setters change only the field; the preview and tab icons follow after refreshIcons calls
     * updateIcons, and no method in this class writes the settings back to preferences.
     */
    public static void setBeautyLevel(MakeOversCameraStickerActivity a, int value) {
        a.beautyLevel = value;
    }

    public static int getFilterIndex(MakeOversCameraStickerActivity a) {
        return a.filterIndex;
    }

    public static void setFilterIndex(MakeOversCameraStickerActivity a, int value) {
        a.filterIndex = value;
    }

    public static int getTimerSeconds(MakeOversCameraStickerActivity a) {
        return a.timerSeconds;
    }

    public static void setTimerSeconds(MakeOversCameraStickerActivity a, int value) {
        a.timerSeconds = value;
    }

    public static int getWhitenValue(MakeOversCameraStickerActivity a) {
        return a.whitenValue;
    }

    public static void setWhitenValue(MakeOversCameraStickerActivity a, int value) {
        a.whitenValue = value;
    }

    public static void refreshIcons(MakeOversCameraStickerActivity a) {
        a.updateIcons();
    }
}
