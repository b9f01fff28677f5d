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

import d.b.a.c_2;
import d.b.a.k;

import java.util.ArrayList;

/**
 * Pager over image paths. Each page's root view is the key object for that position.
 */
public class PhotoPagerAdapter extends b.x.a.a_2 {

    public ArrayList<String> paths;
    public LayoutInflater inflater;
    public Activity activity;
    public PhotoPagerAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.paths = imagePaths;
    }

    @Override
    public int a() {
        return paths.size();
    }

    @Override
    public boolean a(View view, Object o) {
        // The key returned for a page must be its RelativeLayout root, or this cast throws.
        return view == ((RelativeLayout) o);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // The inflater is fetched again for every page.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added to the container by hand. The container must be a
        // ViewPager for that cast.
        View v = inflater.inflate(R.layout.makeovers_showphoto_item, container,
                false);

        ImageTouchView imgDisplay = (ImageTouchView) v
                .findViewById(R.id.imgDisplay);

        Log.d("TAG","Paths:  "+paths.get(position));

        k<Drawable> r = c_2.a(activity).a(paths.get(position));
        r.b(c_2.a(activity).a(R.drawable.scorpion_icon_prepare));
        r.a(c_2.a(activity).a(R.drawable.scorpion_icon_fail));
        r.a(imgDisplay);

        ((ViewPager) container).addView(v);

        // The returned view is both the page and the key passed back on removal.
        return v;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }
}
