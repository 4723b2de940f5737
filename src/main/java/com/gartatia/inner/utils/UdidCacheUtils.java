/*
 * Keeps a device identifier in up to three places (an SPUtil store, Android system settings and a
 * file on shared storage) and reads it back from the first one that has it. The SPUtil store is
 * written whenever a context is given. The settings and the file are only touched when the
 * matching permission is granted. Reads try the SPUtil store first, then the file, then the system
 * settings, and return "" when all are empty.
 */
package com.gartatia.inner.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;

import com.gartatia.inner.log.LogUtil;

public class UdidCacheUtils {
    private static final String SDK_UDID = "sdk_udid";
    private static final String SAVE_UDID_SDCARD_PATH = "/sdcard/Android/.meldelin";

    /**
     * Writes to each store independently, so a missing permission for one store does not stop the
     * others from being written; a null context skips all writes.
     */
    public static void saveUdid(Context context, String udid) {
        if (context == null) {
            return;
        }
        // Any exception from the settings check or write is swallowed here, so the SPUtil and file
        // writes below still run.
        try {
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
                Settings.System.putString(context.getContentResolver(), SDK_UDID, udid);
            }
        } catch (Exception e) {

        }
        new SPUtil(context, SDK_UDID).putString(SDK_UDID, udid);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            FileUtil.saveInfoInFile(SAVE_UDID_SDCARD_PATH, udid);
        }

    }

    /**
     * Order matters: a non-empty SPUtil value wins even if the file or settings hold a different
     * id.
     */
    public static String getUdid(Context context) {
        String udid = new SPUtil(context, SDK_UDID).getString(SDK_UDID, "");
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            udid = FileUtil.readSaveFileStr(SAVE_UDID_SDCARD_PATH);
            if (!TextUtils.isEmpty(udid)) {
                return udid;
            }
        }
        // The settings read is gated on the WRITE_SETTINGS check, the same check that guards the
        // write, and any exception falls through to "".
        try {
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
                LogUtil.d("virtual setting");
                String settingsUdid = Settings.System.getString(context.getContentResolver(), SDK_UDID);
                if (!TextUtils.isEmpty(settingsUdid)) {
                    return settingsUdid;
                }
            }
        } catch (Exception e) {

        }
        return "";
    }


}
