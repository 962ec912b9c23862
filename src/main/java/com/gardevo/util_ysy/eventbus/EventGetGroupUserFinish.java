package com.gardevo.util_ysy.eventbus;

/*接收群聊返回的结束反馈
 */
public class EventGetGroupUserFinish
{
}
