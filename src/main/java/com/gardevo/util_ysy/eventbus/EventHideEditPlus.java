package com.gardevo.util_ysy.eventbus;

/**收到点击发表时要隐藏加号图标
 *  只是监听点击事件来进行隐藏
 *
 */
public class EventHideEditPlus
{
}
