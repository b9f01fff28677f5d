/*
 * Handler bound to the looper of the thread that creates it; it runs each message it receives as a
 * ResultCallback.
 */
package app.makeover.effects;

import android.os.Handler;
import android.os.Message;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.ui.MakeOversBaseActivity;

import ads.ui.ResultCallback;

public class MakeoverBaseHandler extends Handler {

    public final MakeOversBaseActivity activity;

    public MakeoverBaseHandler(MakeOversBaseActivity activity) {
        this.activity = activity;
    }

    // The message object carries the callback to run
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // obj must be a ResultCallback: a null obj throws NullPointerException, and any other type
        // throws ClassCastException.
        ResultCallback callback = (ResultCallback) msg.obj;
        callback.onResult();
    }
}
