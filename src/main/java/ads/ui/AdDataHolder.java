/*
 * Static, process-wide store for fetched ad items and their package names, plus a loading flag.
 */
package ads.ui;

import ads.model.AdItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ad Data
 */

public class AdDataHolder {

    public static List<String> adPackageNames = new ArrayList<>();
    public static ArrayList<AdItemBean> adItems = new ArrayList<>();

    public static boolean loading = false;


}
