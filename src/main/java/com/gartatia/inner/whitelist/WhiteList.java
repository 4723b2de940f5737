/*
 * Holds three fixed lists of numeric app ID strings as public static arrays.
 */
package com.gartatia.inner.whitelist;

public class WhiteList {
    public static final String[] GZH_APPID = {"200188","200195","200198","200199","200215"};

    public static final String[] FLOATICON_APPID = {"200159",};

    /**
     * The trailing comma adds no element, so this array holds four IDs.
     */
    public static final String[] ALIPAY_DISCOUT_APPID = {"200184","200178","200168","200180",};

}
