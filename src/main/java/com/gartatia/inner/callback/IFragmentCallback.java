/*
 * Two-way text channel: send a typed message out, read one string back.
 */
package com.gartatia.inner.callback;

/**
 * 功能描述: fragment与activity通信
 */
public interface IFragmentCallback {
    void sendMsgToActivity(int type, String content);
    String getMsgFromActivity();
}
