/*
 * Reads the app's own versionCode from the package manager, and returns 0 when the lookup throws
 * NameNotFoundException.
 */
package com.gartatia.inner.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * 游戏的versionCode，取不到时为0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
