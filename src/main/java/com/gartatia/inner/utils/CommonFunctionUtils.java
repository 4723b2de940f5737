/*
 * Static helpers in several groups: device and package details, a channel read from the APK's
 * entries, MD5 request signatures, random account and password generation, and SharedPreferences
 * wrappers. The saved-login list is one JSON array of {"u","p"} objects under LOGIN_LIST_KEY.
 * get_loginList reads it into a new list. update_loginList and delete_loginList change the
 * caller's list in place and then rewrite the whole stored array, so the order of that list is the
 * saved order, with the latest account last.
 */
package com.gartatia.inner.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.gartatia.inner.base.LoginInfo;
import com.gartatia.inner.download.ApkUtil;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CommonFunctionUtils {

    // 保存的账号列表在SharedPreferences中的key
    private static final String LOGIN_LIST_KEY = "zw_login_list";

    /**
     * Letters come first (indexes 0–25); getRandomAccount relies on this order to make its first
     * character a letter.
     */
    private static final String ACCOUNT_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * One shared java.util.Random; its methods are safe to call from several threads.
     */
    private static final Random RANDOM = new Random();

    /**
     * 读取manifest中的meta-data，没有时返回""
     */
    public static String getMetaData(Context context, String key) {
        return XmlTools.getXmlTagWithKey(context, key);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Settings.Secure.ANDROID_ID，取不到时返回""
     */
    public static String getAndroidID(Context context) {
        // Starts as "" so both a null id and an exception give "".
        String androidId = "";
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null) {
                androidId = id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * 逻辑渠道：打包时写在APK的META-INF下、名字以prefix开头的文件，渠道号是名字的剩余部分。
     * 没有时返回""
     */
    public static String getLogicChannel(Context context, String prefix) {
        String channel = "";
        // E.g. prefix "ch_" with an entry "META-INF/ch_1001" gives "1001". The first matching
        // entry in the zip's order wins, and an entry named exactly the prefix gives "".
        String start = "META-INF/" + prefix;
        ZipFile zipFile = null;
        try {
            // sourceDir is the path of the installed APK, opened here as a zip.
            zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(start)) {
                    channel = name.substring(start.length());
                    break;
                }
            }
        } catch (Exception e) {
            LogUtil.d("getLogicChannel: " + e.getMessage());
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return channel;
    }

    /**
     * 签名 = MD5(service + appId + data + appKey)，data为发送的JSON文本
     */
    public static String getSignString(String service, String appId, String appKey, JSONObject data) {
        // The signature covers data's exact toString() text, so the JSONObject must not change
        // between signing and sending. E.g. service "a", appId "1", data {"x":1} and key "k" hash
        // the string a1{"x":1}k.
        return MD5.getMD5String(service + appId + data.toString() + appKey);
    }

    /**
     * 网页请求的签名 = MD5(type + uname + sid + appKey)
     */
    public static String getSignFloat(String type, String uname, String sid) {
        // The app key comes from the current BaseInfo; a null argument is concatenated as "null".
        return MD5.getMD5String(type + uname + sid + ControlCenter.getInstance().getBaseInfo().gAppKey);
    }

    public static String getRandomAccount() {
        return getRandomAccount(10);
    }

    /**
     * 随机账号：字母开头，由小写字母和数字组成
     */
    public static String getRandomAccount(int length) {
        StringBuilder sb = new StringBuilder();
        // nextInt(26) only picks letters, e.g. length 10 gives one letter then nine of 36
        // characters. A length below 1 still returns one letter.
        sb.append(ACCOUNT_CHARS.charAt(RANDOM.nextInt(26)));
        for (int i = 1; i < length; i++) {
            sb.append(ACCOUNT_CHARS.charAt(RANDOM.nextInt(ACCOUNT_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 随机密码：8位小写字母和数字
     */
    public static String getRandomPassword() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Eight picks from all 36 letters and digits.
            sb.append(ACCOUNT_CHARS.charAt(RANDOM.nextInt(ACCOUNT_CHARS.length())));
        }
        return sb.toString();
    }

    public static boolean isWXAppInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // becomes false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void install(File file, Context context) {
        ApkUtil.install(context, file);
    }

    public static void setSharePreferences(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PreferenceUtil.getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setSharePreferences(Context context, String key, boolean value) {
        PreferenceUtil.getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void setSharePreferences(Context context, String key, int value) {
        PreferenceUtil.getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getStringKeyForValue(Context context, String key) {
        // Missing keys read as "", false (unless defValue is given) and 0.
        return PreferenceUtil.getPreferences(context).getString(key, "");
    }

    public static boolean getStringKeyForBoolValue(Context context, String key) {
        return getStringKeyForBoolValue(context, key, false);
    }

    public static boolean getStringKeyForBoolValue(Context context, String key, boolean defValue) {
        return PreferenceUtil.getPreferences(context).getBoolean(key, defValue);
    }

    public static int getIntKeyForValue(Context context, String key) {
        return PreferenceUtil.getPreferences(context).getInt(key, 0);
    }

    /**
     * 读取保存的账号列表，最近登录的在最后
     */
    public static List<LoginInfo> get_loginList(Context context) {
        List<LoginInfo> list = new ArrayList<LoginInfo>();
        String str = getStringKeyForValue(context, LOGIN_LIST_KEY);
        // Nothing saved yet gives an empty list.
        if (str.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // A missing "u" or "p" becomes "".
                list.add(new LoginInfo(object.optString("u"), object.optString("p")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 保存账号：替换同名的账号并放到最后（最近登录），然后保存列表
     */
    public static void update_loginList(Context context, List<LoginInfo> list, String user, String pwd) {
        // Removing every entry with the same name and then appending moves the account to the end
        // without duplicates, e.g. [a,b,c] updated with b becomes [a,c,b].
        removeUser(list, user);
        list.add(new LoginInfo(user, pwd));
        save_loginList(context, list);
    }

    /**
     * 删除账号，然后保存列表
     */
    public static void delete_loginList(Context context, List<LoginInfo> list, String user) {
        removeUser(list, user);
        save_loginList(context, list);
    }

    private static void removeUser(List<LoginInfo> list, String user) {
        // Iterator.remove allows deleting during the loop without ConcurrentModificationException
        // and removes every match, not only the first.
        Iterator<LoginInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            LoginInfo info = iterator.next();
            if (info.getU().equals(user)) {
                iterator.remove();
            }
        }
    }

    private static void save_loginList(Context context, List<LoginInfo> list) {
        // The stored value is rebuilt from the full list on every save, replacing the old array.
        JSONArray array = new JSONArray();
        try {
            for (LoginInfo info : list) {
                JSONObject object = new JSONObject();
                object.put("u", info.getU());
                object.put("p", info.getP());
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setSharePreferences(context, LOGIN_LIST_KEY, array.toString());
    }
}
