/*
 * Builds the makeup item list in the background and shows it for editing. Mode 1 makes one colour
 * swatch per entry of MakeupData.colors, mode 2 adds nothing, and mode 3 loads face_blusher
 * thumbnails. The rest of the flow matches the other loaders: recycle old bitmaps, refill the
 * activity's list, then set up the panel. It differs in that the effect starts disabled and the
 * apply button starts "OFF".
 */
package app.makeover.effects;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

import app.ads.ResourceUtils;
import app.drawable.DrawableIds;
import app.drawable.MakeupData;

import java.util.ArrayList;
import java.util.List;

public class MakeupLoadTask extends AsyncTask<Void, Void, Boolean> {

    public final MakeOversBeautifyActivity activity;
    public final int mode;
    public final int position;

    public MakeupLoadTask(MakeOversBeautifyActivity activity, int mode, int position) {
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
    }

    public Boolean loadItems(Void... ignored){
        try {
            for(int n=0; n<MakeOversBeautifyActivity.getItems(activity).size(); n++){
                final MakeOversBeautifyActivity.EffectItem item = (MakeOversBeautifyActivity.EffectItem) MakeOversBeautifyActivity.getItems(activity).get(n);
                if (item.bitmap!=null) item.bitmap.recycle();
                item.bitmap = null;
            }

            MakeOversBeautifyActivity.getItems(activity).clear();
            // Only modes 1 and 3 add items. In mode 2 the list stays empty, so showResult hides
            // the effect panel and, further down, the apply button too.
            if (mode == 1) {
                for (int n=0; n< MakeupData.colors.length; n++){
                    final MakeOversBeautifyActivity.EffectItem item = activity.new EffectItem();
                    item.index = n;
                    item.label = "Color";
                    item.drawableRes = MakeupData.colors[n];
                    // Colour items carry a drawable resource instead of a bitmap, so the recycle
                    // loop skips them on the next run.
                    item.bitmap = null;
                    MakeOversBeautifyActivity.getItems(activity).add(item);
                }
            } else if (mode == 2) {
            } else if (mode == 3) {
                List<String> assets = new ArrayList<>();
                ResourceUtils.listFiles("face_blusher", assets);
                for(int i=0; i<assets.size(); i++){
                    String assetPath = assets.get(i);
                    final MakeOversBeautifyActivity.EffectItem item = activity.new EffectItem();
                    item.index = i;
                    item.path = assetPath;
                    // Item 0 is loaded at sample size 1 and the others at 4.
                    item.bitmap = ResourceUtils.loadBitmap(assetPath, (i == 0 ? 1 : 4));
                    // For example, "face_blusher/b1.png" becomes "b1"; only the slash is skipped.
                    String assetName = assetPath.substring(assetPath.lastIndexOf('/') + 1);
                    int assetExt = assetName.lastIndexOf('.');
                    if (assetExt > 0) assetName = assetName.substring(0, assetExt);
                    item.label = assetName;
                    MakeOversBeautifyActivity.getItems(activity).add(item);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // This returns true even after a caught exception.
        return true;
    }

    public void showResult(Boolean success){
        super.onPostExecute(success);
        activity.hideLoading();

        android.graphics.Point intensity = MakeOversBeautifyActivity.getPreview(activity).openToolHelper(mode);

        if (MakeOversBeautifyActivity.getItems(activity).size() > 0) {
            activity.setupEffectList(position, mode, intensity.y);
            MakeOversBeautifyActivity.getEffectPanel(activity).setVisibility(View.VISIBLE);
        } else {
            MakeOversBeautifyActivity.getEffectPanel(activity).setVisibility(View.GONE);
        }

        MakeOversBeautifyActivity.getIntensityPanel(activity).setVisibility(View.VISIBLE);
        MakeOversBeautifyActivity.getIntensityBar(activity).setNewProgress(intensity.x);

        // The effect starts disabled, and the "OFF" tag matches the round_off background.
        // CosplayLoadTask and JewelryLoadTask use the opposite state.
        MakeOversBeautifyActivity.getPreview(activity).setEffectEnabled(false);
        MakeOversBeautifyActivity.getApplyButton(activity).setBackgroundResource(DrawableIds.makeovers_btn_round_off);
        MakeOversBeautifyActivity.getApplyButton(activity).setTag("OFF");
        MakeOversBeautifyActivity.getApplyButton(activity).setVisibility(View.VISIBLE);
        // The button is made visible first, and mode 2 then hides it again.
        if (mode == 2) MakeOversBeautifyActivity.getApplyButton(activity).setVisibility(View.GONE);
    }
}
