// Stand-in for com.facebook.ads.AudienceNetworkAds (Facebook Audience Network, not served).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
