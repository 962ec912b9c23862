package com.gardevo.widget.lock;

import com.gardevo.util_ysy.ItemMainType.DigestUtils;

/**
 * AES for the lock PIN. The key may be any text (the package name here): its MD5 gives the 16
 * characters that DigestUtils.encryptByAes takes as key and IV, so the same text and key always
 * give the same result and a stored PIN is checked by encrypting the input again.
 */
public class AESUtils {

    public static String encrypt(String content, String key) {
        try {
            return DigestUtils.encryptByAes(DigestUtils.getMD5(key).substring(0, 16), content);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
