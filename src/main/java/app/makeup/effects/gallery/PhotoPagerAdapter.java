/*
 * Pages through full images from a list of paths in a ViewPager. instantiateItem inflates one page
 * per position, loads its path into an ImageTouchView with Glide using placeholder and error
 * icons, and adds the page to the pager. The page view itself is returned as the page key, which
 * is how isViewFromObject matches it and how destroyItem removes it. The adapter holds the
 * caller's list, not a copy.
 */
package app.makeup.effects.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;
import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.widget.ImageTouchView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public ArrayList<String> paths;
    public LayoutInflater inflater;
    public Activity activity;
    public PhotoPagerAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.paths = imagePaths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The cast requires the key to be a RelativeLayout, so the root of the page layout must
        // stay a RelativeLayout.
        return view == ((RelativeLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again on every call and only kept in the field.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.makeovers_showphoto_item, container,
                false);

        ImageTouchView imgDisplay = v.findViewById(R.id.imgDisplay);

        Log.d("TAG","Paths:  "+paths.get(position));

        RequestBuilder<Drawable> r = Glide.with(activity).load(paths.get(position));
        r.thumbnail(Glide.with(activity).load(R.drawable.scorpion_icon_prepare));
        r.error(Glide.with(activity).load(R.drawable.scorpion_icon_fail));
        r.into(imgDisplay);

        ((ViewPager) container).addView(v);

        // Returning the view as its own key means both isViewFromObject and destroyItem work by
        // object identity.
        return v;
    }

    /**
     * Removes exactly the view that instantiateItem added, again assuming a RelativeLayout root.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }
}
