/*
 * Lists and claims gift codes for the logged-in user through the signed service API at
 * Constants.BASE_URL_ZW. Both methods build the same JSON payload from BaseInfo, InitInfo and the
 * login result (channels, device model and identifiers, SDK version, user agent, uid and
 * username), sign it under their own service name and post it with appid and androidId.
 * getGiftCodeList turns the reply's data.list array into GiftBean objects; getGiftCode adds the
 * gift id as tid and returns data.gift_code. Both read baseInfo.loginResult before the request, so
 * a login result must exist.
 */
package com.gartatia.inner.service;

import android.util.Log;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.InitInfo;
import com.gartatia.inner.bean.GiftBean;
import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.net.HttpUtility;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 礼包码服务
 */
public class GiftService extends HttpUtility {

    /**
     * 获取礼包码列表，失败时返回null
     */
    public List<GiftBean> getGiftCodeList(){
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String appKey = baseInfo.gAppKey;
        String appId = baseInfo.gAppId;
        String channel = baseInfo.gChannnel;

        String imei = baseInfo.UUID;

        //包名
        String packageName = baseInfo.packageName;

        // Any Throwable from the WebView user agent lookup falls back to the http.agent system
        // property.
        String userAgent = null;
        try {
            userAgent = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        }catch (Throwable e){
            userAgent = System.getProperty("http.agent");
        }

        // This line sits outside the try, so a null loginResult throws to the caller instead of
        // ending in a null return.
        String userId = baseInfo.loginResult.getUid();
        //客户端参数
        JSONObject dataObject = new JSONObject();
        try {
            InitInfo initInfo = InitInfo.getInstance();
            String decChannel = initInfo.getChannel_ID();
            String unDecChannel = initInfo.getLogicChannel();
            String androidVersion = initInfo.getAndroidVersion();
            String manufacturer = initInfo.getManufacturer();
            String phoneModel = initInfo.getModel();
            String oldChannel = initInfo.getU8OldChannel();
            // decryptChannel is forced to an empty string when InitInfo has none; for the other
            // keys a null value makes JSONObject.put remove the key, so they may be absent from
            // the payload.
            dataObject.put("decryptChannel", decChannel == null ? "" : decChannel);
            dataObject.put("unDecryptChannel",unDecChannel);
            dataObject.put("androidVersion",androidVersion);
            dataObject.put("manufacturer",manufacturer);
            dataObject.put("phoneModel",phoneModel);
            dataObject.put("oldChannel",oldChannel);
            dataObject.put("channel",channel);
            dataObject.put("udid",imei);
            dataObject.put("packageName",packageName);
            dataObject.put("oaid",baseInfo.oaId);
            dataObject.put("imei",baseInfo.gIMSI1);
            dataObject.put("sdkVersion",baseInfo.sdkVersion);
            dataObject.put("ua",userAgent);
            dataObject.put("uid",userId);
            // getSignString receives dataObject as filled above, together with the service name,
            // which must match the service parameter sent below.
            dataObject.put("username",baseInfo.loginResult.getUser_name());
            //获取签名
            String sign = CommonFunctionUtils.getSignString("sdk.info.getGiftCodeList",appId,appKey,dataObject);

            HttpResultData result = new HttpResultData();
            //====================================封装传给服务器的参数Begin================================
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("service", "sdk.info.getGiftCodeList");
            parameters.put("appid",appId);
            // androidId travels as a top-level parameter, outside the data object handed to
            // getSignString.
            parameters.put("androidId",baseInfo.androidId);
            parameters.put("data", dataObject.toString());
            parameters.put("sign",sign);
            //=====================================封装传给服务器的参数End=====================================

            //网络请求
            Log.i("gameSDK:", "checkUpload sign:" + sign);
            String responseText = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, parameters);
            Log.i("gameSDK:", "checkUpload:" + responseText);
            JSONObject jsonObject = new JSONObject(responseText);
            result.state = jsonObject.optJSONObject("state");
            result.data = jsonObject.optJSONObject("data");

            // Any reply with a data object counts as success, even one whose list is empty; that
            // case returns an empty list.
            if (result.data != null) {//success
                List<GiftBean> giftBeans = new ArrayList<>();
                JSONArray jsonArray = result.data.optJSONArray("list");
                // Each element becomes one GiftBean in array order; optString gives "" and optLong
                // or optInt give 0 for missing keys, so an entry without deadline gets deadline 0.
                for(int i = 0;i<jsonArray.length();i++){
                    GiftBean giftBean = new GiftBean();
                    JSONObject object = jsonArray.optJSONObject(i);
                    giftBean.setId(object.optString("id"));
                    giftBean.setContent(object.optString("game_id"));
                    giftBean.setTitle(object.optString("title"));
                    giftBean.setContent(object.optString("context"));
                    giftBean.setExchange_method(object.optString("exchange_method"));
                    giftBean.setDeadline(object.optLong("deadline"));
                    giftBean.setStatus(object.optInt("status"));
                    giftBean.setUsage_time(object.optString("usage_time"));
                    giftBean.setUser_id(object.optString("user_id"));
                    giftBean.setUser_name(object.optString("user_name"));
                    giftBeans.add(giftBean);
                }
                // Without a data object the method returns null, as it does after an exception, so
                // null means failure and an empty list means no codes.
                return giftBeans;
            }else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 领取礼包码，失败时提示服务器消息并返回空串
     */
    public String getGiftCode(String codeId){
        // The payload below repeats getGiftCodeList's fields, with tid added as the one extra key.
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String appKey = baseInfo.gAppKey;
        String appId = baseInfo.gAppId;
        String channel = baseInfo.gChannnel;

        String imei = baseInfo.UUID;

        //包名
        String packageName = baseInfo.packageName;

        String userAgent = null;
        try {
            userAgent = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        }catch (Throwable e){
            userAgent = System.getProperty("http.agent");
        }

        String userId = baseInfo.loginResult.getUid();
        //客户端参数
        JSONObject dataObject = new JSONObject();
        try {
            InitInfo initInfo = InitInfo.getInstance();
            String decChannel = initInfo.getChannel_ID();
            String unDecChannel = initInfo.getLogicChannel();
            String androidVersion = initInfo.getAndroidVersion();
            String manufacturer = initInfo.getManufacturer();
            String phoneModel = initInfo.getModel();
            String oldChannel = initInfo.getU8OldChannel();
            dataObject.put("decryptChannel", decChannel == null ? "" : decChannel);
            dataObject.put("unDecryptChannel",unDecChannel);
            dataObject.put("androidVersion",androidVersion);
            dataObject.put("manufacturer",manufacturer);
            dataObject.put("phoneModel",phoneModel);
            dataObject.put("oldChannel",oldChannel);
            dataObject.put("channel",channel);
            dataObject.put("udid",imei);
            dataObject.put("packageName",packageName);
            dataObject.put("oaid",baseInfo.oaId);
            dataObject.put("imei",baseInfo.gIMSI1);
            dataObject.put("sdkVersion",baseInfo.sdkVersion);
            dataObject.put("ua",userAgent);
            dataObject.put("uid",userId);
            // tid is put after the shared fields and before the signature line, so getSignString
            // sees the gift id as part of dataObject.
            dataObject.put("username",baseInfo.loginResult.getUser_name());
            //礼包编号
            dataObject.put("tid", codeId);
            //获取签名
            String sign = CommonFunctionUtils.getSignString("sdk.info.getGiftCode",appId,appKey,dataObject);

            HttpResultData result = new HttpResultData();
            //====================================封装传给服务器的参数Begin================================
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("service", "sdk.info.getGiftCode");
            parameters.put("appid",appId);
            parameters.put("androidId",baseInfo.androidId);
            parameters.put("data", dataObject.toString());
            parameters.put("sign",sign);
            //=====================================封装传给服务器的参数End=====================================

            //网络请求
            Log.i("gameSDK:", "checkUpload sign:" + sign);
            String responseText = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, parameters);
            Log.i("gameSDK:", "checkUpload:" + responseText);
            JSONObject jsonObject = new JSONObject(responseText);
            result.state = jsonObject.optJSONObject("state");
            result.data = jsonObject.optJSONObject("data");
            // optString returns "" when gift_code is missing, so an empty result can come from a
            // successful reply as well as a failed one.
            if (result.data != null) {//success
                return result.data.optString("gift_code");
            }else {
                // On a reply without data, the server's state.msg is shown as a short Toast on the
                // ControlCenter context.
                String msg = result.state.optString("msg");
                Toast.makeText(ControlCenter.getInstance().getmContext(),msg,Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty string is returned both after the failure Toast and after any exception caught
        // above.
        return "";
    }

}
