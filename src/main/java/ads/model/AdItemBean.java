/*
 * Gson-mapped record for one promoted app in the store ads response, with JSON keys bound to
 * fields through @SerializedName. All fields are public Strings, so Gson and callers can read and
 * write them directly, and the getters only return them.
 */
package ads.model;

import com.google.gson.annotations.SerializedName;

public class AdItemBean {

    /**
     * Kept as a String, so whatever the server sends is stored as text and never parsed as a
     * number.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("app_icon")
    public String appIcon;
    @SerializedName("app_cover")
    public String appCover;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_link")
    public String appLink;
    @SerializedName("app_des")
    public String appDescription;
    @SerializedName("package_name")
    public String packageName;
    /**
     * Stored as raw text; the code shown never checks or converts it.
     */
    @SerializedName("use_type_ads")
    public String useTypeAds;

    /**
     * Kept as one String; the code shown does not split it into separate ids.
     */
    @SerializedName("fb_ad_ids")
    public String fbAdIds;

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppName() {
        return appName;
    }

    public String getFbAdIds() {
        return fbAdIds;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUseTypeAds() {
        return useTypeAds;
    }


    @Override
    public String toString() {
        // Plain concatenation, so any field Gson left unset prints as the text null.
        return "MakeOversPionBean{" +
                "bean_id='" + id + '\'' +
                ", bean_icon_link='" + appIcon + '\'' +
                ", bean_cover_link='" + appCover + '\'' +
                ", bean_title='" + appName + '\'' +
                ", bean_link='" + appLink + '\'' +
                ", bean_content='" + appDescription + '\'' +
                ", package_name='" + packageName + '\'' +
                ", use_admob='" + useTypeAds + '\'' +
                ", fb_ads='" + fbAdIds + '\'' +
                '}';
    }

}
