/*
 * Holds a String id; the no-argument constructor leaves it null.
 */
package com.gardevo.util_ysy.eventbus;

/**申请用户加载好友列表
 */
public class UserApply
{
    public String id;

    public UserApply(){

    }

    public UserApply(String id)
    {
        this.id = id;
    }
}
