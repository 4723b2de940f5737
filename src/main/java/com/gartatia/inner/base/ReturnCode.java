/*
 * Only negative codes are defined, and -6 is absent, so the values are not contiguous; the game
 * receives these exact numbers.
 */
package com.gartatia.inner.base;

/**
 * 通过IListener.onResult(code, msg)回调给游戏的结果码
 */
public class ReturnCode {

    public static final int COM_INIT_SDK_FAIL = -1;          // 初始化失败
    public static final int COM_LOGIN_ACCOUNT_FAIL = -2;     // 登录失败
    public static final int COM_PAY_FAIL = -3;               // 支付失败或取消
    public static final int COM_LOGOUT_FAIL = -4;            // 注销失败（未登录）
    public static final int COM_SUBMIT_EXTRA_DATA_FAIL = -5; // 提交角色信息失败
    public static final int COM_REGISTER_FAIL = -7;          // 注册失败
}
