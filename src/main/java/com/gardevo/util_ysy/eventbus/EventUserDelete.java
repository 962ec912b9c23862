/*
 * The constructor is private, so outside code gets instances only from getInstance, which wraps
 * the given id in a new object.
 */
package com.gardevo.util_ysy.eventbus;

/** 1 选择界面选择了成员，到另一个界面进行删除
 * 2 历史记录中的也要删除
 */
public class EventUserDelete
{
    public int id;

    public static EventUserDelete getInstance(int id)
    {
        return new EventUserDelete(id);
    }

    private EventUserDelete(int id)
    {
        this.id = id;
    }
}
