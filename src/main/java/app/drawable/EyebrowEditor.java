package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;

/**
 * Eyebrows drawn over both brows (landmarks 17-21 and 22-26, the second mirrored), tinted with
 * the colour cid (RGB, 0 keeps the texture's colours). clean (0~100) first covers the brows with
 * the skin colour found between brow and eye.
 */
public class EyebrowEditor extends PartEditor {
    public int clean;

    public EyebrowEditor(MakeOversScossView photoView) {
        super(photoView);
    }

    @Override
    public int layerFor(int mode) {
        return 1;
    }

    @Override
    public float[] getBoxes(int layer) {
        float[] boxes = new float[12];
        for (int e = 0; e < 2; e++) {
            int first = 17 + e * 5;
            float w = dist(first, first + 4) * 1.15f;
            putBox(boxes, e * 6, first, first + 4, w, w * 0.35f, angle(first, first + 4), 0, e == 1);
        }
        return boxes;
    }

    @Override
    public void drawLayer(Bitmap dst, int layer) {
        if (clean > 0 && landmarks != null && paths[layer] != null) {
            float[] boxes = getBoxes(layer);
            for (int e = 0; e < 2; e++) {
                // skin colour halfway between the brow's middle and the top of the eye below it
                int x = (int) ((lx(19 + e * 5) + lx(37 + e * 6)) / 2), y = (int) ((ly(19 + e * 5) + ly(37 + e * 6)) / 2);
                x = Math.max(0, Math.min(x, dst.getWidth() - 1));
                y = Math.max(0, Math.min(y, dst.getHeight() - 1));
                Bitmap skin = MakeupData.createBitmap(1, 1);
                skin.setPixel(0, 0, dst.getPixel(x, y) | Color.BLACK);
                int i = e * 6;
                drawTexture(dst, skin, boxes[i], boxes[i + 1], boxes[i + 2] * 1.1f, boxes[i + 3] * 1.3f, boxes[i + 4], false,
                        clean * 255 / 100, 0);
            }
        }
        super.drawLayer(dst, layer);
    }

    public void applyEyebrow(String path, int tid, int cid, int val, int clean) {
        this.clean = clean;
        applyLayer(1, tid, path, val, cid == 0 ? 0 : cid | Color.BLACK);
    }
}
