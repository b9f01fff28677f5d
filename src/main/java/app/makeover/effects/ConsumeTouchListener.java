/*
 * Touch listener that reports every event as handled. Touches on the view it is attached to are
 * therefore consumed there instead of being passed on.
 */
package app.makeover.effects;

import android.view.MotionEvent;
import android.view.View;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBeautifyActivity;

public class ConsumeTouchListener implements View.OnTouchListener {

    public final MakeOversBeautifyActivity activity;

    public ConsumeTouchListener(MakeOversBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
