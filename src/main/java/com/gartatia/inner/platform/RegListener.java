package com.gartatia.inner.platform;

import com.gartatia.inner.ui.floatmenu.MenuItem;

/**
 * 注册回调
 *
 */
public interface RegListener {

    /**
     * 注册结果
     */
    void onRegResult();

    /**
     * 悬浮菜单点击事件
     */
    void onFloatMenuClick(MenuItem.TYPE type);

}
