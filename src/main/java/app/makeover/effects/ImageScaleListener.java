package app.makeover.effects;

import android.view.ScaleGestureDetector;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.widget.ImageTouchView;

/**
 * Two fingers zoom the viewer's page image between 1x and ImageTouchView.MAX_SCALE; back at 1x it
 * is centred again.
 */
public class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final ImageTouchView view;

    public ImageScaleListener(ImageTouchView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.scale = Math.max(1f, Math.min(ImageTouchView.MAX_SCALE, view.scale * detector.getScaleFactor()));
        view.setScaleX(view.scale);
        view.setScaleY(view.scale);
        if (view.scale == 1f) {
            view.setTranslationX(0);
            view.setTranslationY(0);
        }
        return true;
    }
}
