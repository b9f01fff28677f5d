package ads.network;

/**
 * The base AdItemsResponse extends. The fields the store-ads server sends beside ad_items are not read.
 */
public class BaseResponse {
}
