/*
 * Endpoint URLs built from HOST, plus two global fields for the last saved screenshot path and
 * whether a login has run. Every URL is computed once, when the class is initialised. Reassigning
 * BASE_URL later does not change the REDPACK and coupon URLs, which must be reassigned on their
 * own.
 */
package com.gartatia.inner.utils;

/**
 * 接口地址和全局标志。HOST、BACKUP_HOST、BACKUP_CONFIG_URL在BaseConstants里；
 * BackupUrlHelper切换备用域名时会改写这些地址，所以都不是final。
 */
public class Constants extends BaseConstants {

    // 签名接口（按service分发）
    public static String BASE_URL_ZW = "https://mp." + HOST + "/";

    /**
     * Base of every red-packet and coupon path below, e.g. "api." + HOST + "/" followed by
     * "api/coupon/receive".
     */
    public static String BASE_URL = "https://api." + HOST + "/";

    public static String REWARD_URL = "https://reward." + HOST + "/api.php";

    /**
     * Built the same way as BASE_URL_ZW, so both hold the same address unless one is reassigned.
     */
    public static String WX_REFER_URL = "https://mp." + HOST + "/";

    // 红包
    public static String REDPACK_USER_UPLOAD = BASE_URL + "reward/red_user/upload";
    public static String REDPACK_USER_LEVEL_UP = BASE_URL + "reward/red_user/levelUp";
    public static String REDPACK_CHECK_USER_SID = BASE_URL + "reward/red_user/checkSid";
    public static String REDPACK_GET_ACTIVITY_INDEX = BASE_URL + "reward/red_activity/index";
    public static String REDPACK_SUBMIT_USER_PROMOTION_TASK = BASE_URL + "reward/red_user/promotionTask";
    public static String REDPACK_HAS_RECEIVE = BASE_URL + "reward/red_user/hasReceive";

    // 代金券
    public static String USER_CONPON_NUM = BASE_URL + "api/coupon/userCouponNum";
    public static String CAN_RECEIVE_COUPON_LIST = BASE_URL + "api/coupon/canReceiveList";
    public static String RECEIVE_COUPON = BASE_URL + "api/coupon/receive";
    public static String USER_PAY_CONPON_LIST = BASE_URL + "api/coupon/userPayList";
    public static String USER_CONPON_LIST = BASE_URL + "api/coupon/userList";
    public static String USER_OTHER_INFO = BASE_URL + "api/user/otherInfo";

    // 最近一次保存的账号截图
    public static String SCREEN_SHOT_FILE;

    // 已经做过一次登录
    public static boolean IS_CHECKACC;
}
