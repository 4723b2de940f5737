/*
 * Holder for the TYPE enum of floating-menu entries only.
 */
package com.gartatia.inner.ui.floatmenu;

/**
 * 悬浮菜单项
 */
public class MenuItem {

    // 用户中心的菜单：账号、公众号、消息、客服、钱包、退出
    public enum TYPE {
        ACCOUNT, GZH, MESSAGE, SERVICE, WALLET, EXIT
    }
}
