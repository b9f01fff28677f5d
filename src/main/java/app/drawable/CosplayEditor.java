package app.drawable;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;

/**
 * Cosplay overlays: layer 1 eyes (both eyes, landmarks 36-47, the second mirrored), 2 lips
 * (48-67), 3 draw (the whole face) and 4 hallo (the whole face and around it).
 */
public class CosplayEditor extends PartEditor {

    public CosplayEditor(MakeOversScossView photoView) {
        super(photoView);
    }

    @Override
    public float[] getBoxes(int layer) {
        float angle = angle(36, 45);
        if (layer == 1) {
            float[] boxes = new float[12];
            for (int e = 0; e < 2; e++) {
                int first = 36 + e * 6;
                float w = dist(first, first + 3);
                putBox(boxes, e * 6, first, first + 5, w * 1.6f, w, angle, -w * 0.1f, e == 1);
            }
            return boxes;
        }
        float[] box = new float[6];
        if (layer == 2) {
            putBox(box, 0, 48, 59, dist(48, 54) * 1.25f, Math.abs(ly(57) - ly(51)) * 1.4f, angle, 0, false);
        } else {
            // the face: jaw sides 0 and 16, from above the brows (19, 24) to the chin (8)
            float w = dist(0, 16), top = Math.min(ly(19), ly(24)) - w * 0.15f;
            float scale = layer == 4 ? 1.4f : 1f;
            box[0] = (lx(0) + lx(16)) / 2;
            box[1] = (top + ly(8)) / 2;
            box[2] = w * scale;
            box[3] = (ly(8) - top) * scale;
            box[4] = angle;
        }
        return box;
    }

    public void applyCosplay(int layer, int tid, String path, int val) {
        applyLayer(layer, tid, path, val, 0);
    }
}
