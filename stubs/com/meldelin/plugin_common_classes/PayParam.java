/*
 * Stand-in for the host's shared bean: one payment the game asks for, with the SDK's order id.
 */
package com.meldelin.plugin_common_classes;

public class PayParam {
    private String uid;
    private String userName;
    private String price;
    private String serverName;
    private String serverId;
    private String roleName;
    private String roleID;
    private String roleLevel;
    private String goodsName;
    private String goodsID;
    private String cpOrder;
    private String extendstr;
    private String payUrl;
    private String orderId;

    public PayParam(String uid, String userName, String price, String serverName, String serverId, String roleName, String roleID, String roleLevel, String goodsName, String goodsID, String cpOrder, String extendstr, String payUrl) {
        this.uid = uid;
        this.userName = userName;
        this.price = price;
        this.serverName = serverName;
        this.serverId = serverId;
        this.roleName = roleName;
        this.roleID = roleID;
        this.roleLevel = roleLevel;
        this.goodsName = goodsName;
        this.goodsID = goodsID;
        this.cpOrder = cpOrder;
        this.extendstr = extendstr;
        this.payUrl = payUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getCpOrder() {
        return cpOrder;
    }

    public String getExtendstr() {
        return extendstr;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
