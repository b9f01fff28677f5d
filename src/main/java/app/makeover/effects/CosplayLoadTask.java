/*
 * Loads cosplay thumbnails in the background and shows them for editing. The eyes, lips, draw or
 * hallo asset folder is picked by mode 1 to 4. onPreExecute shows loading and clears the container
 * and panel, doInBackground recycles the old bitmaps and refills the activity's item list, and
 * onPostExecute builds the list. It then turns the effect on and shows the apply button in its
 * "ON" state.
 */
package app.makeover.effects;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

import app.ads.ResourceUtils;
import app.drawable.DrawableIds;

import java.util.ArrayList;
import java.util.List;

public class CosplayLoadTask extends AsyncTask<Void, Void, Boolean> {

    public final MakeOversBeautifyActivity activity;
    public final int mode;
    /**
     * position is passed unchanged to setupEffectList; mode picks both the asset folder and the
     * preview tool.
     */
    public final int position;

    public CosplayLoadTask(MakeOversBeautifyActivity activity, int mode, int position) {
        this.activity = activity;
        this.mode = mode;
        this.position = position;
    }

    @Override
    public Boolean doInBackground(Void...param){
        return loadItems(param);
    }

    @Override
    public void onPostExecute(Boolean success){
        showResult(success);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.showLoading("Loading");

        ViewGroup container = MakeOversBeautifyActivity.getItemContainer(activity);
        container.removeAllViews();

        MakeOversBeautifyActivity.getEffectPanel(activity).setVisibility(View.GONE);
    }

    public Boolean loadItems(Void... ignored){
        try {
            for(int n=0; n<MakeOversBeautifyActivity.getItems(activity).size(); n++){
                final MakeOversBeautifyActivity.EffectItem item = (MakeOversBeautifyActivity.EffectItem) MakeOversBeautifyActivity.getItems(activity).get(n);
                if (item.bitmap!=null) item.bitmap.recycle();
                item.bitmap = null;
            }

            MakeOversBeautifyActivity.getItems(activity).clear();
            List<String> assets = new ArrayList<>();
            // The default of 2 matters only outside modes 1 to 4, where no folder is listed and
            // the list stays empty.
            int sampleSize = 2;
            if (mode == 1) {
                ResourceUtils.listFiles("cosplay_eyes", assets);
                sampleSize = 8;
            } else if (mode == 2) {
                ResourceUtils.listFiles("cosplay_lips", assets);
                sampleSize = 4;
            } else if (mode == 3) {
                ResourceUtils.listFiles("cosplay_draw", assets);
                sampleSize = 8;
            } else if (mode == 4) {
                ResourceUtils.listFiles("cosplay_hallo", assets);
                sampleSize = 8;
            }
            for(int i=0; i<assets.size(); i++){
                String assetPath = assets.get(i);
                final MakeOversBeautifyActivity.EffectItem item = activity.new EffectItem();
                item.index = i;
                item.path = assetPath;
                // Item 0 loads at sample size 1 while the rest use the mode's value. In mode 2,
                // for example, item 0 loads at 1 and items 1 onward at 4.
                item.bitmap = ResourceUtils.loadBitmap(assetPath, (i == 0 ? 1 :  sampleSize));
                // skips the slash and a three-character file name prefix
                String assetName = assetPath.substring(assetPath.lastIndexOf('/') + 4);
                // For example, "cosplay_lips/01_red.png" becomes "red.png" after the skip and then
                // "red" once the extension is cut.
                int assetExt = assetName.lastIndexOf('.');
                if (assetExt > 0) assetName = assetName.substring(0, assetExt);
                item.label = assetName;
                MakeOversBeautifyActivity.getItems(activity).add(item);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // This returns true even after a caught exception; showResult only checks how many items
        // were loaded.
        return true;
    }

    public void showResult(Boolean success){
        super.onPostExecute(success);

        activity.hideLoading();

        // x primes the intensity bar and y goes to setupEffectList as its third argument.
        android.graphics.Point intensity = MakeOversBeautifyActivity.getPreview(activity).openToolHelper(mode);

        if (MakeOversBeautifyActivity.getItems(activity).size() > 0) {
            activity.setupEffectList(position, mode, intensity.y);
            MakeOversBeautifyActivity.getEffectPanel(activity).setVisibility(View.VISIBLE);
        } else {
            MakeOversBeautifyActivity.getEffectPanel(activity).setVisibility(View.GONE);
        }

        MakeOversBeautifyActivity.getMainBar(activity).setVisibility(View.VISIBLE);
        MakeOversBeautifyActivity.getIntensityPanel(activity).setVisibility(View.VISIBLE);
        MakeOversBeautifyActivity.getIntensityBar(activity).setNewProgress(intensity.x);
        // This is the reverse of MakeupLoadTask: the effect starts enabled, and the apply button's
        // "ON" tag matches its round_on background.
        MakeOversBeautifyActivity.getPreview(activity).setEffectEnabled(true);
        MakeOversBeautifyActivity.getApplyButton(activity).setVisibility(View.VISIBLE);
        MakeOversBeautifyActivity.getApplyButton(activity).setBackgroundResource(DrawableIds.makeovers_btn_round_on);
        MakeOversBeautifyActivity.getApplyButton(activity).setTag("ON");
    }
}
