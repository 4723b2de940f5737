/*
 * Tracks how many accounts this device registered today and which accounts logged in today,
 * keeping each record in three places: app preferences, a hidden per-package file under
 * /sdcard/Android/, and a Settings.System entry keyed by package name. Writes go to every store
 * whose permission is granted, and preferences are always written. Reads try preferences first,
 * then the file, then system settings. The register record is today's day string followed by the
 * count. The login record is the accounts joined by "=" and ended with the day string. Records
 * from an earlier day read back as zero or an empty set, so counts restart daily.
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

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AccountVerifyManager {

    private static final String TAG = AccountVerifyManager.class.getName();

    /**
     * Used as the preference key, and with the package name appended as the Settings.System key.
     */
    public static final String REGISTER_KEY = "sdk_register_key_";
    public static final String LOGIN_KEY = "sdk_login_key_";

    private static final String SAVE_REGISTER_FILE_NAME = "zwregister";
    private static final String SAVE_LOGIN_FILE_NAME = "zwlogin";
    private static final String SAVE_VIRTUAL_CODE_FILE_NAME = "zwconfig";

    private static final String SAVE_REGISTER_SDCARD_PATH = "/sdcard/Android/";
    private static final String SAVE_LOGIN_SDCARD_PATH = "/sdcard/Android/";

    private static final String VIRTUAL_CODE_KEY = "sdk_virtual_code_key_";

    private static final String SAVE_VIRTUAL_CODE_SDCARD_PATH = "/sdcard/Android/." + MD5.getMD5String(SAVE_VIRTUAL_CODE_FILE_NAME);

    public static final String REGISTER_TIMES_KEY = "register_times";
    public static final String LOGIN_TIMES_KEY = "login_times";

    /**
     * Adds one to today's count (0 on a new day, via getCurrentRegisterTimes) and writes the
     * result to all available stores.
     */
    public static void saveRegisterTimes(Context context, String registerName) {

        if (context == null) {
            return;
        }

        int times = getCurrentRegisterTimes(context) + 1;
        // The count is appended with no separator. If two registrations are already recorded
        // today, times is 3 and the value is the day string plus "3". A count of 12 also reads
        // back correctly, because everything after the 10-character day prefix is parsed.
        String strTime = TimeUtil.nowDay() + times;

        try {
            // Settings writes need WRITE_SETTINGS. Exceptions are swallowed so a failure here does
            // not stop the preference and file writes below.
            int permissionState = PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_SETTINGS");
            if (permissionState == PermissionChecker.PERMISSION_GRANTED) {
                //存储前先判断手机是否有此权限
                LogUtil.d("virtual setting");
                Settings.System.putString(context.getContentResolver(), REGISTER_KEY + context.getPackageName(), strTime);
            }
        } catch (Exception e) {
        }
        //保存在xml文件
        PreferenceUtil.putString(context, REGISTER_KEY, strTime);

            //开启权限后保存 sd 卡内
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                // The same hidden name, a dot plus the MD5 of the file name and package, must be
                // used by getLastRegisterStr and resetTimes or the fallback read finds nothing.
                String path = SAVE_REGISTER_SDCARD_PATH + "." + MD5.getMD5String(SAVE_REGISTER_FILE_NAME + context.getPackageName());
                FileUtil.saveInfoInFile(path, strTime);//保存配置到 sd
                LogUtil.d("保存注册数 sd卡：" + times);
            }

        LogUtil.d("保存注册数：" + times);

    }

    /**
     * Adds the account to today's login set, then writes each account followed by "=", and the day
     * string at the end. For example, accounts a and b give "a=b=" plus the day. The HashSet
     * collapses repeat logins and loses their order, and a new day starts from an empty set.
     */
    public static void saveLoginAccount(final Context context, String account) {
        if (context == null) {
            return;
        }
        String lastAccountStr = getLastLoginStr(context);
        StringBuilder sb = new StringBuilder();
        LogUtil.d("登录旧串 = " + lastAccountStr);

        Set<String> loginAcounts = getLastLoginAcount(context);
        loginAcounts.add(account);
        Iterator<String> iterator = loginAcounts.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next()+"=");
        }
        sb.append(TimeUtil.nowDay());

        LogUtil.d("登录本次保存 = " + sb.toString());
        try {
            int permissionState = PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_SETTINGS");
            if (permissionState == PermissionChecker.PERMISSION_GRANTED) {
                //存储前先判断手机是否有此权限
                LogUtil.d("virtual setting");
                Settings.System.putString(context.getContentResolver(), LOGIN_KEY + context.getPackageName(), sb.toString());
            }
        } catch (Exception e) {
        }
        //保存在xml文件
        PreferenceUtil.putString(context, LOGIN_KEY, sb.toString());
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //保存在 sd 卡内
            String path = SAVE_LOGIN_SDCARD_PATH + "." + MD5.getMD5String(SAVE_LOGIN_FILE_NAME + context.getPackageName());
            FileUtil.saveInfoInFile(path, sb.toString());//保存配置到 sd
        }
    }

    /**
     * Fallback order is preferences, then the external file, then system settings; the last is
     * read only when WRITE_SETTINGS is granted.
     */
    public static String getLastRegisterStr(Context context) {
        //先从 xml 文件读取
        String str = PreferenceUtil.getString(context, REGISTER_KEY);
        if (TextUtils.isEmpty(str)) {
            //没读到再从 sd 卡文件读取
            str = FileUtil.readSaveFileStr(SAVE_REGISTER_SDCARD_PATH + "." + MD5.getMD5String(SAVE_REGISTER_FILE_NAME + context.getPackageName()));
        }
        if (str.isEmpty()) {
            int permissionState = 0;
            try {
                permissionState = PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_SETTINGS");
                if (permissionState == PermissionChecker.PERMISSION_GRANTED) {//有修改系统设置权限
                    LogUtil.d("register setting");
                    str = Settings.System.getString(context.getContentResolver(), REGISTER_KEY + context.getPackageName());
                }
            } catch(Exception e){}
        }
        return str;
    }

    /**
     * Same three-step fallback as getLastRegisterStr, using the login keys and file name.
     */
    public static String getLastLoginStr(Context context) {
        //先从 xml 文件读取
        String str = PreferenceUtil.getString(context, LOGIN_KEY);
        if (TextUtils.isEmpty(str)) {
            //没读到再从 sd 卡文件读取
            str = FileUtil.readSaveFileStr(SAVE_LOGIN_SDCARD_PATH + "." + MD5.getMD5String(SAVE_LOGIN_FILE_NAME + context.getPackageName()));
        }
        if (str.isEmpty()) {
            int permissionState = 0;
            try {
                permissionState = PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_SETTINGS");
                if (permissionState == PermissionChecker.PERMISSION_GRANTED) {//有修改系统设置权限
                    LogUtil.d("register setting");
                    str = Settings.System.getString(context.getContentResolver(), LOGIN_KEY + context.getPackageName());
                }
            } catch(Exception e){}
        }
        return str;
    }

    /**
     * Returns the accounts stored today, or an empty set when there is no record or the record
     * carries another day.
     */
    public static Set<String> getLastLoginAcount(Context context) {
        String s = getLastLoginStr(context);
        Set<String> accountList = new HashSet<String>();

        if (TextUtils.isEmpty(s)) {
            return accountList;
        }

        String date = "";
        if (!TextUtils.isEmpty(s)) {
            // The day is the text after the last "=", which saveLoginAccount always writes last.
            date = s.substring(s.lastIndexOf("=") + 1);
        }

        LogUtil.d("登录旧串 = " + s + "上次保存的时间戳 = " + date);

        if (!TextUtils.isEmpty(s) && TimeUtil.nowDay().equals(date)) {
            String[] strList = s.split("=");
            // The loop stops before the final element, which is the day. For example, "a=b=D"
            // splits into [a, b, D] and yields {a, b}.
            for (int i = 0; i < strList.length - 1; i++) {
                accountList.add(strList[i]);
            }
        }

        return accountList;
    }

    /**
     * Returns today's registration count, or 0 when the record is empty or from another day.
     */
    public static int getCurrentRegisterTimes(Context context) {
        String str = getLastRegisterStr(context);

        LogUtil.d("注册旧串 = " + str);

        int times = 0;

        String date = "";
        if (!TextUtils.isEmpty(str)) {
            // Assumes TimeUtil.nowDay() yields a 10-character string, since the record was built
            // by appending the count to it.
            date = str.substring(0, 10);
        }

        LogUtil.d("上次 注册 时间 = " + date);

        if (TimeUtil.nowDay().equals(date)) {
            times = Integer.parseInt(str.substring(10));
        }

        return times;
    }

    /**
     * Blanks the register record in all three stores so the next count starts at 0; the login
     * record is left as it is.
     */
    public static void resetTimes(Context context) {
        if (context == null) {
            return;
        }
        try {
            int permissionState = PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_SETTINGS");
            if (permissionState == PermissionChecker.PERMISSION_GRANTED) {
                //存储前先判断手机是否有此权限
                LogUtil.d("virtual setting");
                Settings.System.putString(context.getContentResolver(),REGISTER_KEY + context.getPackageName(), "");
            }
        } catch (Exception e) {}
        //保存在xml文件
        PreferenceUtil.putString(context, REGISTER_KEY, "");

        //开启权限后保存 sd 卡内
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            String path = SAVE_REGISTER_SDCARD_PATH + "." + MD5.getMD5String(SAVE_REGISTER_FILE_NAME + context.getPackageName());
            FileUtil.saveInfoInFile(path, "");//保存配置到 sd
            LogUtil.d("保存注册数 sd卡：");
        }

        LogUtil.d("保存注册数：");
    }

}
