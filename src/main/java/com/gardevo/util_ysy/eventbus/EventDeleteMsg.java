/*
 * Carries a single postion int, fixed at construction but publicly writable.
 */
package com.gardevo.util_ysy.eventbus;

public class EventDeleteMsg
{
    public int postion;

    public EventDeleteMsg(int postion)
    {
        this.postion = postion;
    }
}
