/*
 * Wraps an error string that is private and read only through getError after construction.
 */
package com.gardevo.util_ysy.eventbus;

/* 群聊的返回获取数据失败的事件，以方便做出相应操作
 */
public class EventGetGroupUserError
{
    private String error;

    public EventGetGroupUserError(String error)
    {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
