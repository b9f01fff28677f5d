package app.drawable;

/**
 * Tone curves read from the packed resource. A curve entry (beauty_curves/Name, no extension) is
 * an image whose top row maps input 0~255, left to right, to the new red, green and blue; it is
 * read by the same lookup filter as the skin filters.
 */
public class CurveEffects {
    /**
     * Applies the curve in place to the photo of the editor view (MakeupData.editorView).
     * strength 0~255: 0 leaves the photo as it is, 255 gives the full curve.
     */
    public static void applyCurve(String path, int strength) {
        try {
            EffectFilters.applyFilter(EffectFilters.createTextureFilter(path, strength / 255f), MakeupData.editorView.bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
