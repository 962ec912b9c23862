/*
 * Pairs an isTop flag with a userId, both set by the constructor.
 */
package com.gardevo.util_ysy.eventbus;

public class EventTop
{
    public boolean isTop;
    public int userId;

    public EventTop(boolean isTop,int userId)
    {
        this.isTop = isTop;
        this.userId = userId;
    }
}
