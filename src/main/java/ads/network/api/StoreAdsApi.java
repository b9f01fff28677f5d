package ads.network.api;

import ads.model.AdItemsResponse;

import g.b.l;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface StoreAdsApi {

    /**
     * 获取TotalAds信息.
     */
    @FormUrlEncoded
    @l("/googleplay/total_store_ads/total_ads_api.php")
    Call<AdItemsResponse> fetchTotalAds(@Field("store_id") String storeId, @Field("package_name") String packageName);


}
