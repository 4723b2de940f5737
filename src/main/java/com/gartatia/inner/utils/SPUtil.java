/*
 * Keeps one SharedPreferences handle, taken once when the object is built, and reads or writes
 * strings through it. On a read, the caller supplies the default.
 */
package com.gartatia.inner.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的读写。调用方给的名字只是分组的名字，数据和PreferenceUtil存在同一个文件里。
 */
public class SPUtil {

    private SharedPreferences mPreferences;

    public SPUtil(Context context, String name) {
        mPreferences = PreferenceUtil.getPreferences(context);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
