/*
 * Hashes a string's UTF-8 bytes with MD5 and returns them as 32 lowercase hex characters.
 */
package com.gartatia.inner.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * 字符串UTF-8字节的MD5，32位小写十六进制
     */
    public static String getMD5String(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns a negative byte into 0–255 so it prints as two digits, e.g. -1
                // gives "ff", not "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is wrapped instead
            // of declared.
            throw new RuntimeException(e);
        }
    }
}
