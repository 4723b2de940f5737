/*
 * Fetches the SDK's game configuration from the server and keeps it on the ControlCenter
 * singleton. getSdkConfig builds a JSON payload of channel, package name, SDK version, user agent
 * and game sub id, signs it under the service name sdk.game.config, and posts it with the app id
 * to Constants.BASE_URL_ZW. From the reply's data object it sets the user-agree, public-account
 * display and registration-upload flags and rebuilds the shared menu list. getChannelId supplies
 * the channel, preferring HumeSDK when the juliang_appid meta-data is set.
 */
package com.gartatia.inner.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.bytedance.hume.readapk.HumeSDK;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.bean.MenuBean;
import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.net.HttpUtility;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.SDKTools;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK配置服务
 */
public class ConfigService extends HttpUtility {

    /**
     * 向服务器请求sdk的配置信息
     */
    public void getSdkConfig(String appid, String appkey) {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String imei = baseInfo.UUID;
        //渠道号
        String channel = getChannelId(ControlCenter.getInstance().getmContext());

        //包名
        String packageName = ControlCenter.getInstance().getmContext().getPackageName();
        // Any Throwable from the WebView user agent lookup falls back to the http.agent system
        // property, so the payload still carries a ua value.
        String defaultUserAgent = null;
        try {
            defaultUserAgent = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        }catch (Throwable e){
            defaultUserAgent = System.getProperty("http.agent");
        }
        //客户端参数
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("channel", channel);
            dataObject.put("packageName", packageName);
            dataObject.put("sdkVersion", baseInfo.sdkVersion);
            dataObject.put("ua", defaultUserAgent);
            // getSignString receives dataObject as it stands at that point, so every data field
            // must be put before the signature line below.
            dataObject.put("game_sub_id", ControlCenter.getInstance().game_sub_id);
            //获取签名
            String sign = CommonFunctionUtils.getSignString("sdk.game.config",appid,appkey,dataObject);

            HttpResultData result = new HttpResultData();
            //====================================封装传给服务器的参数Begin================================
            Map<String, String> parameters = new HashMap<String, String>();
            // The service name here must be the same string passed to getSignString; data travels
            // as the JSON text and sign sits beside it.
            parameters.put("service", "sdk.game.config");
            parameters.put("appid", appid);
            parameters.put("data", dataObject.toString());
            parameters.put("sign",sign);
            //=====================================封装传给服务器的参数End=====================================

            //网络请求
            String responseText = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, parameters);
            // A reply that is not valid JSON throws into the catch below, leaving ControlCenter's
            // flags and menu list exactly as they were.
            JSONObject jsonObject = new JSONObject(responseText);
            result.data = jsonObject.optJSONObject("data");

            if(result.data != null) {
                // optInt yields 0 for a missing or non-numeric key, so a reply without user_agree
                // resets the stored state to 0.
                ControlCenter.getInstance().mUserAgreeState = result.data.optInt("user_agree");

                // 显示公众号
                ControlCenter.getInstance().mGzhDisplay = result.data.optInt("display_wx_public");
                ControlCenter.getInstance().mRegUpload = result.data.optInt("reg_sdk_upload");//上报

                // 面板配置 菜单
                JSONArray panelArr = result.data.optJSONArray("panel_config");

                // The old menu list is cleared only when a non-empty panel_config arrives; a
                // missing or empty array keeps the previous menu.
                if (panelArr != null && panelArr.length() > 0) {//长度不为0
                    ControlCenter.getInstance().mMenuBeanList.clear();
                    // Beans are added in array order; pc_order is stored on each bean but not used
                    // to sort here.
                    for (int i = 0; i < panelArr.length(); i++) {//解析菜单配置
                        JSONObject object = panelArr.getJSONObject(i);
                        MenuBean bean = new MenuBean();
                        bean.setPc_type(object.optInt("pc_type"));
                        bean.setPc_show(object.optInt("pc_show"));
                        bean.setPc_order(object.optInt("pc_order"));
                        bean.setPc_btn(object.optString("pc_btn"));
                        bean.setPc_icon(object.optString("pc_icon"));
                        bean.setPc_text(object.optString("pc_text"));
                        // 列表内容
                        ControlCenter.getInstance().mMenuBeanList.add(bean);
                    }
                }

            }

        } catch (Exception e) {
            // Errors are only printed and the method returns nothing, so a failed fetch shows only
            // as unchanged shared state.
            e.printStackTrace();

        }
    }

    /**
     * 获取渠道：配置了巨量appid时优先取头条渠道，否则读取逻辑渠道
     */
    public static String getChannelId(Context context){
        String channelId = "";
        String appid = SDKTools.getMetaData(context, "juliang_appid");
        if(!TextUtils.isEmpty(appid)){
            channelId = HumeSDK.getChannel(context);
            Log.d("gameSdk", "头条channel config =" + channelId + " version=" + HumeSDK.getVersion());
        }
        // Example: with juliang_appid set and HumeSDK returning "a1", "a1" is returned; if the
        // meta-data is absent or HumeSDK yields null or "", the channel comes from getLogicChannel
        // with the prefix u8channel_.
        if(!TextUtils.isEmpty(channelId)){
            return channelId;
        }else{
            return CommonFunctionUtils.getLogicChannel(context, "u8channel_");
        }
    }

}
