/*
 * Logging wrapper that writes each message under the tag gameSDK, at every level only while the
 * static DEBUG flag is true.
 */
package com.gartatia.inner.log;

import android.text.TextUtils;
import android.util.Log;

import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.CommonFunctionUtils;

public class LogUtil {
    /**
     * Logging is on by default until setDebugMode finds a SHOW_LOG value.
     */
    public static boolean DEBUG = true;

    /**
     * Needs ControlCenter's context set first; a missing or empty SHOW_LOG leaves DEBUG unchanged,
     * and parseBoolean gives false for any text other than "true" in any case.
     */
    public static void setDebugMode(){
        String show_log = CommonFunctionUtils.getMetaData(ControlCenter.getInstance().getmContext(), "SHOW_LOG");
        if (!TextUtils.isEmpty(show_log)){
            DEBUG = Boolean.parseBoolean(show_log);
        }

    }

    public static void i(String msg){
        if(DEBUG){
            Log.i("gameSDK", msg);
        }
    }

    public static void d(String msg){
        if(DEBUG){
            Log.d("gameSDK", msg);
        }
    }

    public static void v(String msg){
        if(DEBUG){
            Log.v("gameSDK", msg);
        }
    }

    public static void e(String msg){
        if(DEBUG){
            Log.e("gameSDK", msg);
        }
    }

    public static void w(String msg){
        if(DEBUG){
            Log.w("gameSDK", msg);
        }
    }
}
