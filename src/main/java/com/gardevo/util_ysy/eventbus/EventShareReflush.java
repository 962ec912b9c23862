package com.gardevo.util_ysy.eventbus;

/**
 * 事件 点击分享后，如果没有缓存就刷新界面再次分享
 */

public class EventShareReflush
{
}
