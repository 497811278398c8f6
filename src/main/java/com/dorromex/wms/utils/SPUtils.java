package com.dorromex.wms.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage in one SharedPreferences file.
 */
public class SPUtils {

    /**
     * Name of the SharedPreferences file.
     */
    private static final String FILE_NAME = "wms_share_data";

    private SPUtils() {
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value as a String (every caller stores text); a null removes the key.
     */
    public static void put(Context context, String key, Object object) {
        getSp(context).edit().putString(key, object == null ? null : object.toString()).apply();
    }

    /**
     * The String stored under key, or defaultValue when there is none.
     */
    public static String get(Context context, String key, String defaultValue) {
        return getSp(context).getString(key, defaultValue);
    }

    /**
     * Removes every stored value.
     */
    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
