/*
 * Formats today's date in the device's default time zone with a fixed US locale, so the digits
 * stay ASCII whatever the device language is.
 */
package com.gartatia.inner.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 今天的日期，yyyy-MM-dd，固定10个字符
     */
    public static String nowDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
