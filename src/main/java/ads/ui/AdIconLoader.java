/*
 * Loads a promoted app's icon into an ImageView with Glide. A placeholder is shown while it loads,
 * and a fail image appears on error or when there is no URL.
 */
package ads.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import ads.model.AdItemBean;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.bumptech.glide.Glide;

public class AdIconLoader {

    public Context context;

    public AdIconLoader(Context context) {
        this.context = context;
    }

    /**
     * show icon by url.
     *
     * @param imageView image view.
     * @param item      ad info.
     */
    public final void loadIcon(ImageView imageView, AdItemBean item) {
        // A null or empty icon URL sends no request and shows the fail drawable right away.
        if (!TextUtils.isEmpty(item.getAppIcon())) {
            // The placeholder is loaded as a thumbnail request that shows until the main image
            // arrives. The error request replaces it if the URL load fails.
            Glide.with(context)
                    .load(item.getAppIcon())
                    .thumbnail(Glide.with(context)
                            .load(R.drawable.scorpion_icon_prepare))
                    .error(Glide.with(context)
                            .load(R.drawable.scorpion_icon_fail))
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.scorpion_icon_fail);
        }
    }
}
