/*
 * Installs downloaded packages and launches installed apps. install builds a path from the default
 * download folder and the file name, stores it in a shared static field, and if the file exists
 * posts the install to the handler's thread. removeInstalledFile deletes whatever file that static
 * field last pointed at, so it acts only after an install call. openApp finds an installed package
 * by its visible label and starts it on the UI thread.
 */
package com.gartatia.inner.download.install;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.gartatia.inner.download.dbcontrol.FileHelper;
import com.gartatia.inner.log.LogUtil;

import java.io.File;
import java.util.List;

public class InstallUtils {
    public static File gameFile;
    /**
     * A no-argument Handler uses the looper of the thread that loads this class, and install runs
     * its install step there.
     */
    private static Handler mHandler = new Handler();

    /**
     * 安装ｓ
     *
     * @param thisFileMd5 文件md5
     * @param fileName    文件名
     * @param context     activity
     * @return 文件是否存在
     */
    public static boolean install(final String thisFileMd5, String fileName, final Context context) {
        String path = FileHelper.getFileDefaultPath() + File.separator + fileName;
        LogUtil.d("路径：" + path);

        gameFile = new File(path);
        // Becomes true as soon as the file exists; the install itself runs later on the handler,
        // so true does not mean installation has finished.
        boolean flag = false;
        try {
            if (gameFile.exists()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ApkUtils.install(context, gameFile);
                    }
                });

                flag = true;
            }

        } catch (Exception e) {

        }
        return flag;
    }

    public static void removeInstalledFile(Context context) {
        if (gameFile != null && gameFile.exists()) {
            LogUtil.d("删除安装包文件： " + gameFile.getPath());
            gameFile.delete();
        }
    }


    public static void openApp(final Activity activity, String appName) {
        String newPackageName = "";
        PackageManager pm = activity.getPackageManager();
        List<PackageInfo> packagelist = pm.getInstalledPackages(0);
        if (packagelist != null && !packagelist.isEmpty()) {
            // Compares every package's label with appName without stopping on a match, so if
            // several apps share a label the last one in the list wins; with no match nothing is
            // launched.
            for (int i = 0; i < packagelist.size(); i++) {
                if (appName.equals(packagelist.get(i).applicationInfo.loadLabel(activity.getPackageManager()).toString())) {
                    newPackageName = packagelist.get(i).applicationInfo.packageName;
                }
            }
        }

        if (!TextUtils.isEmpty(newPackageName)) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(newPackageName);
            // Packages without a launch intent are skipped and nothing is started.
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.startActivity(intent);
                    }
                });
            }
        }
    }
}
