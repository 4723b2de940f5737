/*
 * Reads values from the app's own manifest meta-data through PackageManager with GET_META_DATA.
 * Each getter looks the app up afresh, then reads the key from the meta-data Bundle. The getters
 * differ in the type they return and in the fallback used when the package lookup fails, the
 * Bundle is null or the key is absent.
 */
package com.gartatia.inner.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.gartatia.inner.log.LogUtil;

public class XmlTools {
	
	/**
	 * 根据Key获取配置表的值
	 */
	public static String getXmlTagWithKey(Context context,String key){
		// Stays "" when the key is absent, its value is null or the package lookup fails.
		String result="";
		try {
			
			ApplicationInfo appInfo = context.getPackageManager()  
			       .getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);  
			// toString turns non-string meta-data into text, so a manifest value of 3, stored as
			// an int, comes back as "3".
			if(appInfo.metaData != null && appInfo.metaData.get(key) != null)
			result = appInfo.metaData.get(key).toString();
			
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		} 
		LogUtil.d("getXmlTagWithKey "+result);
		return result;
	}

	/**
	 * Manifest meta-data key names for use with these getters.
	 */
	public static final class XMLConstants {
        public static final String ZW_REGISTER_MODE = "zw_register_mode";
    }
    /**
     * Returns false on a failed lookup or null Bundle. Bundle.getBoolean also yields false when
     * the key is missing or holds a non-boolean, so false cannot tell "absent" from "set to
     * false".
     */
    public static Boolean getBooleanMetaData(Context context, String key) {
        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (NameNotFoundException e) {
            LogUtil.e("sdkinfo getMetaData catch exception, error message:"
                    + e.getMessage());
            e.printStackTrace();
            return false;
        }

        if (appInfo.metaData != null) {
            return appInfo.metaData.getBoolean(key);
        } else {
            LogUtil.w("sdkinfo metaData is null");
            return false;
        }
    }
    /**
     * Bundle.getInt returns defaultVal when the key is missing or not an int. For example,
     * android:value="5" is stored as an int and gives 5, while a non-numeric string gives
     * defaultVal.
     */
    public static int getIntMetaData(Context context, String key, int defaultVal) {
        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (NameNotFoundException e) {
            LogUtil.e("sdkinfo getMetaData catch exception, error message:"
                    + e.getMessage());
            e.printStackTrace();
            return defaultVal;
        }

        if (appInfo.metaData != null) {
            return appInfo.metaData.getInt(key, defaultVal);
        } else {
            LogUtil.w("sdkinfo metaData is null");
            return defaultVal;
        }
    }
}
