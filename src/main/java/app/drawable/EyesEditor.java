package app.drawable;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;

/**
 * Eye makeup: layer 1 eyeline, 2 eyelash, 3 eyelid, 4 eyeshadow, 5 eyeball, each drawn over both
 * eyes (landmarks 36-41 and 42-47, the second mirrored), sized by the eye's width.
 */
public class EyesEditor extends PartEditor {
    /**
     * Per layer: width, height and downward shift, in eye widths.
     */
    public static final float[][] SIZES = {{0, 0, 0}, {1.15f, 0.35f, -0.05f}, {1.3f, 0.5f, -0.15f},
            {1.2f, 0.45f, -0.2f}, {1.4f, 0.7f, -0.25f}, {0.35f, 0.35f, 0f}};

    public EyesEditor(MakeOversScossView photoView) {
        super(photoView);
    }

    @Override
    public float[] getBoxes(int layer) {
        float[] boxes = new float[12];
        for (int e = 0; e < 2; e++) {
            int first = 36 + e * 6;
            float w = dist(first, first + 3);
            float[] s = SIZES[layer];
            putBox(boxes, e * 6, first, first + 5, w * s[0], w * s[1], angle(first, first + 3), w * s[2], e == 1);
        }
        return boxes;
    }

    public void applyEyeMakeup(int layer, int tid, String path, int val) {
        applyLayer(layer, tid, path, val, 0);
    }
}
