/*
 * Lazily created singleton; the device getters read Build on every call and the channel getters
 * read the shared BaseInfo.
 */
package com.gartatia.inner.base;

import android.os.Build;

import com.gartatia.inner.platform.ControlCenter;

/**
 * 设备和渠道信息。
 * 设备信息取自系统；渠道取初始化时读到的逻辑渠道（BaseInfo.gChannnel），包里没有加密渠道，
 * 所以解密后的渠道和旧渠道也是它。
 */
public class InitInfo {

    private static InitInfo instance;

    public static synchronized InitInfo getInstance() {
        if (instance == null) {
            instance = new InitInfo();
        }
        return instance;
    }

    private InitInfo() {
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getLogicChannel() {
        return ControlCenter.getInstance().getBaseInfo().gChannnel;
    }

    /**
     * This and getU8OldChannel both return gChannnel as it is at call time, so they give null
     * until it is set.
     */
    public String getChannel_ID() {
        return getLogicChannel();
    }

    public String getU8OldChannel() {
        return getLogicChannel();
    }
}
