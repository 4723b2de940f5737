/*
 * Checks whether a string is an 11-digit number made of a leading 1, a digit from 3 to 9, then
 * nine more digits.
 */
package com.gartatia.inner.utils;

import java.util.regex.Pattern;

public class PhoneUtils {

    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：11位数字，1开头
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return CHINA_PHONE.matcher(phone).matches();
    }
}
