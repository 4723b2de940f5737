package com.gartatia.inner.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * 界面之间共用的状态
 */
public class uiState {

    // 上次获取短信验证码的时间(ms)，0表示没有
    public static long timeAuth = 0;

    // 是否在支付中
    public static boolean gIsPay = false;

    // 系统下载的id -> download目录下的文件名，下载完成后安装
    public static Map<Long, String> downloadList = new HashMap<Long, String>();
}
