/*
 * Passes the context and file straight to ApkUtil.install and adds no logic of its own.
 */
package com.gartatia.inner.download.install;

import android.content.Context;

import com.gartatia.inner.download.ApkUtil;

import java.io.File;

/**
 * 安装apk，与ApkUtil相同
 */
public class ApkUtils {

    public static void install(Context context, File file) {
        ApkUtil.install(context, file);
    }
}
