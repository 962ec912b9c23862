/*
 * Holds two int fields, type and pos, both starting at 0, and nests DigestUtils, a set of static
 * hashing and cipher helpers. DigestUtils turns text into an MD5 hex digest and encrypts or
 * decrypts strings with AES in CBC mode. The same 16-character key string serves as both key and
 * IV, and ciphertext travels as Base64. decryptByAes only reverses output that encryptByAes made
 * with the same key.
 */
package com.gardevo.util_ysy;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

public class ItemMainType {

    public int type = 0;

    public int pos=0;



    public static class DigestUtils {
        private static final String SHA256 = "SHA-256";
        private static final String SHA1 = "SHA-1";
        private static final String MD5 = "MD5";

        /**
         * 得到密钥对象
         */
        private static SecretKeySpec getKey(String keyRule) throws Exception {
            // The hex string becomes the raw key bytes, two digits per byte; their length is only
            // checked once a cipher is initialised with this key.
            byte[] keyValue = Hex.decode(keyRule);
            return new SecretKeySpec(keyValue, "DESede");
        }

        /**
         * MD5 摘要, as 32 lower-case hex digits of the text's UTF-8 bytes
         */
        public static String getMD5(String text) {
            try {
                MessageDigest digest = MessageDigest.getInstance(MD5);
                return Hex.toHexString(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
            } catch (NoSuchAlgorithmException e) {
                // Every Java platform must supply MD5, so this only turns the checked exception
                // into an unchecked one.
                throw new IllegalStateException(e);
            }
        }

        /**
         * encryptAES加密
         */
        public static String encryptByAes(String KEY, String plainTextStr) throws Exception {
            if (TextUtils.isEmpty(plainTextStr)) {
                throw new Exception("加密内容不能为空");
            }

            // The check counts chars, while getBytes below uses the default charset. Sixteen
            // single-byte chars give the 16 bytes that an AES-128 key and a CBC IV both need.
            if (KEY.length() != 16) {
                throw new Exception("密钥只能是16位");
            }
            SecretKeySpec skeySpec = new SecretKeySpec(KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(KEY.getBytes()));
            byte[] encrypted = cipher.doFinal(plainTextStr.getBytes());
            return new String(Base64.encode(encrypted));
        }

        /**
         * 解密
         */
        public static String decryptByAes(final String KEY, String plainTextStr) throws Exception {
            try {
                if (TextUtils.isEmpty(KEY) || KEY.length() != 16) {
                    throw new Exception("密钥只能是16位");
                }
                if (TextUtils.isEmpty(plainTextStr)) {
                    throw new Exception("解密内容不能为空");
                }
                SecretKeySpec skeySpec = new SecretKeySpec(KEY.getBytes(), "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(KEY.getBytes()));
                byte[] encrypted1 = Base64.decode(plainTextStr);
                try {
                    // A wrong key or altered ciphertext usually fails here at the padding check.
                    // The error is printed here, then printed again by the outer catch before it
                    // reaches the caller.
                    byte[] original = cipher.doFinal(encrypted1);
                    return new String(original);
                } catch (Exception e) {
                    System.out.println(e.toString());

                    throw e;
                }

            } catch (Exception ex) {
                System.out.println(ex.toString());

                throw ex;
            }
        }
    }
}
