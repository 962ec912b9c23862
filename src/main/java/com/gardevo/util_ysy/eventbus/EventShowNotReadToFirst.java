package com.gardevo.util_ysy.eventbus;

/*刷新 未读的消息通知有消息发送，处于最底方向不能看到最新
 */
public class EventShowNotReadToFirst
{
}
