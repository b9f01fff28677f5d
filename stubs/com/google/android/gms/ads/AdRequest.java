// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served): a plain request.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The reason a load with no ad unit id fails. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
