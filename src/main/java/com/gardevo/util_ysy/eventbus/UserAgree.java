/*
 * Instances come only from getInstance, since the constructor that stores id is private.
 */
package com.gardevo.util_ysy.eventbus;

/** 好友同意事件
 */
public class UserAgree
{
    public int id;

    public static UserAgree getInstance(int id) {
        return new UserAgree(id);
    }

    private UserAgree(int id) {
        this.id = id;
    }
}
