package ads.network;

import com.google.gson.annotations.SerializedName;

/**
 * The fields the store-ads server sends beside ad_items: a status code and a message.
 */
public class BaseResponse {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
}
