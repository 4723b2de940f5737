/*
 * Reads and writes strings and booleans in one private SharedPreferences file with a fixed name.
 * Each write goes through apply, so it reaches memory at once and disk later.
 */
package com.gartatia.inner.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的SharedPreferences。PreferenceUtil、SPUtil和CommonFunctionUtils都存在这一个文件里。
 */
public class PreferenceUtil {

    private static final String PREFERENCE_NAME = "zw_sdk_config";

    /**
     * Package-private so that SPUtil in the same package gets this same file instead of opening
     * its own.
     */
    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, never null, so callers can't tell an unset key
        // from a stored empty value.
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
