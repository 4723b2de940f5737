package com.gartatia.inner.callback;

/**
 * 登录界面的fragment通知YYLoginActivity
 */
public interface FragmentMsgCallback {

    /**
     * 切换界面：2 注册，3 账号登录，4 手机登录
     */
    void sendMessage(int what);

    /**
     * 登录或注册成功
     */
    void loginSuccess();
}
