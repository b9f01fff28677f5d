/*
 * Gson body of the store ads call, adding the list of ad items to whatever BaseResponse holds.
 */
package ads.model;

import ads.network.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdItemsResponse extends BaseResponse {

    @SerializedName("ad_items")
    public ArrayList<AdItemBean> adItems;


    /**
     * Null when the JSON has no ad_items key, because Gson leaves missing fields unset.
     */
    public ArrayList<AdItemBean> getAdItems() {
        return adItems;
    }


    @Override
    public String toString() {
        return "RestBean [ad_items=" + adItems + "]";
    }

}
