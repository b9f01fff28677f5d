/*
 * Cycles the capture timer on each tap: off, then 3 seconds, then 6 seconds, then off again. The
 * button's tag holds the current state string, which picks the next icon, tag and activity timer
 * value. The new value is saved as "Camera_Timer_Value" and shown in the message text for two
 * seconds. Turning the timer off cancels the countdown view. A failure shows a long error toast
 * and prints the stack trace.
 */
package app.makeover.effects;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import app.drawable.DrawableIds;
import app.ads.PrefsUtils;
import app.util.ViewAnimator;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversCameraStickerActivity;

/**
 * Click listener for camera timer button.
 */
public class CameraTimerClickListener implements View.OnClickListener {

    private final ImageButton button;
    private final MakeOversCameraStickerActivity activity;

    public CameraTimerClickListener(MakeOversCameraStickerActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag is expected to be "OFF", "3S" or "6S". Any other string changes nothing,
            // though the current value is still saved and shown. A missing tag fails on equals and
            // lands in the catch.
            String timerState = (String) button.getTag();
            if (timerState.equals("OFF")) {
                button.setImageResource(DrawableIds.makeovers_icon_camtimer_3s);
                button.setTag("3S");
                MakeOversCameraStickerActivity.setTimerSeconds(activity, 3);
            } else if (timerState.equals("3S")) {
                button.setImageResource(DrawableIds.makeovers_icon_camtimer_6s);
                button.setTag("6S");
                MakeOversCameraStickerActivity.setTimerSeconds(activity, 6);
            } else if (timerState.equals("6S")) {
                button.setImageResource(DrawableIds.makeovers_icon_camtimer_off);
                button.setTag("OFF");
                // cancel is called only when the stored seconds were above zero.
                if (MakeOversCameraStickerActivity.getTimerSeconds(activity) > 0)
                    MakeOversCameraStickerActivity.getTimerView(activity).cancel();
                MakeOversCameraStickerActivity.setTimerSeconds(activity, 0);
            }
            PrefsUtils.putIntPref("Camera_Timer_Value", MakeOversCameraStickerActivity.getTimerSeconds(activity));
            // Example: a tap while the tag is "3S" sets 6 seconds, and the text reads "Timer: 6s".
            if (MakeOversCameraStickerActivity.getTimerSeconds(activity) == 0)
                MakeOversCameraStickerActivity.getMessageText(activity).setText("Timer: OFF");
            else MakeOversCameraStickerActivity.getMessageText(activity).setText(
                    "Timer: " + MakeOversCameraStickerActivity.getTimerSeconds(activity) + "s");
            ViewAnimator.showBriefly(MakeOversCameraStickerActivity.getMessageText(activity), 2000);
        } catch (Exception e) {
            Toast.makeText(MakeOversCameraStickerActivity.instance, "Error occurred!",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
