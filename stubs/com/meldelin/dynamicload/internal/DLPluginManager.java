/*
 * Stand-in for the host's dynamic-load plug-in framework: starts the plug-in activity or binds the
 * plug-in service that a DLIntent names, as explicit components of this application.
 */
package com.meldelin.dynamicload.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class DLPluginManager {
    public static final int START_RESULT_SUCCESS = 0;
    public static final int START_RESULT_FAILED = 1;

    private static DLPluginManager sInstance;
    private final Context mContext;

    private DLPluginManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DLPluginManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DLPluginManager(context);
        }
        return sInstance;
    }

    public int startPluginActivity(Context context, DLIntent dlIntent) {
        Context from = context != null ? context : mContext;
        dlIntent.setClass(from, dlIntent.getPluginClass());
        if (!(from instanceof Activity)) {
            dlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(dlIntent);
        return START_RESULT_SUCCESS;
    }

    public int bindPluginService(Context context, DLIntent dlIntent, ServiceConnection conn, int flags) {
        Context from = context != null ? context : mContext;
        dlIntent.setClass(from, dlIntent.getPluginClass());
        return from.bindService(dlIntent, conn, flags) ? START_RESULT_SUCCESS : START_RESULT_FAILED;
    }
}
