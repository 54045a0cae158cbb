/*
 * Encrypts and decrypts UTF-8 text with AES/ECB/PKCS5Padding and exchanges ciphertext as Base64
 * without line breaks. Both directions read the shared static secretKey, so callers must set it
 * first; GetKeyUtils does this before decrypting. The key text is right-padded with "0" to 32
 * characters, and its UTF-8 bytes become the AES key. Failures are logged, then encrypt returns
 * null and decrypt returns an empty string.
 */
package com.dev.module_image_processing.utils;

import android.util.Base64;
import android.util.Log;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LZPAES {

    private static final String TAG = "LZPAES --> ";
    private static final String KEY_ALGORITHM = "AES";
    /*默认密钥，使用前由调用方替换为包名 MD5 后的小写文本，用于和服务器保持一致*/
    public static String secretKey = "SECRET_KEY_PLACEHOLDER";
    /*私钥长度必须为16的倍数*/
    public static final int SECRET_KEY_LENGTH = 32;
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
    /*小于SECRET_KEY_LENGTH 长度后补此字符*/
    private static final String DEFAULT_VALUE = "0";
    /*加密算法/模式/填充方式*/
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";


    /**
     * 加密
     *
     * @param content 待加密内容
     * @return 加密完的Base64文本
     */
    public static String encrypt(final String content) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(secretKey));
            byte[] byteEncode = cipher.doFinal(content.getBytes(CHARSET_UTF8));
            return base64Encode(byteEncode);
        } catch (Exception e) {
            handleException(e);
        }
        // Reached only after an exception, so null means failure; decrypt uses an empty string for
        // the same case.
        return null;
    }

    /**
     * 解密
     */
    public static String decrypt(final String content) {
        try {
            byte[] bytesContent = base64Decode(content);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(secretKey));
            byte[] byteDecode = cipher.doFinal(bytesContent);
            return new String(byteDecode, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
        }
        // An empty result cannot tell a failure apart from an empty plaintext.
        return "";
    }


    /**
     * Short keys are padded; for example, "abc" becomes "abc" followed by 29 zeros. Longer keys
     * pass through unchanged, so their byte length decides whether AES accepts them.
     */
    public static SecretKeySpec getSecretKey(final String key) {
        String finalKey = toMakeKey(key, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        return new SecretKeySpec(finalKey.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    /**
     * 如果私钥长度不足指定长度则后面补齐
     */
    private static String toMakeKey(String key, int length, String text) {
        // Padding counts chars, not bytes, so a key with non-ASCII characters produces more than
        // 32 key bytes.
        int strLen = key.length();
        if (strLen < length) {
            StringBuilder builder = new StringBuilder();
            builder.append(key);
            /*长度不足 在key后面补齐*/
            for (int i = 0; i < length - strLen; i++) {
                builder.append(text);
            }
            key = builder.toString();
        }
        return key;
    }

    /**
     * Base64解码
     */
    public static byte[] base64Decode(final String content) {
        return Base64.decode(content, Base64.NO_WRAP);
    }

    /**
     * Base64编码
     */
    public static String base64Encode(final byte[] content) {
        return Base64.encodeToString(content, Base64.NO_WRAP);
    }

    /**
     * 对异常进行处理
     */
    private static void handleException(Exception e) {
        e.printStackTrace();
        Log.e(TAG, TAG + e);
    }

    /**
     * @param password 解密文件的秘钥
     * @param model    加密解密的模式
     * @return 返回一个初始化的Cipher对象
     */
    private static Cipher initFileAESCipher(String password, int model) {
        // Builds a CBC cipher from the padded password key, with an IV as long as one cipher block
        // (16 bytes for AES); returns null on failure.
        try {
            SecretKeySpec secretKey = getSecretKey(password);
            Cipher ecipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = new byte[ecipher.getBlockSize()];
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            ecipher.init(model, secretKey, ivParams);
            return ecipher;
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * 关闭IO流
     */
    private static void closeStream(Closeable closeable) {
        // A null argument is skipped, and a failed close is only logged.
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

}
