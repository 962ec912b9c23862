/*
 * Callback that reports whether a login attempt succeeded, along with a message.
 */
package com.gardevo.util_ysy.ysy_inter;

public interface InterFaceLoginIM {
    void loginSucc(boolean isSuccess, String msg);
}
