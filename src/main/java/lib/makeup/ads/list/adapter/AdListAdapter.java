/*
 * Backs a RecyclerView list of apps: each row, inflated from one item layout, shows an app's name
 * and icon, and a tap opens the app's link through an ACTION_VIEW intent. setItems swaps in a new
 * list and redraws every row, while onBindViewHolder fills a recycled AppHolder and gives its row
 * a fresh OpenLinkClickListener. Icons go through one AdIconLoader built with the activity.
 */
package lib.makeup.ads.list.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BraraLia.MakeBeauty.MakeupPhotoEditor.beautymakeup.R;

import ads.model.AdItemBean;
import ads.ui.AdIconLoader;

import java.util.ArrayList;

/**
 * The store apps list of the home screen, the result screen, the exit dialog and the more-apps
 * screen: icon and name per app; a tap opens the app's link.
 */
public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AppHolder> {

    public Activity activity;
    public AdIconLoader iconLoader;
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    public ArrayList<AdItemBean> items = new ArrayList<>();

    public AdListAdapter(Activity activity) {
        this.activity = activity;
        this.iconLoader = new AdIconLoader(activity);
    }

    public void setItems(ArrayList<AdItemBean> items) {
        // The caller's list is kept, not copied; later changes to it show once the adapter is
        // notified again.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new AppHolder(LayoutInflater.from(activity).inflate(R.layout.scorpion_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        AdItemBean item = items.get(position);
        holder.nameText.setText(item.getAppName());
        iconLoader.loadIcon(holder.iconView, item);
        // A new listener on every bind keeps a recycled row from opening the link of the item it
        // showed before.
        holder.itemView.setOnClickListener(new OpenLinkClickListener(activity, item.getAppLink()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;

        public AppHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_scorpion_app_icon);
            nameText = itemView.findViewById(R.id.tv_scorpion_app_name);
        }
    }

    /**
     * Opens the link with whatever app handles it (the store app or a browser).
     */
    public static class OpenLinkClickListener implements View.OnClickListener {
        public final Activity activity;
        public final String link;

        public OpenLinkClickListener(Activity activity, String link) {
            this.activity = activity;
            this.link = link;
        }

        @Override
        public void onClick(View v) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
