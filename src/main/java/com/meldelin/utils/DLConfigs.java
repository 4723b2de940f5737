/*
 * Stores and reads one long time per library name in the shared "dynamic_load_configs"
 * preferences, opened multi-process by both methods.
 */
package com.meldelin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DLConfigs {
    public static final boolean LOG = true;

    /**
     * Starts as DLConstants' class loader and stays public and reassignable.
     */
    public static ClassLoader sPluginClassloader = DLConstants.class.getClassLoader();

    public static void setSoLastModifiedTime(Context cxt, String soName, long time){
        SharedPreferences spf = cxt.getSharedPreferences("dynamic_load_configs",
                Context.MODE_MULTI_PROCESS);
        spf.edit().putLong(soName, time).apply();
    }

    public static long getSoLastModifiedTime(Context cxt, String soName){
        SharedPreferences spf = cxt.getSharedPreferences("dynamic_load_configs",
                Context.MODE_MULTI_PROCESS);
        // Gives 0 when no time was saved under that name.
        return spf.getLong(soName, 0);
    }
}
