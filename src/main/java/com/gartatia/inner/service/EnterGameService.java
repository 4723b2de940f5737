/*
 * Reports a role event (role login or role creation, per the type field) to a fixed event
 * endpoint. enterGame copies user, role, server, recharge, rebirth-level and creation-time fields
 * from the ExtraData argument, adds the channel and device UUID from BaseInfo, posts them as form
 * parameters through BHttpUtil, and hands back the reply's state and data objects in an
 * HttpResultData.
 */
package com.gartatia.inner.service;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.base.ExtraData;
import com.gartatia.inner.log.LogUtil;
import com.gartatia.inner.net.HttpResultData;
import com.gartatia.inner.net.HttpUtility;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.utils.BHttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录后调用进入游戏事件
 */
public class EnterGameService extends HttpUtility {

    /**
     * 发送事件日志到服务器
     */
    public HttpResultData enterGame(ExtraData enterGameBean) {

        // result is created before the try so that a failure still returns a non-null
        // HttpResultData, with state and data never assigned here.
        HttpResultData result = new HttpResultData();
        // Any exception inside the try, including one from a null enterGameBean or an unparsable
        // reply, is caught below and leads to the empty result.
        try {
            BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
            //用户id
            String uid = enterGameBean.getUid();
            //用户名称
            String username = enterGameBean.getUserName();
            //角色名称
            String roleName = enterGameBean.getRoleName();
            //角色id
            String roleId = enterGameBean.getRoleID();
            //角色等级
            String roleLevel = enterGameBean.getRoleLV();
            //区服id
            String serverId = enterGameBean.getServerID();
            //区服name
            String serverName = enterGameBean.getServerName();
            //用户充值金额
            String payLevel = enterGameBean.getRechargeLV();
            //渠道号
            String channel = baseInfo.gChannnel;
            //设备
            String imeiCode = ControlCenter.getInstance().getBaseInfo().UUID;
            //扩展字段，GameStart的type和SubmitRole方法需要传(创建角色时间和创建角色级别)
            String extendstr = enterGameBean.getExtendstr();
            //0 表示角色登录，1 表示创建角色
            String type = enterGameBean.getType();
            //转生等级
            String roleZsLevel = enterGameBean.getRoleZsLevel();
            //创建角色时间
            String roleCreateTime = enterGameBean.getRoleCreateTime();
            //封装传给服务端的参数
            Map<String, String> parameters = new HashMap<String, String>();
            //用户id
            parameters.put("uid", uid);
            //角色名称
            parameters.put("roleName", roleName);
            //用户名称
            parameters.put("username", username);
            //角色id
            parameters.put("roleId", roleId);
            //角色等级
            parameters.put("roleLevel", roleLevel);
            //区服id
            parameters.put("serverId", serverId);
            //区服name
            parameters.put("serverName", serverName);
            //用户充值金额
            parameters.put("payLevel", payLevel);
            //渠道号
            parameters.put("channel", channel);
            //设备
            parameters.put("imeiCode", imeiCode);
            //扩展字段，GameStart的type和SubmitRole方法需要传(创建角色时间和创建角色级别)
            parameters.put("extends", extendstr);
            //0 表示角色登录，1 表示创建角色
            parameters.put("type", type);
            //转生等级
            parameters.put("roleZsLevel", roleZsLevel);
            //创建角色时间
            parameters.put("roleCreatetime", roleCreateTime);
            //请求服务器
            String url = "https://api.gameservice.example/api/game/event";
            // Unlike the signed HttpConnectionUtil calls elsewhere, these values go out as plain
            // form parameters with no sign field added.
            String responseText = BHttpUtil.getInstance().post(url, parameters);
            JSONObject object = new JSONObject(responseText);
            // optJSONObject returns null when state or data is missing or not an object, so
            // callers must null-check both fields.
            result.state = object.optJSONObject("state");
            result.data = object.optJSONObject("data");
            // The full reply is logged before returning.
            LogUtil.i("enterGame: " + object.toString());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
