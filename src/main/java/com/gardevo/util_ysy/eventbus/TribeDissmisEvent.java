/*
 * Carries one int id, stored as given by the constructor.
 */
package com.gardevo.util_ysy.eventbus;

/**群聊解散事件
 */
public class TribeDissmisEvent
{
    public int id;

    public TribeDissmisEvent(int id) {
        this.id = id;
    }
}
