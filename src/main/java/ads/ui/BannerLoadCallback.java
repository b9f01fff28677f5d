/*
 * Two-way success or failure notice for a banner load.
 */
package ads.ui;

public interface BannerLoadCallback {
    void onSuccess();

    void onFail();
}
