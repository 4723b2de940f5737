package com.gartatia.inner.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;
import com.meldelin.plugin_common_classes.callback.ZwExitCallback;
import com.meldelin.plugin_common_classes.listener.ChannelListener;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.ui.activity.ZWExitActivity;

/**
 * Thin facade for the host: every call is forwarded unchanged to the ControlCenter singleton, so
 * this class holds no state except the exit callback.
 */
public class Commplatform {

    /**
     * Null until exit() is first called. Each later call replaces it, so only the most recent exit
     * callback is kept.
     */
    public ZwExitCallback mZwExitCallback;

    /**
     * 在主线程执行
     *
     * @param runnable
     */
    public void wdRunOnMainThread(final Runnable runnable) {
        ControlCenter.getInstance().runOnMainThread(runnable);
    }

    /**
     * SDK初始化函数
     *
     * @param context 调用的应用上下文
     * @param appId   app的id
     * @param appKey  app的key
     */
    public void wdInital(Context context, String appId, String appKey) {
        ControlCenter.getInstance().inital(context, appId, appKey);
    }

    /**
     * 设置渠道接口，此方法应该尽早调用，否则可能回调不到。
     *
     * @param channelListener
     */
    public void wdSetListener(ChannelListener channelListener) {
        ControlCenter.getInstance().setListener(channelListener);
    }

    /**
     * SDK登录函数
     */
    public void wdLogin() {
        ControlCenter.getInstance().login();
    }

    /**
     * SDK注销函数
     */
    public void wdLogout() {
        ControlCenter.getInstance().logout();
    }

    /**
     * SDK进入游戏上报函数
     *
     * @param strDataType 数据记录类型 用于区分数据记录时间点
     * @param strSeverID  游戏区服 id
     * @param strSeverName 游戏区服名称
     * @param strRoleID　角色id
     * @param StrRoleName　角色名称
     * @param StrRoleLevel　角色等级
     * @param strPower　付费等级
     * @param extendstr　扩展字段可以不填写
     * @param strCreateDate 角色创建时间
     * @param roleZhuang      角色转生等级
     */
    public void wdSubExtraData(String strDataType, String strSeverID, String strSeverName, String strRoleID, String StrRoleName, String StrRoleLevel,
                               String strPower, String extendstr, String strCreateDate, String roleZhuang) {
        ControlCenter.getInstance().enterGame(strDataType, strSeverID, strSeverName, strRoleID, StrRoleName, StrRoleLevel, strPower, extendstr, strCreateDate, roleZhuang);
    }

    /**
     * SDK支付函数
     *
     * @param price
     * @param strSeverName
     * @param strSeverID
     * @param StrRoleName
     * @param strRoleID
     * @param StrRoleLevel
     * @param StrProductName
     * @param StrProductID
     * @param ZwAppOrderID
     * @param extendstr
     * @param payurl
     */
    public void wdPay(String price, String strSeverName, String strSeverID, String StrRoleName, String strRoleID, String StrRoleLevel,
                      String StrProductName, String StrProductID, String ZwAppOrderID, String extendstr, String payurl) {
        ControlCenter.getInstance().pay(price, strSeverName, strSeverID, StrRoleName, strRoleID, StrRoleLevel,
                StrProductName, StrProductID, ZwAppOrderID, extendstr, payurl);
    }

    /**
     * 显示、隐藏悬浮窗
     *
     * @param value 1 显示悬浮窗，2 隐藏悬浮窗，3 隐藏到边缘模式
     */
    public void wdSetFloatMenu(int value) {
        // Any value other than 1, 2 or 3 is silently ignored and leaves the menu as it is.
        switch (value) {
            case 1:
                ControlCenter.getInstance().showMenu();
                break;
            case 2:
                ControlCenter.getInstance().hideMenu();
                break;
            case 3:
                ControlCenter.getInstance().normalizeMenu();
                break;
        }
    }

    /**
     * 查看实名制
     */
    public void wdIDVerification() {
        ControlCenter.getInstance().IDVerification();
    }

    public void onActivityResume() {
        ControlCenter.getInstance().onActivityResume();
    }

    public void onActivityPause() {
        ControlCenter.getInstance().onActivityPause();
    }

    /**
     * 对应宿主的onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ControlCenter.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onActivityDestroy() {
        ControlCenter.getInstance().onActivityDestroy();
    }

    public void exit(final Activity activity, final ZwExitCallback callback) {
        // Stored before the exit screen is launched, so the callback is already in place when that
        // screen starts.
        mZwExitCallback = callback;
        LogUtil.d("退出");
        //跳转到插件的退出页面
        DLIntent proxyIntent = new DLIntent(ControlCenter.mPluginPackageName, ZWExitActivity.class);
        // The extras are deliberately empty; the screen gets no arguments through the intent.
        proxyIntent.putExtras(new Bundle());
        // This launches from ControlCenter's stored context, not from the activity passed in.
        DLPluginManager.getInstance(ControlCenter.getInstance().getmContext()).startPluginActivity(ControlCenter.getInstance().getmContext(), proxyIntent);
    }

    /**
     * 对应宿主的onRequestPermissionsResult
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ControlCenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Passes the host's login response string on to ControlCenter as is.
     */
    public void onCpLoginRsp(String loginRsp) {
        ControlCenter.getInstance().onCpLoginRsp(loginRsp);
    }

    public int getTrueNameAge() {
        return ControlCenter.getInstance().getTrueNameAge();
    }
}
