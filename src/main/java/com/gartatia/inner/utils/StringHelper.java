/*
 * Scans strings for the first Han character or the first whitespace character, and returns as soon
 * as it finds one.
 */
package com.gartatia.inner.utils;

public class StringHelper {

    /**
     * 是否包含中文（汉字）
     */
    public static boolean hasChinese(String str) {
        for (int i = 0; i < str.length(); ) {
            int codePoint = str.codePointAt(i);
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                return true;
            }
            // Steps by code point, so a Han character above U+FFFF, stored as two chars, is tested
            // whole and moves i on by 2.
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * 是否包含空白字符
     */
    public static boolean hasSpace(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (Character.isWhitespace(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
