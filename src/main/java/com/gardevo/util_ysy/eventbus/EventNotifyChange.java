package com.gardevo.util_ysy.eventbus;

/** 好友界面收到通知刷新界面和搜索用户界面刷新ui
 */
public class EventNotifyChange
{
}
