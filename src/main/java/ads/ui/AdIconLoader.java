package ads.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import ads.AdDrawableIds;
import ads.model.AdItemBean;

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
        // A null or empty icon url shows the fail drawable directly. Otherwise Glide loads the
        // url, with two extra requests built for the prepare and fail drawables.
        if (!TextUtils.isEmpty(item.getAppIcon())) {
            Glide.with(context)
                    .load(item.getAppIcon())
                    .b(Glide.with(context)
                            .load(Integer.valueOf(AdDrawableIds.scorpion_icon_prepare)))
                    .a(Glide.with(context)
                            .load(Integer.valueOf(AdDrawableIds.scorpion_icon_fail)))
                    .into(imageView);
        } else {
            imageView.setImageResource(AdDrawableIds.scorpion_icon_fail);
        }
    }
}
