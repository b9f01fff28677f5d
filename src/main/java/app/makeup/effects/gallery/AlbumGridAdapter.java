/*
 * Feeds a grid of image paths, making one cell per path. getView reuses old cells through a
 * ViewHolder kept in the view tag. It then starts a Glide load for the path, with a placeholder
 * thumbnail while loading and an error icon if the load fails. The adapter keeps the caller's list
 * itself, so changes to that list show up in getCount and getItem.
 */
package app.makeup.effects.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class AlbumGridAdapter extends BaseAdapter {
    public  final LayoutInflater inflater;

    public ArrayList<String> paths;
    public Activity activity;

    public AlbumGridAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.paths = imagePaths;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int i) {
        return paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Equal paths always give the same id, but two different paths can share a hash code.
        return paths.get(i).hashCode();
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.makeovers_item_album, null);

            holder.image =  v
                    .findViewById(R.id.img_item_album);
            holder.progressBar =  v
                    .findViewById(R.id.progress_item_album);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
            // Resets a reused cell to the placeholder so the previous photo does not show while
            // the new one loads.
            holder.image.setImageResource(R.drawable.scorpion_icon_prepare);
        }

        // The progress bar is hidden for every cell; loading is shown only by the Glide thumbnail.
        holder.progressBar.setVisibility(View.GONE);
        RequestBuilder<Drawable> r = Glide.with(activity).load(paths.get(i));
        r.thumbnail(Glide.with(activity).load(R.drawable.scorpion_icon_prepare));
        r.error(Glide.with(activity).load(R.drawable.scorpion_icon_fail));
        // Glide clears any earlier request on the same ImageView here, so a recycled cell does not
        // get an older image landing late.
        r.into(holder.image);

        return v;
    }

    private class ViewHolder {
        public ImageView image;
        public ProgressBar progressBar;
    }
}
