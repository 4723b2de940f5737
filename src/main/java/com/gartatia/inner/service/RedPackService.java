/*
 * Sends the current player's role events and red-packet queries to the game backend over HTTP. The
 * role-event methods build GET parameters from an ExtraData argument, plus the app id, device UUID
 * and channel from the BaseInfo that ControlCenter holds. The activity, gift and wallet methods
 * read login and role data straight from that BaseInfo, so a login result and a reported ExtraData
 * must already be stored there. getRedPackNum and getRedPackbindCode POST the sorted parameter set
 * from appendDataParams and write what they read into baseInfo.redPacketBean. Parsed replies carry
 * a state.code where 1 means success; parse and lookup exceptions are printed and not rethrown.
 */
package com.gartatia.inner.service;

import android.text.TextUtils;
import android.util.Log;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ExtraData;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpConnectionUtil;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.BHttpUtil;
import com.gartatia.inner.utils.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedPackService {

    public String mServerId = "";

    /**
     * Reports a role to REDPACK_USER_UPLOAD as a creation event: extension[type] is always
     * "create" whatever extraData.getType() holds, and vip is fixed at "0". The method returns
     * nothing and does not read the reply.
     */
    public void userUpload(ExtraData extraData) {
        String uid = extraData.getUid();
        String userName = extraData.getUserName();
        String roleName = extraData.getRoleName();
        String roleID = extraData.getRoleID();
        String roleLV = extraData.getRoleLV();
        String serverID = extraData.getServerID();
        String serverName = extraData.getServerName();
        String rechargeLV = extraData.getRechargeLV();

        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String imei1 = baseInfo.UUID;
        String extendstr = extraData.getExtendstr();
        String type = extraData.getType();
        String ZsLevel = extraData.getRoleZsLevel();
        String roleCreateTime = extraData.getRoleCreateTime();

        // A HashMap keeps no key order, so parameters may be sent in any order; the extension[...]
        // keys use the name[field] form for nested form fields.
        Map paramsMap = new HashMap<String, String>();
        JSONArray orderDataJSON = new JSONArray();
        baseInfo = ControlCenter.getInstance().getBaseInfo();
        paramsMap.put("appid", baseInfo.gAppId);
        paramsMap.put("udid", baseInfo.UUID);
        paramsMap.put("channel", baseInfo.gChannnel);
        paramsMap.put("userId", uid);
        paramsMap.put("userName", userName);
        paramsMap.put("extension[roleName]", roleName);
        paramsMap.put("extension[roleID]", roleID);
        paramsMap.put("extension[roleLevel]", roleLV);
        paramsMap.put("extension[type]", "create");
        paramsMap.put("extension[vip]", "0");
        paramsMap.put("extension[serverID]", serverID);
        paramsMap.put("extension[serverName]", serverName);
        paramsMap.put("extension[roleTransLevel]", ZsLevel);
        paramsMap.put("extension[createTime]", roleCreateTime);

        String httpResultStr = BHttpUtil.getInstance().httpGet(Constants.REDPACK_USER_UPLOAD, paramsMap);
    }

    /**
     * Sends the same role fields as userUpload, but to REDPACK_USER_LEVEL_UP, and the event type
     * depends on extraData.getType(): "3" is reported as login and every other value as levelup.
     */
    public void userLevelUp(ExtraData extraData) {
        String uid = extraData.getUid();
        String userName = extraData.getUserName();
        String roleName = extraData.getRoleName();
        String roleID = extraData.getRoleID();
        String roleLV = extraData.getRoleLV();
        String serverID = extraData.getServerID();
        String serverName = extraData.getServerName();
        String rechargeLV = extraData.getRechargeLV();

        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String imei1 = baseInfo.UUID;
        String extendstr = extraData.getExtendstr();
        String type = extraData.getType();
        String ZsLevel = extraData.getRoleZsLevel();
        String roleCreateTime = extraData.getRoleCreateTime();

        Map paramsMap = new HashMap<String, String>();
        JSONArray orderDataJSON = new JSONArray();
        baseInfo = ControlCenter.getInstance().getBaseInfo();
        paramsMap.put("appid", baseInfo.gAppId);
        paramsMap.put("udid", baseInfo.UUID);
        paramsMap.put("channel", baseInfo.gChannnel);
        paramsMap.put("userId", uid);
        paramsMap.put("userName", userName);
        paramsMap.put("extension[roleName]", roleName);
        paramsMap.put("extension[roleID]", roleID);
        paramsMap.put("extension[roleLevel]", roleLV);
        // This login value is only a default; the branch below always overwrites it.
        paramsMap.put("extension[type]", "login");
        paramsMap.put("extension[vip]", "0");
        paramsMap.put("extension[serverID]", serverID);
        paramsMap.put("extension[serverName]", serverName);
        paramsMap.put("extension[roleTransLevel]", ZsLevel);
        paramsMap.put("extension[createTime]", roleCreateTime);

        // getType() must be non-null, or equals throws NullPointerException and nothing is sent.
        // Example: type "4" takes the else branch and sends extension[type]=levelup.
        if (extraData.getType().equals("3")) {
            paramsMap.put("extension[type]", "login");
        } else {
            paramsMap.put("extension[type]", "levelup");
        }

        String httpResultStr = BHttpUtil.getInstance().httpGet(Constants.REDPACK_USER_LEVEL_UP, paramsMap);
    }

    /**
     * Asks REDPACK_CHECK_USER_SID which server id the backend holds for this role and returns it,
     * with the local extraData server id as the fallback. Unlike the two methods above, it sends
     * no extension[type] key.
     */
    public String checkUserSid(ExtraData extraData) {
        String serverId = extraData.getServerID();
        String uid = extraData.getUid();
        String userName = extraData.getUserName();
        String roleName = extraData.getRoleName();
        String roleID = extraData.getRoleID();
        String roleLV = extraData.getRoleLV();
        String serverID = extraData.getServerID();
        String serverName = extraData.getServerName();
        String rechargeLV = extraData.getRechargeLV();

        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String imei1 = baseInfo.UUID;
        String extendstr = extraData.getExtendstr();
        String type = extraData.getType();
        String ZsLevel = extraData.getRoleZsLevel();
        String roleCreateTime = extraData.getRoleCreateTime();

        Map paramsMap = new HashMap<String, String>();
        JSONArray orderDataJSON = new JSONArray();
        baseInfo = ControlCenter.getInstance().getBaseInfo();
        paramsMap.put("appid", baseInfo.gAppId);
        paramsMap.put("udid", baseInfo.UUID);
        paramsMap.put("channel", baseInfo.gChannnel);
        paramsMap.put("userId", uid);
        paramsMap.put("userName", userName);
        paramsMap.put("extension[roleName]", roleName);
        paramsMap.put("extension[roleID]", roleID);
        paramsMap.put("extension[roleLevel]", roleLV);
        paramsMap.put("extension[vip]", "0");
        paramsMap.put("extension[serverID]", serverID);
        paramsMap.put("extension[serverName]", serverName);
        paramsMap.put("extension[roleTransLevel]", ZsLevel);
        paramsMap.put("extension[createTime]", roleCreateTime);

        String httpResultStr = BHttpUtil.getInstance().httpGet(Constants.REDPACK_CHECK_USER_SID, paramsMap);

        // Only state.code 1 replaces the fallback. If the state or data object is missing,
        // optJSONObject returns null and the next getInt or getString throws; the catch absorbs
        // this, so the caller still gets extraData's server id. Example: with a local value of
        // "12" and the reply {"state":{"code":1},"data":{"server_id":"1012"}}, the method returns
        // "1012".
        try {
            JSONObject httpResultJSON = new JSONObject(httpResultStr);
            JSONObject stateJSON = httpResultJSON.optJSONObject("state");
            int code = stateJSON.getInt("code");
            if (code == 1) {
                JSONObject obj = httpResultJSON.optJSONObject("data");
                serverId = obj.getString("server_id");
                LogUtil.d("RedPackService 服务端区服id = " + serverId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serverId;
    }

    /**
     * Fetches the activity index data for the logged-in player and returns the raw reply string
     * unparsed. baseInfo.loginResult must be set, or getUser_name throws before any request is
     * made.
     */
    public String getActivityIndex() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String game_id = baseInfo.gAppId;
        String uuid = baseInfo.UUID;
        String user_name = baseInfo.loginResult.getUser_name();
        String userId = baseInfo.loginResult.getUid();
        // Role and server default to "0" when no ExtraData is stored yet or the field is empty, so
        // the request can still be built before any role is reported.
        String role_id = "0";
        String server_id = "0";
        if (baseInfo.extraData != null && !TextUtils.isEmpty(baseInfo.extraData.getRoleID())) {
            role_id = baseInfo.extraData.getRoleID();
        }
        if (baseInfo.extraData != null && !TextUtils.isEmpty(baseInfo.extraData.getServerID())) {
            server_id = baseInfo.extraData.getServerID();
        }
        String session_id = baseInfo.gSessionId;

        Map paramsMap = new HashMap<String, String>();
        paramsMap.put("game_id", baseInfo.gAppId);
        paramsMap.put("uuid", baseInfo.UUID);
        paramsMap.put("channel", baseInfo.gChannnel);
        paramsMap.put("userId", userId);
        paramsMap.put("user_name", user_name);
        paramsMap.put("role_id", role_id);
        paramsMap.put("server_id", server_id);
        // The session id is sent here under the key token, while getGiftUrl sends the same value
        // as sid.
        paramsMap.put("token", baseInfo.gSessionId);

        String result = BHttpUtil.getInstance().httpGet(Constants.REDPACK_GET_ACTIVITY_INDEX, paramsMap);
        return result;
    }

    /**
     * Queries the active-gift endpoint and returns its raw reply. It sends uid, username, role and
     * server data, the device uuid, from=h5 and the session id as sid.
     */
    public String getGiftUrl() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String game_id = baseInfo.gAppId;
        String uuid = baseInfo.UUID;
        String user_name = baseInfo.loginResult.getUser_name();
        String userId = baseInfo.loginResult.getUid();
        String role_id = "0";
        String role_name = "";
        String server_id = "0";
        if (baseInfo.extraData != null && !TextUtils.isEmpty(baseInfo.extraData.getRoleID())) {
            role_id = baseInfo.extraData.getRoleID();
        }
        // role_name is copied only when a role ID is present; otherwise it stays the empty string.
        if (baseInfo.extraData != null && !TextUtils.isEmpty(baseInfo.extraData.getRoleID())) {
            role_name = baseInfo.extraData.getRoleName();
        }
        if (baseInfo.extraData != null && !TextUtils.isEmpty(baseInfo.extraData.getServerID())) {
            server_id = baseInfo.extraData.getServerID();
        }

        Map paramsMap = new HashMap<String, String>();
        paramsMap.put("game_id", game_id);
        paramsMap.put("uid", userId);
        paramsMap.put("username", user_name);
        paramsMap.put("role_id", role_id);
        paramsMap.put("server_id", server_id);
        paramsMap.put("role_name", role_name);

        paramsMap.put("uuid", uuid);
        paramsMap.put("from", "h5");
        paramsMap.put("sid", baseInfo.gSessionId);

        String result = BHttpUtil.getInstance().httpGet("https://api.gamesdk.example/reward/gift/activeGift", paramsMap);

        return result;
    }

    //角色信息上报接口
    public void levelSend(ExtraData extraData) {
        // Reports role data under flat keys (serverID, roleLevel and so on) to the fixed
        // level_send endpoint; vip and power are always sent as "0", and the reply is not read.
        String uid = extraData.getUid();
        String userName = extraData.getUserName();
        String roleName = extraData.getRoleName();
        String roleID = extraData.getRoleID();
        String roleLV = extraData.getRoleLV();
        String serverID = extraData.getServerID();
        String serverName = extraData.getServerName();
        String rechargeLV = extraData.getRechargeLV();

        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String imei1 = baseInfo.UUID;
        String extendstr = extraData.getExtendstr();
        String type = extraData.getType();
        String ZsLevel = extraData.getRoleZsLevel();
        String roleCreateTime = extraData.getRoleCreateTime();

        Map paramsMap = new HashMap<String, String>();
        JSONArray orderDataJSON = new JSONArray();
        baseInfo = ControlCenter.getInstance().getBaseInfo();
        paramsMap.put("appid", baseInfo.gAppId);
        paramsMap.put("serverID", serverID);
        paramsMap.put("serverName", serverName);
        paramsMap.put("roleName", roleName);
        paramsMap.put("roleID", roleID);
        paramsMap.put("roleLevel", roleLV);
        paramsMap.put("vip", "0");
        paramsMap.put("power", "0");
        paramsMap.put("createTime", roleCreateTime);
        paramsMap.put("roleTransLevel", ZsLevel);
        paramsMap.put("userName", userName);
        paramsMap.put("userId", uid);
        paramsMap.put("channel", baseInfo.gChannnel);
        // Type "3" sends type=login and "4" sends type=levelup. Any other non-null value leaves
        // the type key out entirely, and a null type throws before the request is sent.
        if (extraData.getType().equals("3")) {
            paramsMap.put("type", "login");
        } else {

            if (extraData.getType().equals("4")) {
                paramsMap.put("type", "levelup");
            }
        }
        String httpResultStr = BHttpUtil.getInstance().httpGet("https://clicksys.gamesdk.example/level_send.php", paramsMap);
    }

    //领取任务上传
    public void redpackSubmitUserPromotionTask(ExtraData extraData) {
        // Submits the role's task progress to REDPACK_SUBMIT_USER_PROMOTION_TASK, and on success
        // may go on to call hasReceive for the same role.
        String uid = extraData.getUid();
        String userName = extraData.getUserName();
        String roleName = extraData.getRoleName();
        String roleID = extraData.getRoleID();
        String roleLV = extraData.getRoleLV();
        String serverID = extraData.getServerID();
        String serverName = extraData.getServerName();
        String rechargeLV = extraData.getRechargeLV();

        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String imei1 = baseInfo.UUID;
        String extendstr = extraData.getExtendstr();
        String type = extraData.getType();
        String ZsLevel = extraData.getRoleZsLevel();
        String roleCreateTime = extraData.getRoleCreateTime();

        Map paramsMap = new HashMap<String, String>();
        JSONArray orderDataJSON = new JSONArray();
        baseInfo = ControlCenter.getInstance().getBaseInfo();

        paramsMap.put("game_id", baseInfo.gAppId);
        paramsMap.put("user_name", userName);
        paramsMap.put("server_id", serverID);
        paramsMap.put("role_id", roleID);
        paramsMap.put("role_name", roleName);
        paramsMap.put("role_level", roleLV);
        paramsMap.put("trans_level", ZsLevel);
        paramsMap.put("uuid", baseInfo.UUID);
        paramsMap.put("channel", baseInfo.gChannnel);
        // The imei key carries baseInfo.gIMSI1, while uuid carries the device UUID.
        paramsMap.put("imei", baseInfo.gIMSI1);
        String httpResultStr = BHttpUtil.getInstance().httpGet(Constants.REDPACK_SUBMIT_USER_PROMOTION_TASK, paramsMap);


        // A parse error, a missing state object or a non-numeric role level each lands in the
        // catch, and then hasReceive is skipped.
        try {
            JSONObject httpResultJSON = new JSONObject(httpResultStr);
            JSONObject stateJSON = httpResultJSON.optJSONObject("state");
            int code = stateJSON.getInt("code");
            if (code == 1) {
                // hasReceive runs only for level 1 or a multiple of five. Example: roleLV "10"
                // gives 10 % 5 == 0 and calls it, "7" does not, and "0" also passes because 0 % 5
                // == 0.
                int level = Integer.parseInt(roleLV);
                if (level == 1 || level % 5 == 0) {
                    hasReceive(extraData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是否已经领取
    public void hasReceive(ExtraData extraData) {
        // Queries REDPACK_HAS_RECEIVE with the role identity only, sending no uuid or imei, and
        // reads the data field on success; it returns nothing to its caller.
        String uid = extraData.getUid();
        String userName = extraData.getUserName();
        String roleName = extraData.getRoleName();
        String roleID = extraData.getRoleID();
        String roleLV = extraData.getRoleLV();
        String serverID = extraData.getServerID();
        String serverName = extraData.getServerName();
        String rechargeLV = extraData.getRechargeLV();

        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        String imei1 = baseInfo.UUID;
        String extendstr = extraData.getExtendstr();
        String type = extraData.getType();
        String ZsLevel = extraData.getRoleZsLevel();
        String roleCreateTime = extraData.getRoleCreateTime();

        Map paramsMap = new HashMap<String, String>();
        JSONArray orderDataJSON = new JSONArray();
        baseInfo = ControlCenter.getInstance().getBaseInfo();
        paramsMap.put("game_id", baseInfo.gAppId);
        paramsMap.put("user_name", userName);
        paramsMap.put("server_id", serverID);
        paramsMap.put("role_id", roleID);
        paramsMap.put("role_name", roleName);
        paramsMap.put("role_level", roleLV);
        paramsMap.put("trans_level", ZsLevel);
        paramsMap.put("channel", baseInfo.gChannnel);

        String httpResultStr = BHttpUtil.getInstance().httpGet(Constants.REDPACK_HAS_RECEIVE, paramsMap);
        try {
            JSONObject httpResultJSON = new JSONObject(httpResultStr);
            JSONObject stateJSON = httpResultJSON.optJSONObject("state");
            int code = stateJSON.getInt("code");
            if (code == 1) {
                // optInt yields 0 instead of throwing when data is absent or not numeric.
                int data = httpResultJSON.optInt("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取红包数据
    public void getRedPackNum() {
        // Loads the red-packet balance and the Alipay binding flag with a POST built from
        // appendDataParams, and stores them in baseInfo.redPacketBean when state.code is 1. On any
        // exception, or any other code, the bean keeps its previous values.
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        try {
            Map paramsMap = appendDataParams();
            String httpResultStr = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL + "reward/new_red_user/info", paramsMap);
            Log.i("gameSDK:", "getRedPackNum:" + httpResultStr);
            JSONObject httpResultJSON = new JSONObject(httpResultStr);
            JSONObject stateJSON = httpResultJSON.optJSONObject("state");
            int code = stateJSON.getInt("code");
            if (code == 1) {
                // optInt drops any fraction before the value widens to float: a red_money of 12.5
                // is stored as 12.0, and a missing field is stored as 0.
                baseInfo.redPacketBean.setRed_money(httpResultJSON.optJSONObject("data").optInt("red_money", 0));
                baseInfo.redPacketBean.setBind_alipay(httpResultJSON.optJSONObject("data").optInt("bind_alipay", 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //绑定阿里账号
    public JSONObject bindAlipayUser(String real_name, String alipayAcc) {
        // POSTs the real name and Alipay account together with the fields from appendDataParams,
        // and returns the parsed reply without checking its state, leaving that to the caller. Any
        // exception thrown in the block returns null, so callers must test for null first.
        try {
            Map paramsMap = appendDataParams();
            paramsMap.put("real_name", real_name);
            paramsMap.put("alipay_name", alipayAcc);
            String httpResultStr = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL + "reward/new_bind_user/bindAlipayUser", paramsMap);
            JSONObject httpResultJSON = new JSONObject(httpResultStr);
            Log.i("gameSDK:", "getRedPackNum:" + httpResultStr);
            return httpResultJSON;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取微信绑定码
    public void getRedPackbindCode() {
        // Fetches the WeChat binding status, code and message, and stores them in
        // baseInfo.redPacketBean when state.code is 1. Missing fields default to 0, 0 and "".
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        try {
            Map paramsMap = appendDataParams();
            String httpResultStr = HttpConnectionUtil.getHttp().postRequset(Constants.BASE_URL + "reward/new_bind_user/getBindCode", paramsMap);
            JSONObject httpResultJSON = new JSONObject(httpResultStr);
            JSONObject stateJSON = httpResultJSON.optJSONObject("state");
            int code = stateJSON.getInt("code");
            if (code == 1) {
                baseInfo.redPacketBean.setWeChatstatus(httpResultJSON.optJSONObject("data").optInt("status", 0));
                baseInfo.redPacketBean.setWeChatCode(httpResultJSON.optJSONObject("data").optInt("code", 0));
                baseInfo.redPacketBean.setWeChatMsg(httpResultJSON.optJSONObject("data").optString("msg", ""));
            }
            // The reply is logged only when parsing and the state lookup did not throw.
            Log.i("gameSDK:", "getRedPackbindCode:" + httpResultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared POST parameters from the stored login result and the last stored
     * ExtraData; callers then add their own keys into the same map. A TreeMap keeps keys in
     * alphabetical order: game_id, level, role_id, role_name, server_id, sid, trans_level, uid,
     * user_name. baseInfo.extraData and loginResult must be set, otherwise this throws
     * NullPointerException, which every caller in this class catches.
     */
    public Map appendDataParams() {
        Map paramsMap = new TreeMap<String, String>();
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        //扩展数据
        String server_id = baseInfo.extraData.getServerID();
        String role_id = baseInfo.extraData.getRoleID();
        String role_name = baseInfo.extraData.getRoleName();
        String role_level = baseInfo.extraData.getRoleLV();
        String trans_level = baseInfo.extraData.getRoleZsLevel();

        paramsMap.put("game_id", baseInfo.gAppId);
        paramsMap.put("uid", baseInfo.loginResult.getUid());
        paramsMap.put("user_name", baseInfo.loginResult.getUser_name());
        paramsMap.put("sid", baseInfo.loginResult.getSid());
        paramsMap.put("server_id", server_id);
        paramsMap.put("role_id", role_id);
        paramsMap.put("role_name", role_name);
        // The role level goes out under the key level, not role_level as in the GET methods.
        paramsMap.put("level", role_level);
        paramsMap.put("trans_level", trans_level);
        return paramsMap;
    }
}
