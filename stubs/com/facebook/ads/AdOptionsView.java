// Stand-in for com.facebook.ads.AdOptionsView (Facebook Audience Network, not served): the small "ad choices" mark beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, View adLayout) {
        super(context);
        TextView mark = new TextView(context);
        mark.setText("Ad");
        addView(mark);
    }
}
