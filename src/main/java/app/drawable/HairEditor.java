package app.drawable;

import android.graphics.Color;
import android.graphics.Point;

import app.ads.ResourceUtils;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.MakeOversScossView;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hair drawn above the brows, as wide as the face and a little more, tinted with the hair colour
 * (RGB, 0 keeps the texture's colours). The hair tool lists colours: an item's index picks
 * MakeupData.colorValues, drawn with the last hair texture (the first of the "hair" folder before
 * any).
 */
public class HairEditor extends PartEditor {

    public HairEditor(MakeOversScossView photoView) {
        super(photoView);
    }

    @Override
    public int layerFor(int mode) {
        return 1;
    }

    @Override
    public float[] getBoxes(int layer) {
        float w = dist(0, 16);
        float bottom = Math.min(Math.min(ly(19), ly(24)), Math.min(ly(17), ly(26))) + w * 0.05f;
        float[] box = {(lx(0) + lx(16)) / 2, bottom - w * 0.35f, w * 1.25f, w * 0.7f, angle(0, 16), 0};
        return box;
    }

    /**
     * Item 0 is the first colour, not "none": with no hair drawn yet no colour is selected.
     */
    @Override
    public Point setMode(int newMode) {
        Point p = super.setMode(newMode);
        if (paths[1] == null) p.y = -1;
        return p;
    }

    @Override
    public void onToolChanged(MakeOversBeautifyActivity.EffectItem item) {
        if (mode < 0) return;
        if (paths[1] == null) {
            List<String> files = new ArrayList<>();
            ResourceUtils.listFiles("hair", files);
            if (files.size() > 0) paths[1] = files.get(0);
        }
        tids[1] = item.index;
        tints[1] = MakeupData.colorValues[item.index % MakeupData.colorValues.length];
        redraw();
    }

    /**
     * tex is the texture's full path in the packed resource, e.g. "hair/Long.png".
     */
    public void applyHair(int tid, String tex, int color) {
        applyLayer(1, tid, tex, values[1], color == 0 ? 0 : color | Color.BLACK);
    }
}
