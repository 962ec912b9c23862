package com.gardevo.util_ysy.eventbus;

/**重新回到聊天界面时的刷新数据事件
 */
public class EventResume
{
}
