/*
 * Hands an apk file to the system installer by starting an ACTION_VIEW intent; a null or missing
 * file is only logged.
 */
package com.gartatia.inner.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.gartatia.inner.log.LogUtil;

import java.io.File;

/**
 * 安装apk
 */
public class ApkUtil {

    /**
     * 打开系统安装界面；Android 7.0起通过FileProvider（authority为包名+".fileprovider"）给出文件
     */
    public static void install(Context context, File file) {
        if (file == null || !file.exists()) {
            LogUtil.e("安装包不存在：" + file);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
