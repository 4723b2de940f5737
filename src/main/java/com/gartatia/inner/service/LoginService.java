/*
 * Sends the SDK's account and game-service requests: configuration at startup, password or
 * mobile-code login, registration, password reset, phone binding, identity and reward checks,
 * customer-service lookup, VIP queries and payment upload. Each method reads device and session
 * fields from the shared BaseInfo held by ControlCenter and posts a String parameter map through
 * BHttpUtil or HttpConnectionUtil. It parses the JSON reply into an HttpResultData state/data pair
 * and returns that holder, a value from it, or a fallback when something throws. The password and
 * phone calls delegate to inherited HttpUtility helpers. Methods that read baseInfo.loginResult
 * dereference it directly, so it must be set before they run.
 */
package com.gartatia.inner.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.meldelin.plugin_common_classes.InitResult;
import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ExtraData;
import com.gartatia.inner.base.InitInfo;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.net.HttpUtility;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.BHttpUtil;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;
import com.gartatia.inner.utils.MD5;
import com.gartatia.inner.utils.EmulatorUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Has no fields of its own, so every call reads current values from ControlCenter; the login,
 * auth-code, binding and reset wrappers rely on helpers inherited from HttpUtility.
 */
public class LoginService extends HttpUtility {

    /**
     * Fetches game configuration with no request parameters. Only when state.code is 1 and data is
     * present does it fill a new InitResult and publish it through ControlCenter. Any exception,
     * such as a network error, malformed JSON or a missing state object, is printed and swallowed,
     * leaving ControlCenter's InitResult unchanged.
     */
    public void init() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();

        try {
            HttpResultData httpResultData = new HttpResultData();
            String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/game/init", null);
            JSONObject jsonObject = new JSONObject(result);
            httpResultData.state = jsonObject.optJSONObject("state");
            httpResultData.data = jsonObject.optJSONObject("data");
            LogUtil.i("gameSDK init:" + result);
            // optJSONObject returns null for a missing state, so that case and a missing or
            // non-numeric code both throw here and end in the catch rather than being treated as
            // failure codes.
            if (jsonObject.optJSONObject("state").getInt("code") == 1){
                if (httpResultData.data != null) {
                    InitResult initResult = new InitResult();
                    initResult.setServiceurl(httpResultData.data.optString("serviceurl"));
                    initResult.setOfficial_url(httpResultData.data.optString("official_url"));
                    initResult.setReg_agree_url(httpResultData.data.optString("reg_agree_url"));
                    initResult.setPrivacy_url(httpResultData.data.optString("privacy_url"));
                    initResult.setGameUrl(httpResultData.data.optString("gameUrl"));
                    // Missing keys do not throw: optInt yields 0 and optString yields an empty
                    // string, so a sparse reply still produces an InitResult with default values.
                    initResult.setGift_comment_open_ts(httpResultData.data.optInt("gift_comment_open_ts"));
                    initResult.setXieyistate(httpResultData.data.optString("xieyistate"));
                    initResult.setReward_report(httpResultData.data.optInt("reward_report"));
                    initResult.setGift_state(httpResultData.data.optInt("gift_state"));
                    initResult.setPurseState(httpResultData.data.optString("purseState"));
                    initResult.setMobile_login(httpResultData.data.optInt("mobile_login"));
                    initResult.setUser_login(httpResultData.data.optInt("user_login"));
                    initResult.setUser_reg(httpResultData.data.optInt("user_reg"));
                    initResult.setHeader_title(httpResultData.data.optString("header_title"));
                    initResult.setReg_default(httpResultData.data.optInt("reg_default"));

                    // The channel is read before the InitResult is stored. A reply without
                    // sdkchannel, or without its account string, therefore throws into the catch,
                    // and no InitResult is published even though the other fields were parsed.
                    JSONObject sdkChannel = httpResultData.data.optJSONObject("sdkchannel");
                    baseInfo.platformChannel = sdkChannel.getString("account");
                    LogUtil.d("channel platform = " + ControlCenter.getInstance().getBaseInfo().platformChannel);
                    ControlCenter.getInstance().setmInitResult(initResult);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the inherited accountLogin with the service name "sdk.user.login", the
     * BASE_URL_ZW address and three empty strings. It returns null if that call throws; otherwise
     * it returns whatever accountLogin returned.
     */
    public HttpResultData login(String userName, String password) {
        HttpResultData httpResultData = null;
        try {
            httpResultData = accountLogin(userName, password, "sdk.user.login", Constants.BASE_URL_ZW, "", "", "");
            LogUtil.e("login:" + httpResultData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpResultData;
    }

    /**
     * Posts a login by mobile number and verification code. It returns null if anything before the
     * inner try throws. Once the inner try is reached, it always returns the same holder, which
     * may have only state set or nothing set if the request or parsing fails.
     */
    public HttpResultData loginMobile(Context context, String mobile, String code, boolean mobileFlag) {
        try {
            HttpResultData httpResultData = new HttpResultData();
            BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
            String channel = baseInfo.gChannnel;
            String gAppKey = baseInfo.gAppKey;
            String gAppId = baseInfo.gAppId;
            String uuid = baseInfo.UUID;
            String gSessionID = baseInfo.gSessionId;
            String packagesName = baseInfo.packageName;

            String u = mobile;
            String ua = null;
            try {
                // The user-agent lookup uses ControlCenter's context, not the context parameter;
                // that parameter is only used to read the stored check code below.
                ua = WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
            } catch (Throwable e) {//If any throwable, fall back to the legacy agent.
                ua = System.getProperty("http.agent");
            }
            String androidVersion = InitInfo.getInstance().getAndroidVersion();
            // The static emulator flag is sent as the string "1" or "0".
            int is_emulator = EmulatorUtils.isEmulator ? 1 : 0;
            String ttdid = baseInfo.ttdid;
            String ttiid = baseInfo.ttiid;
            String ttssid = baseInfo.ttssid;

            // Reads a value stored under the key "phone_check_code". Its presence decides which
            // verification field the request carries.
            String phoneCheckCode = CommonFunctionUtils.getStringKeyForValue(context, "phone_check_code");

            Map<String, String> params = new HashMap<String, String>();

            // Failures from here on still hand back the (partly filled) result object
            try {
                params.put("mobile", u);
                params.put("sid", gSessionID);
                params.put("imei1", baseInfo.gIMSI1);
                params.put("imei2", baseInfo.gIMSI2);
                params.put("packageName", packagesName);
                params.put("sdkVersion", baseInfo.sdkVersion);
                params.put("ua", ua);
                params.put("androidVersion", androidVersion);
                params.put("ttdid", ttdid);
                params.put("ttiid", ttiid);
                params.put("ttssid", ttssid);
                params.put("is_emulator", is_emulator+"");
                params.put("codetype", "login");
                // TextUtils.isEmpty treats null and "" alike. When a stored check code exists, it
                // is sent as "checkcode" and the caller's code is not sent at all. Only when no
                // check code is stored does "code" carry the typed code.
                if (!TextUtils.isEmpty(phoneCheckCode)) {
                    params.put("checkcode", phoneCheckCode);
                } else {
                    params.put("code", code);
                }

                String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/user/mobilelogin", params);
                LogUtil.i("getResult============: " + result);

                JSONObject jsonObject = new JSONObject(result);

                httpResultData.state = jsonObject.optJSONObject("state");

                // A code other than 1 sets data to an empty JSONObject, so optString or optInt
                // calls on it return defaults instead of failing on null. On success data is the
                // reply's data object, which can still be null if the server omitted it.
                if (jsonObject.optJSONObject("state").getInt("code") == 1){
                    httpResultData.data = jsonObject.optJSONObject("data");
                }else {
                    httpResultData.data = new JSONObject("{}");
                }
                return httpResultData;
            } catch (Exception e) {
                e.printStackTrace();
                return httpResultData;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps fastRegister. fastRegister catches request failures itself, so this catch only sees
     * exceptions from the steps before that inner try, such as reading BaseInfo or hashing; in
     * that case the result is null.
     */
    public HttpResultData register(String userName, String password) {
        HttpResultData httpResultData = null;
        try {
            httpResultData = fastRegister(userName, password);
            LogUtil.e("register:" + httpResultData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpResultData;
    }

    /**
     * Builds and posts the registration request. The raw password is only passed to
     * MD5.getMD5String, and that hash is what goes out as "passwd". The returned holder is never
     * null once this method starts; on a failed request its state and data are simply left unset.
     */
    private HttpResultData fastRegister(String userName, String passWord) {
        HttpResultData httpResultData = null;
        httpResultData = new HttpResultData();
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String channel = baseInfo.gChannnel;
        String gAppKey = baseInfo.gAppKey;
        String gAppId = baseInfo.gAppId;
        String uuid = baseInfo.UUID;
        String gSessionID = baseInfo.gSessionId;
        String psd = MD5.getMD5String(passWord);
        String packagesName = baseInfo.packageName;

        String ua = null;
        try {
            ua =  WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        } catch (Throwable e) {//If any throwable, fall back to the legacy agent.
            ua = System.getProperty("http.agent");
        }
        String androidVersion = InitInfo.getInstance().getAndroidVersion();
        int is_emulator = EmulatorUtils.isEmulator ? 1 : 0;
        String ttdid = baseInfo.ttdid;
        String ttiid = baseInfo.ttiid;
        String ttssid = baseInfo.ttssid;

        // A null or empty userName falls back to the name held in baseInfo.login. For example,
        // register("", pwd) registers under that stored name.
        String u = userName == null || TextUtils.isEmpty(userName) ? baseInfo.login.getU() : userName;

        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("username", u);
            params.put("passwd", psd);
            params.put("channel", channel);
            params.put("sid", gSessionID);
            params.put("imei1", baseInfo.gIMSI1);
            params.put("imei2", baseInfo.gIMSI2);
            params.put("packageName", packagesName);
            params.put("androidVersion", androidVersion);
            params.put("ttdid", ttdid);
            params.put("ttiid", ttiid);
            params.put("ttssid", ttssid);
            params.put("is_emulator", is_emulator+"");
            InitInfo initInfo = InitInfo.getInstance();
            String decryptChannel = initInfo.getChannel_ID();
            String unDecryptChannel = initInfo.getLogicChannel();
            String manufacturer = initInfo.getManufacturer();
            String phoneModel = initInfo.getModel();
            String oldChannel = initInfo.getU8OldChannel();
            // Only decryptChannel is replaced by "" when null. The other InitInfo values are put
            // as they are, and HashMap accepts null values.
            params.put("decryptChannel", decryptChannel == null ? "":decryptChannel);
            params.put("unDecryptChannel", unDecryptChannel);
            params.put("manufacturer", manufacturer);
            params.put("phoneModel", phoneModel);
            params.put("oldChannel", oldChannel);

            // Log the request without the password hash
            Map<String, String> logParams = new HashMap<String, String>(params);
            // The log map is a copy, so removing passwd here leaves the outgoing params untouched.
            logParams.remove("passwd");
            LogUtil.i(logParams.toString());

            String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/user/reg", params);
            LogUtil.i("getResult============: " + result);

            JSONObject jsonObject = new JSONObject(result);

            httpResultData.state = jsonObject.optJSONObject("state");

            // Same result shaping as loginMobile: the reply's data object only for code 1,
            // otherwise an empty JSONObject.
            if (jsonObject.optJSONObject("state").getInt("code") == 1){
                httpResultData.data = jsonObject.optJSONObject("data");
            }else {
                httpResultData.data = new JSONObject("{}");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpResultData;
    }

    /**
     * Requests a login verification code by passing the number both as phone and as account, with
     * the type "login". Unlike the neighbouring wrappers it has no catch, so exceptions from
     * getAuthCode, or from toString on a null result, reach the caller.
     */
    public String sendAuthMsg(final String phoneNum) {
        HttpResultData resultData = getAuthCode(phoneNum, phoneNum, "login");
        LogUtil.e("sendAuthMsg:" + resultData);
        return resultData.toString();
    }

    /**
     * Delegates to the inherited bindMobile with the bind endpoint and the type "bindmobile". It
     * returns null if that call throws.
     */
    public HttpResultData bindingPhone(String userName, String phoneNum, String code) {
        HttpResultData httpResultData = null;

        try {
            httpResultData = bindMobile("https://api.gamesdk.example/api/user/bindmobile", userName, phoneNum, code, "bindmobile");
            LogUtil.e("bindingPhone:" + httpResultData);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return httpResultData;
    }

    /**
     * Passes the new password before the old one, followed by the service name
     * "sdk.user.updatePwd" and the base address; empty strings fill the remaining arguments. It
     * returns null on exception.
     */
    public HttpResultData resetPassword(String username, String psd, String oloPwd) {
        HttpResultData httpResultData = null;

        try {
            httpResultData = resetPwd(username, psd, oloPwd
                    , "", "", "sdk.user.updatePwd","https://api.gamesdk.example/", "", "", "");
            LogUtil.e("resetPassword:" + httpResultData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return httpResultData;
    }

    public HttpResultData resetPasswordByMobile(String phone, String code, String psd) {
        HttpResultData httpResultData = null;

        try {
            // The parameters arrive as (phone, code, psd) but resetPwdByPhone receives them as
            // (phone, psd, code). Keep this reordering if either signature changes.
            httpResultData = resetPwdByPhone(phone, psd, code, "sdk.user.updatePwdByMobile", "https://api.gamesdk.example/", "", "", "");
            LogUtil.e("resetPassword:" + httpResultData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return httpResultData;
    }

    public HttpResultData findPasswordByMobile(String account, String phone, String code, String psd) {
        HttpResultData httpResultData = null;

        try {
            // findPwdByPhone likewise takes the password before the code, the reverse of this
            // method's own parameter order.
            httpResultData = findPwdByPhone(account, phone, psd, code);

            LogUtil.e("resetPassword:" + httpResultData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return httpResultData;
    }

    /**
     * 实名验证
     *
     * @param uname
     * @param trueName
     * @param idcard
     */
    public String IDVerification(String uname, String trueName, String idcard) {
        Map<String, String> params = new HashMap<String, String>();
        // An empty or null uname falls back to ControlCenter.mAccount. The method returns the raw
        // reply text, and "" for any exception, so callers cannot tell a failed post from an empty
        // reply.
        String u = TextUtils.isEmpty(uname) ? ControlCenter.getInstance().mAccount : uname;
        try {
            params.put("username", u);
            params.put("truename", trueName);
            params.put("idcard", idcard);

            String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/user/bindreadname", params);

            Log.i("gameSDK:", "idverification:" + result);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 检查是否可以领取奖励
     */
    public String checkUserReward() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String gAppId = baseInfo.gAppId;
        String uuid = baseInfo.UUID;
        // loginResult is read outside the try, so a missing login throws to the caller instead of
        // returning "".
        String userName = baseInfo.loginResult.getUser_name();
        // Role and server default to "0" unless extraData supplies non-empty values. For example,
        // null extraData gives role_id "0" and server_id "0"; role "12" with an empty server gives
        // role_id "12" and server_id "0".
        String roleId = "0";
        String serverId = "0";

        if (baseInfo.extraData != null && !TextUtils.isEmpty(baseInfo.extraData.getRoleID())) {
            roleId = baseInfo.extraData.getRoleID();
        }

        if (baseInfo.extraData != null && !TextUtils.isEmpty(baseInfo.extraData.getServerID())) {
            serverId = baseInfo.extraData.getServerID();
        }

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("protocol", "-1001");
            params.put("user_name", userName);
            params.put("game_id", gAppId);
            params.put("role_id", roleId);
            params.put("server_id", serverId);
            params.put("uuid", uuid);

            // This call goes through HttpConnectionUtil to REWARD_URL with protocol "-1001", not
            // through BHttpUtil like the account calls. The raw reply string is returned without
            // parsing.
            String result = HttpConnectionUtil.getHttp().postRequset(Constants.REWARD_URL, params);
            LogUtil.i("checkUserReward:" + result);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Has three outcomes: the data object's serviceurl string (which is "" if the key is missing),
     * null when the reply has no data object, and "" when anything inside the try throws.
     */
    public String getKefuUrl() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String gAppId = baseInfo.gAppId;
        String uuid = baseInfo.UUID;
        String packageName = baseInfo.packageName;
        String ua = null;

        try {
            ua =  WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        } catch (Throwable e) {//If any throwable, fall back to the legacy agent.
            ua = System.getProperty("http.agent");
        }

        // uid and the user name come from loginResult outside the try, so this method needs a
        // completed login.
        String uid = baseInfo.loginResult.getUid();

        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("gameId", gAppId);
            params.put("udid", uuid);
            params.put("packageName", packageName);
            params.put("oaid", baseInfo.oaId);
            params.put("imei", baseInfo.gIMSI1);
            params.put("sdkVersion", baseInfo.sdkVersion);
            params.put("ua", ua);
            params.put("uid", uid);
            params.put("userName", baseInfo.loginResult.getUser_name());
            params.put("sid", baseInfo.gSessionId);

            ExtraData extraData = ControlCenter.getInstance().getBaseInfo().extraData;

            // Role details are sent only when extraData has a non-null server ID other than "0".
            // Otherwise all five fields are "0"; for example, a server ID of "0" sends serverid,
            // servername, roleid, rolename and rolelevel each as "0".
            if (extraData != null && extraData.getServerID() != null && !extraData.getServerID().equals("0")) {
                params.put("serverid", extraData.getServerID());
                params.put("servername", extraData.getServerName());
                params.put("roleid", extraData.getRoleID());
                params.put("rolename", extraData.getRoleName());
                params.put("rolelevel", extraData.getRoleLV());
            } else {
                params.put("serverid", "0");
                params.put("servername", "0");
                params.put("roleid", "0");
                params.put("rolename", "0");
                params.put("rolelevel", "0");
            }
            params.put("uid", uid);

            HttpResultData httpResultData = new HttpResultData();

            params.put("appid", gAppId);
            params.put("androidId", baseInfo.androidId);
            String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/game/getCustomerService", params);

            LogUtil.i("getKefuUrl:" + result);

            JSONObject jsonObject = new JSONObject(result);

            httpResultData.state = jsonObject.optJSONObject("state");
            httpResultData.data = jsonObject.optJSONObject("data");

            if(httpResultData.data != null){
                String serviceUrl = httpResultData.data.optString("serviceurl");
                LogUtil.d("getKefuUrl 客服：" + httpResultData.data.optString("serviceurl"));
                return serviceUrl;
            }
            return null;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the reply's data object, or null when that object is absent or any step in the try
     * throws. Only uid is sent.
     */
    public JSONObject getWxPublicInfo() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String uid = baseInfo.loginResult.getUid();
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("uid", uid);

            HttpResultData httpResultData = new HttpResultData();
            String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/game/getwxinfo", params);

            LogUtil.i("checkUpload:" + result);

            JSONObject jsonObject = new JSONObject(result);
            httpResultData.state = jsonObject.optJSONObject("state");
            httpResultData.data = jsonObject.optJSONObject("data");

            if(httpResultData.data != null){
                return httpResultData.data;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Posts a signed VIP-icon query, but only when extraData exists and its server ID is not "0".
     * Otherwise it returns null without any network call. A null server ID throws inside the try
     * and also yields null.
     */
    public JSONObject getShowVipIcon() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String gAppKey = baseInfo.gAppKey;
        String gAppId = baseInfo.gAppId;
        String channel = baseInfo.gChannnel;
        String uuid = baseInfo.UUID;
        String packageName = baseInfo.packageName;
        String ua = null;

        try {
            ua =  WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        } catch (Throwable e) {//If any throwable, fall back to the legacy agent.
            ua = System.getProperty("http.agent");
        }

        String uid = baseInfo.loginResult.getUid();
        JSONObject jsonObject = new JSONObject();
        try {
            InitInfo.getInstance().getChannel_ID();

            jsonObject.put("channel", channel);
            jsonObject.put("udid", uuid);
            jsonObject.put("packageName", packageName);
            jsonObject.put("oaid", baseInfo.oaId);
            jsonObject.put("imei", baseInfo.gIMSI1);
            jsonObject.put("sdkVersion", baseInfo.sdkVersion);
            jsonObject.put("ua", ua);
            jsonObject.put("uid", uid);
            jsonObject.put("username", baseInfo.loginResult.getUser_name());

            ExtraData extraData = ControlCenter.getInstance().getBaseInfo().extraData;

            if (extraData != null && !extraData.getServerID().equals("0")) {
                jsonObject.put("serverId", extraData.getServerID());
                jsonObject.put("roleName", extraData.getRoleName());
                jsonObject.put("role_id", extraData.getRoleID());
                jsonObject.put("uid", uid);

                // The signature covers the service name, app id, key and the JSON object as it
                // stands here. No key is added after signing, so the data string sent below
                // matches what was signed.
                String sign = CommonFunctionUtils.getSignString("sdk.vip.showVipIcon", gAppId, gAppKey, jsonObject);

                HttpResultData httpResultData = new HttpResultData();
                Map<String, String> params = new HashMap<String, String>();
                params.put("service", "sdk.vip.showVipIcon");
                params.put("appid", gAppId);
                params.put("androidId", baseInfo.androidId);
                params.put("data", jsonObject.toString());
                params.put("sign", sign);

                Log.i("gameSDK:","checkUpload sign:" + sign);

                // The service name travels both inside the signature and as the "service" field,
                // alongside appid, androidId, data and sign.
                String result = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, params);

                LogUtil.i("checkUpload:" + result);

                JSONObject responseJson = new JSONObject(result);
                httpResultData.state = responseJson.optJSONObject("state");
                httpResultData.data = responseJson.optJSONObject("data");
                if(httpResultData.data != null){
                    return httpResultData.data;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Follows the same signed pattern as getShowVipIcon under the service "sdk.vip.checkExists".
     * The role key here is "roleId", whereas the icon query uses "role_id"; each service's payload
     * keys have to stay as they are written. It returns data, or null when there is no data, no
     * eligible server ID, or an exception.
     */
    public JSONObject checkVipExit(){
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String gAppKey = baseInfo.gAppKey;
        String gAppId = baseInfo.gAppId;
        String channel = baseInfo.gChannnel;
        String uuid = baseInfo.UUID;
        String packageName = baseInfo.packageName;
        String ua = null;

        try {
            ua =  WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        } catch (Throwable e) {//If any throwable, fall back to the legacy agent.
            ua = System.getProperty("http.agent");
        }

        String uid = baseInfo.loginResult.getUid();
        JSONObject jsonObject = new JSONObject();
        try {
            InitInfo.getInstance().getChannel_ID();

            jsonObject.put("channel", channel);
            jsonObject.put("udid", uuid);
            jsonObject.put("packageName", packageName);
            jsonObject.put("oaid", baseInfo.oaId);
            jsonObject.put("imei", baseInfo.gIMSI1);
            jsonObject.put("sdkVersion", baseInfo.sdkVersion);
            jsonObject.put("ua", ua);
            jsonObject.put("uid", uid);
            jsonObject.put("username", baseInfo.loginResult.getUser_name());

            ExtraData extraData = ControlCenter.getInstance().getBaseInfo().extraData;

            if (extraData != null && !extraData.getServerID().equals("0")) {
                jsonObject.put("roleId", extraData.getRoleID());
                jsonObject.put("serverId", extraData.getServerID());
                jsonObject.put("roleName", extraData.getRoleName());
                jsonObject.put("uid", uid);

                String sign = CommonFunctionUtils.getSignString("sdk.vip.checkExists", gAppId, gAppKey, jsonObject);

                HttpResultData httpResultData = new HttpResultData();
                Map<String, String> params = new HashMap<String, String>();
                params.put("service", "sdk.vip.checkExists");
                params.put("appid", gAppId);
                params.put("androidId", baseInfo.androidId);
                params.put("data", jsonObject.toString());
                params.put("sign", sign);

                Log.i("gameSDK:","checkUpload sign:" + sign);

                String result = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, params);

                LogUtil.i("checkUpload:" + result);

                JSONObject responseJson = new JSONObject(result);
                httpResultData.state = responseJson.optJSONObject("state");
                httpResultData.data = responseJson.optJSONObject("data");
                if(httpResultData.data != null){
                    return httpResultData.data;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Unlike the two VIP queries, the request is always sent: role and server fields are only
     * added when a server ID other than "0" exists. The user agent comes only from the http.agent
     * property, and the date is sent as "birthday". It returns the reply's state object rather
     * than data, or null on exception.
     */
    public JSONObject addVipMember(String qq,String date,String phone){
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String gAppKey = baseInfo.gAppKey;
        String gAppId = baseInfo.gAppId;
        String channel = baseInfo.gChannnel;
        String uuid = baseInfo.UUID;
        String packageName = baseInfo.packageName;
        String ua = System.getProperty("http.agent");
        String uid = baseInfo.loginResult.getUid();
        JSONObject jsonObject = new JSONObject();
        try {
            InitInfo.getInstance().getChannel_ID();

            jsonObject.put("channel", channel);
            jsonObject.put("udid", uuid);
            jsonObject.put("packageName", packageName);
            jsonObject.put("oaid", baseInfo.oaId);
            jsonObject.put("imei", baseInfo.gIMSI1);
            jsonObject.put("sdkVersion", baseInfo.sdkVersion);
            jsonObject.put("ua", ua);
            jsonObject.put("uid", uid);
            jsonObject.put("username", baseInfo.loginResult.getUser_name());
            jsonObject.put("qq", qq);
            jsonObject.put("phone", phone);
            jsonObject.put("birthday", date);

            ExtraData extraData = ControlCenter.getInstance().getBaseInfo().extraData;

            if (extraData != null && extraData.getServerID() != null && !extraData.getServerID().equals("0")) {
                jsonObject.put("serverId", extraData.getServerID());
                jsonObject.put("roleName", extraData.getRoleName());
                jsonObject.put("roleId", extraData.getRoleID());
                jsonObject.put("serverName", extraData.getServerName());
            }
            jsonObject.put("uid", uid);

            String sign = CommonFunctionUtils.getSignString("sdk.vip.addMember", gAppId, gAppKey, jsonObject);

            HttpResultData httpResultData = new HttpResultData();
            Map<String, String> params = new HashMap<String, String>();
            params.put("service", "sdk.vip.addMember");
            params.put("appid", gAppId);
            params.put("androidId", baseInfo.androidId);
            params.put("data", jsonObject.toString());
            params.put("sign", sign);

            Log.i("gameSDK:","checkUpload sign:" + sign);

            String result = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, params);

            LogUtil.i("checkUpload:" + result);

            JSONObject responseJson = new JSONObject(result);
            httpResultData.state = responseJson.optJSONObject("state");

            return httpResultData.state;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uploads a payment and returns the price to use. It returns -10 when the reply's upload value
     * does not parse as true; Boolean.parseBoolean accepts only "true", ignoring case. Otherwise
     * it returns the server's price. On any exception, including a missing data object, the
     * caller's price comes back unchanged.
     */
    public float checkpayUploadV2(float price,String orderId,String roleId,String serverId) {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String gAppKey = baseInfo.gAppKey;
        String gAppId = baseInfo.gAppId;
        String channel = baseInfo.gChannnel;
        String uuid = baseInfo.UUID;
        String packageName = baseInfo.packageName;
        String ua = null;
        try {
           ua =  WebSettings.getDefaultUserAgent(ControlCenter.getInstance().getmContext());
        } catch (Throwable e) {//If any throwable, fall back to the legacy agent.
            ua = System.getProperty("http.agent");
        }

        // uid is read outside the try, so a missing loginResult throws to the caller instead of
        // returning the original price.
        String uid = baseInfo.loginResult.getUid();
        JSONObject jsonObject = new JSONObject();
        try {
            InitInfo initInfo = InitInfo.getInstance();
            String decryptChannel = initInfo.getChannel_ID();
            String unDecryptChannel = initInfo.getLogicChannel();
            String androidVersion = initInfo.getAndroidVersion();
            String manufacturer = initInfo.getManufacturer();
            String phoneModel = initInfo.getModel();
            String oldChannel = initInfo.getU8OldChannel();
            jsonObject.put("decryptChannel", decryptChannel == null ? "":decryptChannel);
            jsonObject.put("unDecryptChannel", unDecryptChannel);
            jsonObject.put("androidVersion", androidVersion);
            jsonObject.put("manufacturer", manufacturer);
            jsonObject.put("phoneModel", phoneModel);
            jsonObject.put("oldChannel", oldChannel);

            jsonObject.put("channel", channel);
            jsonObject.put("udid", uuid);
            jsonObject.put("packageName", packageName);
            jsonObject.put("oaid", baseInfo.oaId);
            jsonObject.put("imei", baseInfo.gIMSI1);
            jsonObject.put("sdkVersion", baseInfo.sdkVersion);
            jsonObject.put("ua", ua);
            jsonObject.put("uid", uid);

            // The float is sent as text via String.valueOf; for example, 6.0f becomes "6.0".
            jsonObject.put("price", String.valueOf(price));
            jsonObject.put("orderId",orderId);
            jsonObject.put("roleId",roleId);
            jsonObject.put("serverId", serverId);

            String sign = CommonFunctionUtils.getSignString("sdk.game.payUpload_v2", gAppId, gAppKey, jsonObject);

            HttpResultData httpResultData = new HttpResultData();
            Map<String, String> params = new HashMap<String, String>();
            params.put("service", "sdk.game.payUpload_v2");
            params.put("appid", gAppId);
            params.put("androidId", baseInfo.androidId);
            params.put("data", jsonObject.toString());
            params.put("sign", sign);

            String result = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL_ZW, params);
            LogUtil.i("checkpayUpload:" + result);

            JSONObject responseJson = new JSONObject(result);
            httpResultData.state = responseJson.optJSONObject("state");
            httpResultData.data = responseJson.optJSONObject("data");

            // Worked example: with price 6.0, a reply data of {"upload":"true","price":"3.0"}
            // returns 3.0, while {"upload":"false"} returns -10. The price line is only reached
            // when upload is true.
            if(!Boolean.parseBoolean(httpResultData.data.getString("upload"))){
                return -10;
            }

            if(httpResultData.data != null){
                LogUtil.d("请求金额：" + Float.parseFloat(httpResultData.data.getString("price")));
                // If parseFloat throws in the log line above, price is never reassigned, and the
                // catch returns the caller's value.
                price = Float.parseFloat(httpResultData.data.getString("price"));
            }
        } catch (Exception e) {
            return price;
        }
        return price;
    }

    /**
     * Returns projcet_msg_state from data when state.code is 1. optInt gives 0 if the key is
     * missing, and every failure or other code also returns 0, so 0 cannot be told apart from an
     * error.
     */
    public int agreementTipsState(){
        try {
            HttpResultData httpResultData = new HttpResultData();
            String result = BHttpUtil.getInstance().post("https://api.gamesdk.example/api/game/projectMsg", null);
            JSONObject jsonObject = new JSONObject(result);
            httpResultData.state = jsonObject.optJSONObject("state");
            httpResultData.data = jsonObject.optJSONObject("data");
            LogUtil.i("dataDecrypt agreementTipsState =" + result);
            LogUtil.i("agreementTipsState:" + result);


            if (jsonObject.optJSONObject("state").getInt("code") == 1){
                if (httpResultData.data != null) {
                    int projcet_msg_state = httpResultData.data.optInt("projcet_msg_state");
                    return projcet_msg_state;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
