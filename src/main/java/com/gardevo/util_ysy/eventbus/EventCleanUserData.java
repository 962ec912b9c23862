/*
 * Pairs removeid with a type code; the constructor does not limit type to the two listed values.
 */
package com.gardevo.util_ysy.eventbus;

/**清除单聊和群聊的数据 通话记录的数据
 *
 */
public class EventCleanUserData
{
    public int removeid;
    // 1 清除单聊 2 清除群聊
    public int type;

    public EventCleanUserData(int removeid,int type) {
        this.removeid = removeid;
        this.type = type;
    }
}
