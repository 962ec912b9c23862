/*
 * Carries one msgId string, stored as given by the constructor.
 */
package com.gardevo.util_ysy.eventbus;

/**信息列表中剔除相应的id
 */
public class EventRemoveMsg
{
    public String msgId;

    public EventRemoveMsg(String msgId)
    {
        this.msgId = msgId;
    }
}
