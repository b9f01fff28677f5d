/*
 * Loads jewelry thumbnails in the background and shows them in the effect panel. Mode picks the
 * asset folder: earring, hairband, necklet, glasses, or the main includer icons for mode 5. After
 * loading, it hides the title bar and both sub panels. For modes other than 5 it also primes the
 * intensity bar, enables the effect and shows the apply button as "ON". Unlike the other loaders,
 * onPreExecute leaves the effect panel's visibility alone.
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

public class JewelryLoadTask extends AsyncTask<Void, Void, Boolean> {

    public final MakeOversBeautifyActivity activity;
    public final int mode;
    public final int position;

    public JewelryLoadTask(MakeOversBeautifyActivity activity, int mode, int position) {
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

            List<String> assets = new ArrayList<>();
            // The default of 2 is kept only for mode 1; each of the other modes sets its own
            // value.
            int sampleSize = 2;
            if (mode == 1) ResourceUtils.listFiles("jewel_earring", assets);
            else if (mode == 2) {
                ResourceUtils.listFiles("jewel_hairband", assets);
                sampleSize = 4;
            } else if (mode == 3) {
                ResourceUtils.listFiles("jewel_necklet", assets);
                sampleSize = 4;
            } else if (mode == 4) {
                ResourceUtils.listFiles("jewel_glasses", assets);
                sampleSize = 4;
            } else if (mode == 5) {
                ResourceUtils.listFiles("ic_main_includer", assets);
                sampleSize = 1;
            }

            for(int i=0; i<assets.size(); i++){
                String assetPath = assets.get(i);
                final MakeOversBeautifyActivity.EffectItem item = activity.new EffectItem();
                item.index = i;
                item.path = assetPath;
                // As in the cosplay loader, item 0 is loaded at sample size 1 and the rest at the
                // mode's value.
                item.bitmap = ResourceUtils.loadBitmap(assetPath, (i == 0 ? 1 : sampleSize));
                // Only the slash is skipped here, with no prefix, so "jewel_glasses/g1.png" gives
                // the label "g1".
                String assetName = assetPath.substring(assetPath.lastIndexOf('/') + 1);
                int assetExt = assetName.lastIndexOf('.');
                if (assetExt > 0) assetName = assetName.substring(0, assetExt);
                item.label = assetName;
                // the icons of mode 5 point at their full-size image
                if (mode == 5) {
                    // For example, a label "x" gives the path "main_includer/x.png". The thumbnail
                    // comes from the ic_main_includer listing, while path names a file in the
                    // main_includer folder.
                    item.path = "main_includer/" + item.label + ".png";
                }
                MakeOversBeautifyActivity.getItems(activity).add(item);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // This returns true in every path that ends normally, whether or not an exception was
        // caught.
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

        MakeOversBeautifyActivity.getMainBar(activity).setVisibility(View.VISIBLE);
        ViewGroup titleBar = (ViewGroup)MakeOversBeautifyActivity.getTitleText(activity).getTag();
        // The title text's tag is checked for null here before use.
        if (titleBar!= null) titleBar.setVisibility(View.GONE);

        MakeOversBeautifyActivity.getSubPanelA(activity).setVisibility(View.GONE);
        MakeOversBeautifyActivity.getSubPanelB(activity).setVisibility(View.GONE);

        // In mode 5 the intensity panel and apply button stay as they were, and the effect is not
        // enabled.
        if (mode != 5) {
            MakeOversBeautifyActivity.getIntensityPanel(activity).setVisibility(View.VISIBLE);
            MakeOversBeautifyActivity.getIntensityBar(activity).setNewProgress(intensity.x);
            MakeOversBeautifyActivity.getPreview(activity).setEffectEnabled(true);
            MakeOversBeautifyActivity.getApplyButton(activity).setBackgroundResource(DrawableIds.makeovers_btn_round_on);
            MakeOversBeautifyActivity.getApplyButton(activity).setTag("ON");
            MakeOversBeautifyActivity.getApplyButton(activity).setVisibility(View.VISIBLE);
        }
    }
}
