/*
 * Applies a stored cosplay look to the editor as an AsyncTask. onPreExecute opens an edit session
 * and shows a loading message. doInBackground reads a JSON description through applyCosplay and
 * hands each part to the editor's helpers. onPostExecute closes the session, processes the bitmap
 * and notifies the listener. Each value read is also written into editorView.makeupParams, which
 * the task shares with the editor and changes from the worker thread. The work runs in a fixed
 * order: curve filter, bitmap preparation, four cosplay layers, then hair.
 */
package app.drawable;

import android.os.AsyncTask;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.yubitu.android.YouFace.NativeFunc;

import app.ads.ResourceUtils;

import org.json.JSONObject;

public class ApplyCosplayTask extends AsyncTask<Void, Void, Boolean> {
    public final MakeOversScossView editorView;
    public final String path;
    public final int makeupId;

    public ApplyCosplayTask(MakeOversScossView editorView,String makeupFilePath, int makeUpId){
        this.editorView = editorView;
        this.path = makeupFilePath;
        this.makeupId = makeUpId;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        editorView.beginEditing();
        NativeFunc.onStartEditor(20);
        editorView.showLoading("Loading");
    }

    /**
     * Because this is public it can be called without running the task, but a direct call skips
     * onPreExecute and onPostExecute, so the edit session, the native start and end calls and the
     * listener callback never happen. An exception such as unreadable JSON is printed and true is
     * still returned, so any fields set before the failure stay in makeupParams.
     */
    public Boolean applyCosplay(Void... v){
        try {

            JSONObject j = new JSONObject(new String(ResourceUtils.readEntryBytes(path)));

            // The id comes from the constructor, not from the JSON file.
            editorView.makeupParams.makeupId = makeupId;
            editorView.makeupParams.name = j.optString("name");
            editorView.makeupParams.type = j.optString("type");

            /* ------- 基本美颜 --------- */
            editorView.makeupParams.filterName = j.optString("filter_name");
            editorView.makeupParams.filterVal = j.optInt("filter_val");

            if(!editorView.makeupParams.filterName.equals("none")){
                // Maps the 0 to 100 filter value onto 0 to 255 and truncates it, so a filter_val
                // of 60 gives 0.6 * 255 = 153.
                int strength = (int)(editorView.makeupParams.filterVal / 100.0 * 255);
                CurveEffects.applyCurve("beauty_curves/"+editorView.makeupParams.filterName, strength);
            }

            MakeupData.prepareBitmap(editorView.bitmap, 3);

            /* ------- 眼睛cosplay --------- */
            editorView.makeupParams.cosEyesTex = j.optString("cos_eyes_tex");
            editorView.makeupParams.cosEyesTid = j.optInt("cos_eyes_tid");
            editorView.makeupParams.cosEyesVal = j.optInt("cos_eyes_val");
            // A layer is skipped only when its texture name is exactly "none". The first argument,
            // 1 to 4, pairs each layer with its asset folder, here 1 with cosplay_eyes.
            if(!editorView.makeupParams.cosEyesTex.equals("none")) {
                editorView.cosplayHelper.applyCosplay(1, editorView.makeupParams.cosEyesTid, "cosplay_eyes/" + editorView.makeupParams.cosEyesTex, editorView.makeupParams.cosEyesVal);
            }
            editorView.makeupParams.cosLipsTex = j.optString("cos_lips_tex");
            editorView.makeupParams.cosLipsTid = j.optInt("cos_lips_tid");
            editorView.makeupParams.cosLipsVal = j.optInt("cos_lips_val");
            if(!editorView.makeupParams.cosLipsTex.equals("none")) {
                editorView.cosplayHelper.applyCosplay(2, editorView.makeupParams.cosLipsTid, "cosplay_lips/" + editorView.makeupParams.cosLipsTex, editorView.makeupParams.cosLipsVal);
            }
            editorView.makeupParams.cosDrawTex = j.optString("cos_draw_tex");
            editorView.makeupParams.cosDrawTid = j.optInt("cos_draw_tid");
            editorView.makeupParams.cosDrawVal = j.optInt("cos_draw_val");
            if(!editorView.makeupParams.cosDrawTex.equals("none")) {
                editorView.cosplayHelper.applyCosplay(3, editorView.makeupParams.cosDrawTid, "cosplay_draw/" + editorView.makeupParams.cosDrawTex, editorView.makeupParams.cosDrawVal);
            }
            editorView.makeupParams.cosHalloTex = j.optString("cos_hallo_tex");
            editorView.makeupParams.cosHalloTid = j.optInt("cos_hallo_tid");
            editorView.makeupParams.cosHalloVal = j.optInt("cos_hallo_val");
            if(!editorView.makeupParams.cosHalloTex.equals("none")) {
                editorView.cosplayHelper.applyCosplay(4, editorView.makeupParams.cosHalloTid, "cosplay_hallo/" + editorView.makeupParams.cosHalloTex, editorView.makeupParams.cosHalloVal);
            }

            /* ------- 头发渲染 --------- */
            editorView.makeupParams.hairTex = j.optString("hair_tex");
            editorView.makeupParams.hairTid = j.optInt("hair_tid");
            editorView.makeupParams.hairColor = j.optInt("hair_color");
            if(!editorView.makeupParams.hairTex.equals("none")) {
                // Unlike the cosplay layers, the hair texture name is passed without a folder
                // prefix.
                editorView.hairHelper.applyHair(editorView.makeupParams.hairTid, editorView.makeupParams.hairTex, editorView.makeupParams.hairColor );
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Runs on the worker thread between the UI-thread callbacks.
        return applyCosplay(voids);
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        // The result is not read, so the closing steps run the same way whether or not
        // applyCosplay caught an exception.
        super.onPostExecute(aBoolean);
        editorView.endEditing();
        //Finish edit
        NativeFunc.onEndEditor(1);
        MakeupData.processBitmap(editorView.bitmap, 1);
        if(editorView.editListener != null) editorView.editListener.onEditFinished();
    }

}
