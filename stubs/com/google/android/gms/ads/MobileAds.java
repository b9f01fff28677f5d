// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads before 20.0, not served).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
