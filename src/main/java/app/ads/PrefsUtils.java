/*
 * Reads and writes single typed values by key in Android SharedPreferences, opening the file on
 * every call from the context stored by setContext. Writes use commit, so the value is on disk
 * before the method returns. AppUtils keeps its config string across starts through getStringPref
 * and putStringPref.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one private preferences file. setContext must run first, or every call
 * fails and is only logged.
 */
public class PrefsUtils {
    public static Context appContext;
    public static PrefsUtils instance;

    public PrefsUtils() {
    }

    public static int getIntPref(String key, int def) {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences("AppMakeOversPreference", Context.MODE_PRIVATE);
            return prefs.getInt(key, def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // def is returned only when the key is missing. A failure returns 0 instead, and
        // getLongPref does the same.
        return 0;
    }

    public static long getLongPref(String key, long def) {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences("AppMakeOversPreference", Context.MODE_PRIVATE);
            return prefs.getLong(key, def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static PrefsUtils getInstance() {
        if (instance == null) {
            instance = new PrefsUtils();
        }
        return instance;
    }

    public static String getStringPref(String key) {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences("AppMakeOversPreference", Context.MODE_PRIVATE);
            // Returns null both for a missing key and for a failure, so AppUtils.init treats
            // either case as having no saved config.
            return prefs.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setContext(Context context) {
        // Stores the context as given and keeps it in a static field for every later call.
        appContext = context;
    }

    public static void putStringPref(String key, String value) {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences("AppMakeOversPreference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit writes synchronously; its boolean result is not checked.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int incrementIntPref(String key) {
        int val = 0;
        try {
            SharedPreferences prefs = appContext.getSharedPreferences("AppMakeOversPreference", Context.MODE_PRIVATE);
            // A missing key counts as 0, so the first call stores and returns 1. A stored 4
            // becomes 5.
            val = prefs.getInt(key, 0) + 1;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, val);
            editor.commit();
            return val;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 if the read failed, or the computed value if only the write failed.
        return val;
    }

    public static void putIntPref(String key, int value) {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences("AppMakeOversPreference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putLongPref(String key, long value) {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences("AppMakeOversPreference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
