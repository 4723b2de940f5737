/*
 * Immutable role record: all twelve values are set once by the constructor and read back only
 * through getters, with no setters. Every value is a String, including levels, recharge amount and
 * creation time, so callers parse them themselves; nulls are stored as given.
 */
package com.gartatia.inner.base;

/**
 * 游戏提交的角色信息
 */
public class ExtraData {

    private String uid;
    private String type;            // 数据类型 (loginStatus)
    private String userName;
    private String serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private String roleLV;
    private String rechargeLV;      // 用户充值金额
    private String extendstr;
    private String roleCreateTime;
    private String roleZsLevel;     // 转生等级

    /**
     * Twelve adjacent String parameters let swapped arguments compile silently; callers must keep
     * this order, e.g. server id before server name and role level before recharge amount.
     */
    public ExtraData(String uid, String type, String userName, String serverID, String serverName,
                     String roleID, String roleName, String roleLV, String rechargeLV,
                     String extendstr, String roleCreateTime, String roleZsLevel) {
        this.uid = uid;
        this.type = type;
        this.userName = userName;
        this.serverID = serverID;
        this.serverName = serverName;
        this.roleID = roleID;
        this.roleName = roleName;
        this.roleLV = roleLV;
        this.rechargeLV = rechargeLV;
        this.extendstr = extendstr;
        this.roleCreateTime = roleCreateTime;
        this.roleZsLevel = roleZsLevel;
    }

    public String getUid() {
        return uid;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLV() {
        return roleLV;
    }

    public String getRechargeLV() {
        return rechargeLV;
    }

    public String getExtendstr() {
        return extendstr;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getRoleZsLevel() {
        return roleZsLevel;
    }
}
