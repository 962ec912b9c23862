/*
 * Carries an int type meant to match one of the three constants; the constructor accepts any int.
 */
package com.gardevo.util_ysy.eventbus;

/** 收到了关闭activity的事件
 */
public class EventFinish
{
    public int type;

    public static final int choseCard = 111;
    public static final int privateCreateTeam = 112;
    public static final int addUser = 113;

    public EventFinish(int type)
    {
        this.type = type;
    }
}
