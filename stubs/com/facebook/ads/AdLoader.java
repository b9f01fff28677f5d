// Stand-in helper for Facebook Audience Network (not served): a load with a non-empty placement id succeeds,
// one with an empty id fails, as the real service does; either result is posted to the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

final class AdLoader {

    interface Result {
        void done(AdError error);
    }

    static void load(final String placementId, final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.done(TextUtils.isEmpty(placementId) ? new AdError(1002, "Invalid placement id") : null);
            }
        });
    }
}
