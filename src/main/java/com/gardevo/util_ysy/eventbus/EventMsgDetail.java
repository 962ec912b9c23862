/*
 * Pairs a PIMMsgInfo message with an int type code; the constructor stores both without validating
 * type.
 */
package com.gardevo.util_ysy.eventbus;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;

/**新消息收发事件
 *      接收广播向聊天界面传递消息信息
 */
public class EventMsgDetail
{
    // 0 刷新消息列表 1 撤回消息 2 emoji消息
    public int type;
    public PIMMsgInfo msginfo;

    public EventMsgDetail(int type, PIMMsgInfo msginfo)
    {
        this.type = type;
        this.msginfo = msginfo;
    }
}
