// Stand-in helper for Google Mobile Ads (not served): a load with a non-empty ad unit id succeeds, one with
// an empty id fails, as the real service does; either result is posted to the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

final class AdLoader {

    interface Result {
        void done(boolean loaded);
    }

    static void load(final String adUnitId, final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.done(!TextUtils.isEmpty(adUnitId));
            }
        });
    }
}
