// Stand-in for com.facebook.ads.MediaView (Facebook Audience Network, not served): an empty frame for a native ad's picture.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {

    public MediaView(Context context) {
        super(context);
    }
}
