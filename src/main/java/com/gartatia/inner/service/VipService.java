/*
 * Fetches VIP details for the logged-in player from login, device and role data held in the shared
 * BaseInfo and in InitInfo. getCustomerQq builds a JSON payload, signs it with the app id and key,
 * posts it through HttpConnectionUtil and returns the contact only when the server marks it
 * visible. getVipStatus posts plain form fields through BHttpUtil and returns the status number,
 * with 0 as the fallback. Both need role data in BaseInfo.extraData and return early without a
 * request until it is present.
 */
package com.gartatia.inner.service;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ExtraData;
import com.gartatia.inner.base.InitInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.BHttpUtil;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VipService {
    /**
     * 获取VIP客服
     */
    public String getCustomerQq() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

        String sAppkey = baseInfo.gAppKey;
        String sAppId = baseInfo.gAppId;
        String channel = baseInfo.gChannnel;
        String udid = baseInfo.UUID;
        String packageName = baseInfo.packageName;

        String ua = null;
        try {
            // Any Throwable from the WebView user-agent lookup falls back to the http.agent system
            // property.
            ua = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        } catch (Throwable e) {
            ua = System.getProperty("http.agent");
        }

        // loginResult is read outside the try, so a null login throws to the caller rather than
        // reaching the catch.
        String uid = baseInfo.loginResult.getUid();

        JSONObject jsonObject = new JSONObject();
        try {
            InitInfo initInfo = InitInfo.getInstance();
            String channel_id = initInfo.getChannel_ID();
            // A null channel id becomes an empty string, while org.json's put with a null value
            // removes the key, so other null fields are simply left out of the payload.
            String decryptChannel = channel_id == null ? "" : channel_id;
            //解密渠道参数名
            String unDecryptChannel = initInfo.getLogicChannel();
            //安卓版本
            String androidVer = initInfo.getAndroidVersion();
            //手机制造商
            String manufacturer = initInfo.getManufacturer();
            //手机型号
            String model = initInfo.getModel();
            String oldChannel = initInfo.getU8OldChannel();

            jsonObject.put("decryptChannel", decryptChannel);
            jsonObject.put("unDecryptChannel", unDecryptChannel);
            jsonObject.put("androidVersion", androidVer);
            jsonObject.put("manufacturer", manufacturer);
            jsonObject.put("phoneModel", model);
            jsonObject.put("oldChannel", oldChannel);

            jsonObject.put("channel", channel);
            jsonObject.put("udid", udid);
            jsonObject.put("packageName", packageName);

            jsonObject.put("oaid", baseInfo.oaId);
            jsonObject.put("imei", baseInfo.gIMSI1);
            jsonObject.put("sdkVersion", baseInfo.sdkVersion);

            jsonObject.put("ua", ua);
            jsonObject.put("uid", uid);

            jsonObject.put("username", baseInfo.loginResult.getUser_name());
            ExtraData extraData = ControlCenter.getInstance().getBaseInfo().extraData;

            // A server id of "0" counts as no role chosen, and the null test comes first so
            // getServerID is only called on an object; without role data the method returns null,
            // unlike the empty string returned for other failures.
            if (extraData != null && !extraData.getServerID().equals("0")) {
                jsonObject.put("roleID", extraData.getRoleID());
                jsonObject.put("serverId", extraData.getServerID());

                jsonObject.put("roleName", extraData.getRoleName());
            } else {
                LogUtil.d("sdk.vip.vipCustomerQQ 没有角色信息");
                return null;
            }
            // Signed once every field is in place; the same JSON string is sent as data, so the
            // two match.
            String sign = CommonFunctionUtils.getSignString("sdk.vip.vipCustomerQQ", sAppId, sAppkey, jsonObject);

            HttpResultData results = new HttpResultData();

            Map<String, String> params = new HashMap<>();

            //接口名
            params.put("service", "sdk.vip.vipCustomerQQ");
            //网络请求中助网SDK分配的游戏APPID
            params.put("appid", sAppId);
            //设备eid
            params.put("androidId", baseInfo.androidId);
            //请求数据(json格式)
            params.put("data", jsonObject.toString());
            //签名
            params.put("sign", sign);

            Log.i("gameSDK:", "checkUpload sign:" + sign);
            //发送POST请求
            String result = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, params);
            Log.i("gameSDK:", "checkUpload:" + result);
            JSONObject jsonResult = new JSONObject(result);
            results.state = jsonResult.optJSONObject("state");
            results.data = jsonResult.optJSONObject("data");

            // The contact is returned only when data.show equals 1; otherwise, and after any
            // exception, the empty string comes back.
            if (results.data != null) {
                int show = results.data.optInt("show");
                String qq = results.data.optString("qq");
                if (show == 1) {
                    return qq;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取VIP状态
     */
    public int getVipStatus() {
        // 0 is the answer for missing role data, failed requests and replies that are not a
        // success.
        int resultStatus = 0;

        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String sAppId = baseInfo.gAppId;
        String userName = baseInfo.loginResult.getUser_name();
        String uid = baseInfo.loginResult.getUid();
        String sid = baseInfo.loginResult.getSid();

        String serverId = "";
        String roleName = "";
        String roleId = "";

        ExtraData extraData = baseInfo.extraData;
        if (extraData != null) {
            serverId = baseInfo.extraData.getServerID();
            roleName = baseInfo.extraData.getRoleName();
            roleId = baseInfo.extraData.getRoleID();
        }
        // All three role fields must be non-empty, and TextUtils.isEmpty also treats null as
        // empty, so a null getter result returns 0 without any request.
        if (TextUtils.isEmpty(serverId) || TextUtils.isEmpty(roleId) || TextUtils.isEmpty(roleName)) {
            return resultStatus;
        }
        Map<String, String> params = new HashMap<>();

        try {
            params.put("gameId", sAppId);
            params.put("userName", userName);
            params.put("uid", uid);
            params.put("sid", sid);
            params.put("serverId", serverId);
            params.put("roleName", roleName);
            params.put("roleId", roleId);
            HttpResultData results = new HttpResultData();

            String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/activity/vip_condition/getVipStatus", params);
            JSONObject jsonObject = new JSONObject(result);
            results.state = jsonObject.optJSONObject("state");
            results.data = jsonObject.optJSONObject("data");
            Log.i("gameSDK:", "getVipStatus:" + result);

            JSONObject stateJson = jsonObject.optJSONObject("state");
            // A missing state object or code throws here and ends in the catch, which yields 0.
            int status = stateJson.getInt("code");
            if (status == 1 && results.data != null) {
                // Success needs code 1 and a data object; a missing status inside data defaults to
                // 0.
                resultStatus = results.data.optInt("status", 0);
                return resultStatus;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultStatus;

    }
}
