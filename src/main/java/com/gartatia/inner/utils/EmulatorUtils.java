/*
 * Sets the static isEmulator flag from Build fields and logs it. The flag stays false until
 * checkSimulator runs and keeps its value until the next call.
 */
package com.gartatia.inner.utils;

import android.content.Context;
import android.os.Build;

import com.gartatia.inner.log.LogUtil;

/**
 * 模拟器检测，结果放在isEmulator里，请求时作为is_emulator上报
 */
public class EmulatorUtils {

    public static boolean isEmulator = false;

    public static void checkSimulator(Context context) {
        // Any single match is enough, e.g. a HARDWARE value containing "goldfish" or "ranchu" sets
        // true on its own.
        isEmulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || "sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
        LogUtil.d("isEmulator = " + isEmulator);
    }
}
