/*
 * Static entry points the host application calls into the plugin. Most of them log the call and
 * then forward to the ChannelSDK singleton, read shared state from the ControlCenter singleton, or
 * stop after logging. sdkInit picks the app id and key, preferring manifest meta-data over the
 * arguments, before starting ChannelSDK. Login, pay, role reports, exit and several activity
 * lifecycle hooks then go to that same instance. registerSdkProtocol and setTtId write into
 * ControlCenter, and the getters read back its login result, account and init result.
 */
package com.gartatia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.meldelin.plugin_common_classes.callback.ZwExitCallback;
import com.meldelin.plugin_common_classes.listener.ChannelListener;
import com.meldelin.plugin_common_classes.protocol.IReportProtocol;
import com.meldelin.plugin_common_classes.protocol.ISdkProtocol;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.callback.ZwAgrementCallback;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.SDKTools;

public class SdkInner {

    /**
     * The instance returned by getInstance() is discarded. The package name is stored in a static
     * field of ControlCenter, not on the instance.
     */
    public static void setPackageName(String pkgName) {
        LogUtil.d("plugin=>setPackageName");
        ControlCenter.getInstance();
        ControlCenter.mPluginPackageName = pkgName;
    }

    /**
     * Each value is chosen on its own, so one can come from meta-data and the other from the
     * arguments. A non-empty SH_APPID or SH_APPKEY wins, and a null or empty one falls back to the
     * argument. For example, with no SH_APPID and appid "123", appId becomes "123".
     */
    public static void sdkInit(Activity activity, String appid, String appkey) {
        LogUtil.d("plugin=>sdkInit");
        String metaAppId = SDKTools.getMetaData(activity, "SH_APPID");
        String appId = !TextUtils.isEmpty(metaAppId) ? metaAppId : appid;
        String metaAppKey = SDKTools.getMetaData(activity, "SH_APPKEY");
        String appKey = !TextUtils.isEmpty(metaAppKey) ? metaAppKey : appkey;
        /**
         * 优先使用 meta-data 中的标识进行初始化
         */
        ChannelSDK.getInstance().wdInital(activity, appId, appKey);
    }

    public static void sdkLogin() {
        LogUtil.d("plugin=>sdkLogin");
        ChannelSDK.getInstance().wdLogin();
    }

    public static void setSdkListener(ChannelListener listener) {
        LogUtil.d("plugin=>setSdkListener");
        ChannelSDK.getInstance().wdSetListener(listener);
    }

    public static void sdkLogout() {
        LogUtil.d("plugin=>sdkLogout");
        ChannelSDK.getInstance().wdLogout();
    }

    /**
     * 上报角色信息
     */
    public static void sdkSubExtraData(String type, String serverID, String serverName, String roleID, String roleName, String roleLV, String payLevel, String extendstr, String roleCTime, String roleZsLevel) {
        LogUtil.d("plugin=>sdkSubExtraData");
        // All ten strings are passed unchanged, in the same order, to wdSubExtraData. Nothing is
        // checked at this layer.
        ChannelSDK.getInstance().wdSubExtraData(type, serverID, serverName, roleID,
                roleName, roleLV, payLevel, extendstr, roleCTime, roleZsLevel);
    }

    /**
     * 支付
     */
    public static void sdkPay(String price, String serverName, String serverId, String roleName, String roleID, String roleLevel,
                              String goodsName, String goodsId, String cpOrder, String extendstr, String payurl) {
        LogUtil.d("plugin=>sdkPay");
        // The price stays a string and goes to wdPay with the other arguments in the order
        // received. Nothing is parsed or checked here.
        ChannelSDK.getInstance().wdPay(price, serverName, serverId, roleName, roleID, roleLevel,
                goodsName, goodsId, cpOrder, extendstr, payurl);
    }

    public static void sdkOnApplicationCreate(Context activity) {
        // Only logs. The context is not used, so ChannelSDK gets no application-create call from
        // here.
        LogUtil.d("plugin=>sdkOnApplicationCreate");
    }

    public static void sdkonActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("plugin=>sdkonActivityResult");
        ChannelSDK.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    public static void sdkonPause() {
        LogUtil.d("plugin=>sdkonPause");
        ChannelSDK.getInstance().onActivityPause();

    }

    public static void sdkonResume() {
        LogUtil.d("plugin=>sdkonResume");
        ChannelSDK.getInstance().onActivityResume();
    }

    public static void sdkonNewIntent(Intent newInten) {
        // Of the lifecycle hooks, only activity result, pause, resume, destroy and permission
        // results reach ChannelSDK. New intent, start, stop, restart and configuration change end
        // here.
        LogUtil.d("plugin=>sdkonNewIntent");
    }

    public static void sdkonStart() {
    }

    public static void sdkonStop() {
        LogUtil.d("plugin=>sdkonStop");
    }

    public static void sdkonDestroy() {
        ChannelSDK.getInstance().onActivityDestroy();
        LogUtil.d("plugin=>sdkonDestroy");
    }

    public static void sdkonRestart() {
        LogUtil.d("plugin=>sdkonRestart");
    }

    public static void sdkonConfigurationChanged(Configuration newConfig) {
        LogUtil.d("Sdkinner sdkonConfigurationChanged");
        LogUtil.d("plugin=>sdkonConfigurationChanged");
    }

    public static void sdkExit(Activity activity, ZwExitCallback sdkExitcallback) {
        // If SH_GAME_EXD holds any non-empty value other than "false", the callback's onExitGame
        // is called directly and ChannelSDK is not asked. An empty value or "false" hands the
        // activity and callback to ChannelSDK.exit. For example, "true" calls onExitGame, while
        // "false" calls ChannelSDK.exit.
        String metaData = SDKTools.getMetaData(activity, "SH_GAME_EXD");
        if (!TextUtils.isEmpty(metaData) && !"false".equals(metaData)) {
            sdkExitcallback.onExitGame();
        } else {
            ChannelSDK.getInstance().exit(activity, sdkExitcallback);
        }
        LogUtil.d("plugin=>sdkExit");
    }

    /**
     * 6.0权限申请成功或失败的回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public static void sdkOnRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        ChannelSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.d("plugin=>sdkOnRequestPermissionsResult");
    }

    /**
     * 注册跟主程序交互的接口
     *
     * @param sdkProtocol
     */
    public static void registerSdkProtocol(ISdkProtocol sdkProtocol, IReportProtocol iReportProtocol) {
        // Both protocol objects are handed to ControlCenter together.
        ControlCenter.getInstance().registerSdkProtocol(sdkProtocol, iReportProtocol);
    }

    /**
     * 设置头条设备id
     */
    public static void setTtId(String iId, String dId, String ssId) {
        // The three ids are written onto the shared BaseInfo held by ControlCenter, so later
        // readers of getBaseInfo() see them. Values are stored as given, including null.
        ControlCenter.getInstance().getBaseInfo().ttiid = iId;
        ControlCenter.getInstance().getBaseInfo().ttdid = dId;
        ControlCenter.getInstance().getBaseInfo().ttssid = ssId;
        LogUtil.d("头条设备id= iId=" + iId + " dId=" + dId + " ssId=" + ssId);
    }

    public static void sdkOnCpLoginRsp(String s) {
        ChannelSDK.getInstance().onCpLoginRsp(s);
        LogUtil.d("plugin=>onCpLoginRsp");
    }

    public static int getTrueNameAge() {
        LogUtil.d("plugin=>getTrueNameAge");
        return ChannelSDK.getInstance().getTrueNameAge();
    }

    public static String getUid() {
        LogUtil.d("plugin=>getUid");
        // BaseInfo is fetched again on each call, so the result reflects the current login.
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        // Returns an empty string when no one is logged in.
        return baseInfo.loginResult != null ? baseInfo.loginResult.getUid() : "";
    }

    public static String getAccount() {
        LogUtil.d("plugin=>getAccount");
        // The field is read straight from ControlCenter with no fallback. getUid, by contrast,
        // maps a missing login to an empty string.
        return ControlCenter.getInstance().mAccount;
    }

    public static void showUserAgrement(Context context, ZwAgrementCallback callback) {
        LogUtil.d("plugin=>showUserAgrement");
    }

    public static String getGameUrl() {
        LogUtil.d("plugin=>getGameUrl");
        // Reads ControlCenter's init result on each call, with no caching here. It needs that init
        // result to be set first.
        return ControlCenter.getInstance().getmInitResult().getGameUrl();
    }

    public static void setChannelID(Activity appActivity, String s) {
        LogUtil.d("plugin=>setChannelID");
    }



}
