/*
 * Applies a stored makeup look to the editor as an AsyncTask, using the same session hooks as the
 * cosplay task. doInBackground calls applyMakeup, which reads a JSON description, saves each value
 * into the shared editorView.makeupParams and applies the parts in a fixed order. First an
 * intensity filter and a texture filter are written straight into editorView.bitmap through
 * EffectFilters. Then the bitmap is prepared, and after that come lip color, teeth, blusher,
 * eyebrow and five eye layers through the editor's helpers. onPostExecute then ends the session,
 * processes the bitmap and notifies the listener.
 */
package app.drawable;

import android.os.AsyncTask;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.yubitu.android.YouFace.NativeFunc;

import app.ads.ResourceUtils;

import org.json.JSONObject;

public class ApplyMakeupTask extends AsyncTask<Void, Void, Boolean> {
    public final MakeOversScossView editorView;
    public final String path;
    public final int makeupId;

    public ApplyMakeupTask(MakeOversScossView editorView,String makeupFilePath, int makeUpId){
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
     * If an exception is thrown, it is printed and the later steps are skipped, yet true is still
     * returned and the fields already read stay set.
     */
    public Boolean applyMakeup(Void... w){
        try {

            JSONObject j = new JSONObject(new String(ResourceUtils.readEntryBytes(path)));

            // The id comes from the constructor, not from the JSON file.
            editorView.makeupParams.makeupId = makeupId;
            editorView.makeupParams.name = j.optString("name");
            editorView.makeupParams.type = j.optString("type");

            /* ------- 基本美颜 --------- */
            editorView.makeupParams.beautyLevel = j.optInt("beauty_level");

            // optInt gives 0 for a missing beauty_level, which passes this test, so only a
            // negative level skips the filter. A level of 3 becomes 3 * 20 = 60, and
            // createIntensityFilter turns that into 0.6f.
            if(editorView.makeupParams.beautyLevel >= 0){
                EffectFilters.applyFilter(EffectFilters.createIntensityFilter(editorView.makeupParams.beautyLevel * 20), editorView.bitmap);
            }

            editorView.makeupParams.filterName = j.optString("filter_name");
            editorView.makeupParams.filterVal = j.optInt("filter_val");

            if(!editorView.makeupParams.filterName.equals("none")){
                // A filter_val of 75 gives a strength of 0.75f. The name gets the beauty_texel
                // folder and a .png suffix.
                float strength = editorView.makeupParams.filterVal / 100f;
                EffectFilters.applyFilter(EffectFilters.createTextureFilter("beauty_texel/" + editorView.makeupParams.filterName + ".png", strength), editorView.bitmap);
            }

            // This runs after both filters have written into editorView.bitmap, so it receives the
            // filtered pixels, and every helper below runs after it.
            MakeupData.prepareBitmap(editorView.bitmap, 3);

            /* ------- 唇色 --------- */
            editorView.makeupParams.lipColorId = j.optInt("lipcolor_id");
            editorView.makeupParams.lipColorVal = j.optInt("lipcolor_val");

            // Only a negative id skips this step. A missing lipcolor_id reads as 0, so color index
            // 0 is chosen.
            if(editorView.makeupParams.lipColorId >= 0) {
                editorView.faceHelper.selectColorIndex(editorView.makeupParams.lipColorId, editorView.makeupParams.lipColorVal);
            }

            /* ------- 美牙 --------- */
            editorView.makeupParams.teethWhiten = j.optInt("teeth_whiten");
            // This uses > 0, so a value of 0 or a missing teeth_whiten skips whitening.
            if(editorView.makeupParams.teethWhiten > 0) editorView.faceHelper.whitenTeeth(editorView.makeupParams.teethWhiten);


            /* ------- 腮红 --------- */
            editorView.makeupParams.blusherTex = j.optString("blusher_tex");
            editorView.makeupParams.blusherTid = j.optInt("blusher_tid");
            editorView.makeupParams.blusherVal = j.optInt("blusher_val");
            if(!editorView.makeupParams.blusherTex.equals("none"))
                editorView.faceHelper.loadImage(editorView.makeupParams.blusherTid, "face_blusher/" + editorView.makeupParams.blusherTex, editorView.makeupParams.blusherVal);


            /* ------- 眉形 --------- */
            editorView.makeupParams.eyebrowTex = j.optString("eyebrow_tex");
            editorView.makeupParams.eyebrowTid = j.optInt("eyebrow_tid");
            editorView.makeupParams.eyebrowCid = j.optInt("eyebrow_cid");
            editorView.makeupParams.eyebrowVal = j.optInt("eyebrow_val");
            editorView.makeupParams.eyebrowClean = j.optInt("eyebrow_clean");
            // The texture path comes first, followed by the type, color, value and clean ints. All
            // five are stored even when the texture is "none".
            if(!editorView.makeupParams.eyebrowTex.equals("none")) {
                editorView.eyebrowHelper.applyEyebrow("eyes_eyebrow/"+editorView.makeupParams.eyebrowTex, editorView.makeupParams.eyebrowTid, editorView.makeupParams.eyebrowCid, editorView.makeupParams.eyebrowVal, editorView.makeupParams.eyebrowClean);
            }

            /* ------- 眼线 --------- */
            editorView.makeupParams.eyelineTex = j.optString("eyeline_tex");
            editorView.makeupParams.eyelineTid = j.optInt("eyeline_tid");
            editorView.makeupParams.eyelineVal = j.optInt("eyeline_val");
            if(!editorView.makeupParams.eyelineTex.equals("none")) {
                // The first argument pairs each eye layer with its folder: 1 eyeline, 3 eyedlid, 2
                // eyelash, 4 shadow and 5 eyeball. The layers run in the order written here, not
                // by number.
                editorView.eyesHelper.applyEyeMakeup(1, editorView.makeupParams.eyelineTid, "eyes_eyeline/" + editorView.makeupParams.eyelineTex, editorView.makeupParams.eyelineVal);
            }

            /* ------- 眼睑 --------- */
            editorView.makeupParams.eyelidTex = j.optString("eyedlid_tex");
            editorView.makeupParams.eyelidTid = j.optInt("eyedlid_tid");
            editorView.makeupParams.eyelidVal = j.optInt("eyedlid_val");
            if(!editorView.makeupParams.eyelidTex.equals("none")) {
                editorView.eyesHelper.applyEyeMakeup(3, editorView.makeupParams.eyelidTid, "eyes_eyedlid/" + editorView.makeupParams.eyelidTex, editorView.makeupParams.eyelidVal);
            }

            /* ------- 眼睫毛 --------- */
            editorView.makeupParams.eyelashTex = j.optString("eyelash_tex");
            editorView.makeupParams.eyelashTid = j.optInt("eyelash_tid");
            editorView.makeupParams.eyelashVal = j.optInt("eyelash_val");
            if(!editorView.makeupParams.eyelashTex.equals("none")) {
                editorView.eyesHelper.applyEyeMakeup(2, editorView.makeupParams.eyelashTid, "eyes_eyelash/" + editorView.makeupParams.eyelashTex, editorView.makeupParams.eyelashVal);
            }

            /* ------- 眼影 --------- */
            editorView.makeupParams.eyeshadowTex = j.optString("eyeshadow_tex");
            editorView.makeupParams.eyeshadowTid = j.optInt("eyeshadow_tid");
            editorView.makeupParams.eyeshadowVal = j.optInt("eyeshadow_val");
            if(!editorView.makeupParams.eyeshadowTex.equals("none")) {
                // The folder is eyes_shadow even though the keys start with eyeshadow.
                editorView.eyesHelper.applyEyeMakeup(4, editorView.makeupParams.eyeshadowTid, "eyes_shadow/" + editorView.makeupParams.eyeshadowTex, editorView.makeupParams.eyeshadowVal );
            }

            /* ------- 亮瞳 --------- */
            editorView.makeupParams.eyeballTex = j.optString("eyeball_tex");
            editorView.makeupParams.eyeballTid = j.optInt("eyeball_tid");
            editorView.makeupParams.eyeballVal = j.optInt("eyeball_val");
            if(!editorView.makeupParams.eyeballTex.equals("none")) {
                editorView.eyesHelper.applyEyeMakeup(5, editorView.makeupParams.eyeballTid, "eyes_eyeball/" + editorView.makeupParams.eyeballTex, editorView.makeupParams.eyeballVal);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        return applyMakeup(voids);
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        // The result is ignored, so ending the session and the listener callback happen even after
        // a failed parse.
        super.onPostExecute(aBoolean);
        editorView.endEditing();
        //Finish edit
        NativeFunc.onEndEditor(1);
        MakeupData.processBitmap(editorView.bitmap, 1);
        if(editorView.editListener != null) editorView.editListener.onEditFinished();
    }

}
