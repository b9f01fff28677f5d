/*
 * Builds the Retrofit client for the store ads service and sends the request for the promoted app
 * list. The request is async, and its callback is delivered on the main thread.
 */
package ads.network;

import android.app.Activity;

import ads.model.AdItemsResponse;
import ads.network.api.StoreAdsApi;

import adsdk.AdConfig;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StoreApiClient {

    public Callback<?> callback;

    /**
     * A new Retrofit instance and proxy are built on every call; nothing is cached.
     */
    public final StoreAdsApi getStoreAdsApi() {
        return createService(StoreAdsApi.class, AdConfig.BASE_URL);
    }


    public final <S> S createService(Class<S> serviceClass, String baseUrl) {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        // Callbacks run on the main thread, as Retrofit does by itself only when it finds a device VM.
        builder.callbackExecutor(new MainThreadExecutor());

        return builder.build().create(serviceClass);
    }


    public void loadStoreAds(Activity context, Callback<AdItemsResponse> callback) {

        // Only the last callback passed in is kept in the field.
        this.callback = callback;

        // Posts the configured store id with the caller's own package name. enqueue returns at
        // once, and the result arrives later on the main thread.
        getStoreAdsApi().fetchTotalAds(AdConfig.STORE_ID, context.getPackageName()).enqueue(callback);
    }

}
