/*
 * Hosts a MakeOversCropView for one photo, with buttons for crop modes, quarter turns, flips and a
 * crop confirm. onCreate wires the buttons and then loads the photo from the intent's data URI,
 * else from its PhotoFile extra, else from the gallery picker's result under request code 3010.
 * AddNewPhotoTask loads the photo and SaveCropTask saves the crop, each given this activity.
 * cropBitmap copies a rectangle out of a bitmap, and showProgress and dismissProgress share one
 * progress dialog.
 */
package com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversCropView;

import app.drawable.MakeoversLayoutIds;
import lib.face.makeup.photo.editor.MakeoversIds;
import app.ads.AppLogger;
import app.ads.InterstitialAdManager;
import app.makeover.effects.CutCropModeClickListener;
import app.makeover.effects.CutRotateRightClickListener;
import app.makeover.effects.CutRotateLeftClickListener;
import lib.face.makeup.photo.editor.handler.CutFlipHorizontalClickListener;
import lib.face.makeup.photo.editor.handler.CutBackClickListener;
import lib.face.makeup.photo.editor.handler.CutFlipVerticalClickListener;
import lib.face.makeup.photo.editor.handler.CutCropConfirmClickListener;
import lib.face.makeup.photo.editor.handler.AddNewPhotoTask;
import lib.face.makeup.photo.editor.handler.SaveCropTask;
import lib.face.makeup.photo.editor.handler.CutCropXYClickListener;
import lib.face.makeup.photo.editor.handler.CutCrop00ClickListener;
import lib.face.makeup.photo.editor.handler.CutCrop11ClickListener;
import lib.face.makeup.photo.editor.handler.CutCrop34ClickListener;

public class MakeOversCutActivity extends Activity {

	public MakeOversCropView cropView = null;
    public Bitmap currentBitmap = null;
    /**
     * Path in the app cache directory, set in onCreate.
     */
    public String tempCropPath = null;
    public boolean saving = false;

    public ProgressDialog progressDialog = null;
	/**
	 * Set in onCreate and not cleared in this class; the crop view is created with it as context.
	 */
	public static MakeOversCutActivity instance;

	/**
	 * Adds the crop view to the photo layout, filling it and aligned to its top, then gives each
	 * button a listener holding this activity; the crop-mode listeners also receive their own
	 * button. onCreate runs this before addNewPhoto, so cropView already exists when loading
	 * starts.
	 */
	public void initViews() {

		// Crop UI
		cropView = new MakeOversCropView(instance);
		
		RelativeLayout.LayoutParams viewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		viewLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		ViewGroup photoLayout = findViewById(MakeoversIds.makeovers_view_photo_layout);
		
		photoLayout.addView(cropView, viewLayout);

		ViewGroup backView = findViewById(MakeoversIds.makeovers_view_back);
		backView.setOnClickListener(new CutBackClickListener(this));

		// Crop XY
		Button xyBtn = findViewById(MakeoversIds.makeovers_btn_crop_xy);
		xyBtn.setOnClickListener(new CutCropXYClickListener(this, xyBtn));

		// Crop 00
		Button cropButton = findViewById(MakeoversIds.makeovers_btn_crop00);
		cropButton.setOnClickListener(new CutCrop00ClickListener(this, cropButton));

		// The crop view's tag starts as the crop00 button; the other mode buttons aren't tagged
		// here.
		cropView.setTag(cropButton);

		// Crop 1:1
		cropButton = findViewById(MakeoversIds.makeovers_btn_crop11);
		cropButton.setOnClickListener(new CutCrop11ClickListener(this, cropButton));

		// Crop 3:4
		cropButton = findViewById(MakeoversIds.makeovers_btn_crop34);
		cropButton.setOnClickListener(new CutCrop34ClickListener(this, cropButton));

		// Crop 4:6
		cropButton = findViewById(MakeoversIds.makeovers_btn_crop46);
		cropButton.setOnClickListener(new CutCropModeClickListener(this, cropButton));

		// Rotate 90 Left
		ImageButton imgBtn = findViewById(MakeoversIds.makeovers_btn_rotl);
		imgBtn.setOnClickListener(new CutRotateLeftClickListener(this));

		// Rotate 90 Right
		imgBtn = findViewById(MakeoversIds.makeovers_btn_rot_r);
		imgBtn.setOnClickListener(new CutRotateRightClickListener(this));

		// Flip Horizontal
		imgBtn = findViewById(MakeoversIds.makeovers_btn_fliph);
		imgBtn.setOnClickListener(new CutFlipHorizontalClickListener(this));

		// Flip Vertical
		imgBtn = findViewById(MakeoversIds.makeovers_btn_flipv);
		imgBtn.setOnClickListener(new CutFlipVerticalClickListener(this));

		Button btnCrop = findViewById(MakeoversIds.makeovers_btn_crop);
		
		btnCrop.setOnClickListener(new CutCropConfirmClickListener(this));
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(MakeoversLayoutIds.makeovers_activity_cut_img);

		instance = this;

		// Fixed name in the cache directory, so the path is the same on every launch.
		tempCropPath = this.getCacheDir() + "/TempCrop";

		initViews();

		try {

    		Intent data = getIntent();
			// An intent with no extras reads as an empty bundle.
			Bundle extras = data.getExtras() != null ? data.getExtras() : Bundle.EMPTY;

			// Edit Tool
			String editFlag = (String) extras.get("EditTool");
			
			// The edit tool row is made visible only when the EditTool extra is the string "1";
			// otherwise it keeps its layout visibility.
			if(editFlag != null && editFlag.equals("1")) {				
				
				ViewGroup toolLayout = findViewById(MakeoversIds.makeovers_view_edit_tool);
				toolLayout.setVisibility(View.VISIBLE);
			}

			// Intent Data
			Uri intentUri = data.getData();

			// A data URI takes precedence over the PhotoFile extra; with neither, the gallery
			// picker opens and loading waits for onActivityResult.
			if(intentUri != null) {

				addNewPhoto(intentUri, null);

			} else {

				String inFileName = (String) extras.get("PhotoFile");

				if(inFileName != null) {

					addNewPhoto(null, inFileName);

				} else {
					// Open Gallery
					Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent, 3010);
				}
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only request 3010 is handled: RESULT_OK loads the picked URI, and any other result, such as
	 * a cancel, closes the screen.
	 */
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {

		super.onActivityResult(reqCode, resultCode, data);

		if(reqCode == 3010) {

			if(resultCode == Activity.RESULT_OK) {

				Uri pickUri = data.getData();
				addNewPhoto(pickUri, null);
			} else {
				finish();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();

		AppLogger.log("MakeOversCutActivity", "## onResume().....");

		InterstitialAdManager.resume(instance);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
    	// Every touch that reaches the activity goes to the crop view first; the default handling
    	// still decides the return value.
    	cropView.handleTouch(event);
    	return super.onTouchEvent(event);
    }

	// doSaveCropBitmap
    public void saveCroppedBitmap(Bitmap imgSource, Rect offsetRect) {

		// Cropping and writing run in a SaveCropTask given the rectangle and the source bitmap.
		AppLogger.log("MakeOversCutActivity", "# doSaveCropBitmap...");

		new SaveCropTask(this, offsetRect, imgSource).execute();
	}

    public void addNewPhoto(Uri fileUri, String inFilePath) {

		AppLogger.log("MakeOversCutActivity", "# addNewPhoto  fileURI = " + fileUri);

		new AddNewPhotoTask(this, fileUri, inFilePath).execute();
    }

    /**
     * Creates the dialog once, indeterminate and not cancelable, and reuses it across calls,
     * replacing only its message.
     */
    public void showProgress(String txtMessage) {

        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }

        progressDialog.setMessage(txtMessage);
        progressDialog.show();
    }

	/**
	 * Returns a new bitmap the size of offsetRect with that region of srcImg drawn at 1:1 from its
	 * top-left corner, in the source's pixel config. Example: a rect from (100,50) to (500,350)
	 * gives a 400x300 bitmap of those source pixels. An OutOfMemoryError or any other exception is
	 * printed and null is returned, so callers must check the result.
	 */
	public Bitmap cropBitmap(Bitmap srcImg, Rect offsetRect) {

        Bitmap outBitmap = null;

        try {

        	int outWidth = offsetRect.width();
	        int outHeight = offsetRect.height();
	        
	        // Output Bitmap
	        outBitmap = Bitmap.createBitmap(outWidth, outHeight, srcImg.getConfig());

	        Canvas canvas = new Canvas(outBitmap);

	        // Draw Image
	        canvas.drawBitmap(srcImg, offsetRect, new Rect(0, 0, outWidth, outHeight), null);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
        	e.printStackTrace();
        }

        return outBitmap;
    }

	public void dismissProgress() {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Nulling the field makes the next showProgress build a fresh dialog.
        progressDialog = null;
    }    

    public static MakeOversCropView getCropView(MakeOversCutActivity a) {
        return a.cropView;
    }

    public static Bitmap getCurrentBitmap(MakeOversCutActivity a) {
        return a.currentBitmap;
    }

    public static void setCurrentBitmap(MakeOversCutActivity a, Bitmap bitmap) {
        a.currentBitmap = bitmap;
    }
}
