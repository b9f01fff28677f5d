/*
 * Retrofit interface for the store ads endpoint, sent as a form-encoded POST with the store id and
 * package name.
 */
package ads.network.api;

import ads.model.AdItemsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The leading slash makes the path absolute, so Retrofit drops any path in the base URL and keeps
 * only its host.
 */
public interface StoreAdsApi {

    /**
     * 获取TotalAds信息.
     */
    @FormUrlEncoded
    @POST("/googleplay/total_store_ads/total_ads_api.php")
    Call<AdItemsResponse> fetchTotalAds(@Field("store_id") String storeId, @Field("package_name") String packageName);


}
