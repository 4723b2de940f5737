/*
 * Holds the SDK's shared mutable state as public fields with no accessors or locking, so any class
 * reads and writes them directly. Only loginList and redPacketBean start non-null; every other
 * reference is null until set, and both booleans start false.
 */
package com.gartatia.inner.base;

import com.gartatia.inner.bean.RedPacketBean;
import com.meldelin.plugin_common_classes.LoginResult;
import com.meldelin.plugin_common_classes.PayParam;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK的公共状态：游戏、设备、会话和当前账号的信息。
 * ControlCenter持有唯一的一份，其他类通过ControlCenter.getBaseInfo()读写。
 */
public class BaseInfo {

    public String gAppId;           // 游戏id
    public String gAppKey;          // 游戏key，签名和加密用
    public String gChannnel;        // 渠道号
    public String packageName;      // 游戏包名
    public String androidId;
    public String gameVer;          // 游戏versionCode
    public String sdkVersion;
    public String platformChannel;  // 上报渠道

    public String UUID;             // 设备唯一标识
    public String oaId;
    public String gIMSI1;
    public String gIMSI2;

    // 头条的设备信息，由SdkInner.setTtId设置
    public String ttdid;
    public String ttiid;
    public String ttssid;

    public String gSessionId;       // 登录会话id，为空表示未登录
    public boolean gIsAutoLogin;

    public LoginInfo login;         // 当前（最近一次）登录的账号
    // 保存过的账号，最近登录的在最后
    public List<LoginInfo> loginList = new ArrayList<LoginInfo>();
    public LoginResult loginResult; // 本次登录的结果，未登录时为null

    public String regName;          // 注册界面输入的账号
    public String resetPass;        // 重置后的密码

    public ExtraData extraData;     // 最近一次提交的角色信息
    public PayParam payParam;       // 当前订单
    public String payChannel;       // 选择的支付方式
    public boolean WxPayFlag;       // H5/微信支付进行中

    /**
     * Built up front, unlike the other references, so it can be read before anything assigns it.
     */
    public RedPacketBean redPacketBean = new RedPacketBean();
    public boolean showRedPoint;    // 网页通知的浮点红点
}
