/*
 * Retrofit callback for the store-ads request. onResponse fills AdDataHolder's two parallel lists
 * and FbAdIdsBean, then calls the listener. onFailure only clears the loading flag, so on failure
 * the listener is not called.
 */
package adsdk;

import android.app.Activity;

import ads.model.AdItemBean;
import ads.model.AdItemsResponse;
import ads.model.FbAdIdsBean;
import ads.ui.AdDataHolder;
import app.makeover.effects.AdConfigListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the fetched store apps into AdDataHolder and tells the listener. The entry for this app's own
 * package is not listed: it carries this app's Facebook ad ids, "banner,rect,interstitial".
 */
public class StoreAdsCallback implements Callback<AdItemsResponse> {

    public final Activity activity;
    public final AdConfigListener listener;

    public StoreAdsCallback(Activity activity, AdConfigListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<AdItemsResponse> call, Response<AdItemsResponse> response) {
        // The flag is cleared before the listener runs, so the listener sees loading as false.
        AdDataHolder.loading = false;
        AdItemsResponse body = response.body();
        if (body != null && body.getAdItems() != null) {
            // The lists are cleared only when a body with items arrived; a null body keeps the
            // previous lists.
            AdDataHolder.adItems.clear();
            AdDataHolder.adPackageNames.clear();
            for (AdItemBean item : body.getAdItems()) {
                if (activity.getPackageName().equals(item.getPackageName())) {
                    // Appending ",," and splitting with limit -1 always gives at least three
                    // entries. For example, "a,b" becomes ["a","b","",""] and null becomes
                    // ["","",""], so ids[2] never goes out of range.
                    String[] ids = (item.getFbAdIds() == null ? "" : item.getFbAdIds()).concat(",,").split(",", -1);
                    FbAdIdsBean.getInstance().setBannerAd(ids[0]);
                    FbAdIdsBean.getInstance().setRectAd(ids[1]);
                    FbAdIdsBean.getInstance().setInterstitialAd(ids[2]);
                } else {
                    AdDataHolder.adItems.add(item);
                    AdDataHolder.adPackageNames.add(item.getPackageName());
                }
            }
        }
        listener.onAdsLoaded();
    }

    @Override
    public void onFailure(Call<AdItemsResponse> call, Throwable t) {
        AdDataHolder.loading = false;
        t.printStackTrace();
    }
}
