/*
 * Turns a parameter map into a JSON string and encrypts it into a "data" entry, adding "sid" once
 * a session exists, then decrypts response bodies with the matching secret. The login state and
 * the session id both come from ControlCenter's shared BaseInfo, so the secret used for a request
 * and for its response must agree. enc and dec are the two halves of one format: a random IV is
 * prepended to the ciphertext and the whole is Base64 encoded.
 */
package com.gartatia.inner.utils.encrypt;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.platform.ControlCenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密和返回数据解密。
 * AES/CBC/PKCS5Padding，密钥为密码UTF-8字节的MD5（16字节），IV随机16字节；
 * 密文为 Base64(IV + 加密数据)。密码：登录前为游戏key，登录后为游戏key + sid。
 */
public class EncryptUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * 登录前：{"data": 加密后的参数JSON}
     */
    public static Map<String, String> encryptData(Map<String, String> params) {
        // The app key is read from the shared BaseInfo at call time, so a request only encrypts
        // correctly after that key has been set.
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        Map<String, String> result = new HashMap<String, String>();
        result.put("data", enc(toJson(params), baseInfo.gAppKey));
        return result;
    }

    /**
     * 登录后：{"data": 加密后的参数JSON, "sid": sid}
     */
    public static Map<String, String> encryptAfterLogin(Map<String, String> params) {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        Map<String, String> result = new HashMap<String, String>();
        // The secret is the app key with the session id appended, and the same sid is sent in
        // clear beside it so the receiver can rebuild that secret.
        result.put("data", enc(toJson(params), baseInfo.gAppKey + baseInfo.gSessionId));
        result.put("sid", baseInfo.gSessionId);
        return result;
    }

    /**
     * 解密返回数据。空串和JSON文本（请求失败时客户端自己生成的结果）原样返回
     */
    public static String decryptData(String body) {
        if (body == null) {
            return null;
        }
        String trimmed = body.trim();
        // An empty body, or text starting with { or [, is returned unchanged, because it is
        // already plain JSON. Only other text is treated as ciphertext.
        if (body.isEmpty() || trimmed.startsWith("{") || trimmed.startsWith("[")) {
            return body;
        }
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        // The key is chosen by the login state at the moment of decryption, so logging in or out
        // between a request and its response changes which secret is used.
        String secret = ControlCenter.getInstance().isLogin() ? baseInfo.gAppKey + baseInfo.gSessionId : baseInfo.gAppKey;
        return dec(trimmed, secret);
    }

    private static String toJson(Map<String, String> params) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is written as an empty string, so the key stays in the JSON; for
                // example {a=null} becomes {"a":""}.
                json.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        } catch (JSONException e) {
            // Rethrown unchecked so that callers of encryptData need no checked JSONException.
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    public static String enc(String text, String secret) {
        try {
            byte[] iv = new byte[16];
            // A fresh IV for each call, so the same text encrypted twice gives different output.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(secret), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // For example, 20 bytes of UTF-8 text are padded to 32 bytes of ciphertext; with the
            // 16-byte IV that makes 48 bytes, which encode to 64 Base64 characters.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String dec(String text, String secret) {
        try {
            byte[] in = Base64.getDecoder().decode(text);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 decoded bytes are read as the IV, matching the layout that enc writes.
            cipher.init(Cipher.DECRYPT_MODE, key(secret), new IvParameterSpec(in, 0, 16));
            // Everything after the IV is the ciphertext; padding is removed by PKCS5 during
            // doFinal.
            byte[] decrypted = cipher.doFinal(in, 16, in.length - 16);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec key(String secret) throws GeneralSecurityException {
        // MD5 always gives 16 bytes, so any secret of any length becomes an AES-128 key.
        byte[] digest = MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
