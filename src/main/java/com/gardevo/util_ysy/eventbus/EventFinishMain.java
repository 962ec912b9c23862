/*
 * Carries an int type; the no-argument constructor delegates with type 0.
 */
package com.gardevo.util_ysy.eventbus;

/**关闭首页的事件
 */
public class EventFinishMain
{
    public int type;

    public EventFinishMain()
    {
        this(0);
    }

    public EventFinishMain(int type)
    {
        this.type = type;
    }
}
