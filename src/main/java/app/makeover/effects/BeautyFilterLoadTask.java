/*
 * Loads the beauty filter thumbnails off the main thread and shows them in the effect panel.
 * onPreExecute shows a loading indicator, empties the item container and hides the panel.
 * doInBackground frees the old items' bitmaps and refills the activity's shared item list from an
 * asset folder chosen by mode. onPostExecute then opens the preview's tool for that mode, builds
 * the list, sets the title and primes the intensity bar. The list belongs to the activity and is
 * rebuilt on every run.
 */
package app.makeover.effects;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

import app.ads.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BeautyFilterLoadTask extends AsyncTask<Void, Void, Boolean> {

    public final MakeOversBeautifyActivity activity;
    public final int mode;
    public final int position;
    /**
     * This default title is kept for mode 1 and for any mode other than 2 or 3. It is overwritten
     * in the background thread and read later in showResult.
     */
    public String title = "Beauty Filters";

    public BeautyFilterLoadTask(MakeOversBeautifyActivity activity, int mode, int position) {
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
                // The old thumbnails' pixels are freed before the list is cleared; their views
                // were already removed from the container in onPreExecute.
                if (item.bitmap!=null) item.bitmap.recycle();
                item.bitmap = null;
            }

            MakeOversBeautifyActivity.getItems(activity).clear();
            List<String> assets = new ArrayList<>();
            // The default of 2 is never used to load anything, because mode 1 and unknown modes
            // list no assets and leave the list empty.
            int sampleSize = 2;
            if (mode == 1) {}
            else if (mode == 2) {
                title = "Skin Filters";
                ResourceUtils.listFiles("beauty_texel_ics", assets);
                sampleSize = 1;
            } else if (mode == 3) {
                title = "Curve Filters";
                ResourceUtils.listFiles("beauty_curves_ics", assets);
                sampleSize = 1;
            }
            for(int i=0; i<assets.size(); i++){
                String assetPath = assets.get(i);
                final MakeOversBeautifyActivity.EffectItem item = activity.new EffectItem();
                item.index = i;
                item.path = assetPath;
                item.bitmap = ResourceUtils.loadBitmap(assetPath, sampleSize);
                // skips the slash and a three-character file name prefix
                String assetName = assetPath.substring(assetPath.lastIndexOf('/') + 4);
                // As an example, a path "beauty_curves_ics/01_warm.png" gives "warm.png" after the
                // skip, and the extension is then cut to leave the label "warm". A name whose only
                // dot is at index 0, or that has no dot, keeps its full text.
                int assetExt = assetName.lastIndexOf('.');
                if (assetExt > 0) assetName = assetName.substring(0, assetExt);
                item.label = assetName;
                MakeOversBeautifyActivity.getItems(activity).add(item);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // This returns true whether or not an exception was caught. showResult decides what to
        // show from the list size, not from this value.
        return true;
    }

    public void showResult(Boolean success){
        super.onPostExecute(success);
        activity.hideLoading();

        // The returned x becomes the intensity bar's starting progress; this task does not read y.
        android.graphics.Point intensity = MakeOversBeautifyActivity.getPreview(activity).openToolHelper(mode);

        if (MakeOversBeautifyActivity.getItems(activity).size() > 0) {
            // Passes -1 where the other loaders pass the y value of openToolHelper.
            activity.setupEffectList(position, mode, -1);
            MakeOversBeautifyActivity.getEffectPanel(activity).setVisibility(View.VISIBLE);
        } else {
            MakeOversBeautifyActivity.getEffectPanel(activity).setVisibility(View.GONE);
        }

        MakeOversBeautifyActivity.getTitleText(activity).setText(title);
        // The intensity panel and main bar are shown even when no items were loaded.
        MakeOversBeautifyActivity.getIntensityPanel(activity).setVisibility(View.VISIBLE);
        MakeOversBeautifyActivity.getIntensityBar(activity).setNewProgress(intensity.x);
        MakeOversBeautifyActivity.getMainBar(activity).setVisibility(View.VISIBLE);
    }
}
