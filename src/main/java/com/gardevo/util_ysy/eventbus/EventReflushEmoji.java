package com.gardevo.util_ysy.eventbus;

/**接收服务器回调回来的表情包图片的事件
 */
public class EventReflushEmoji
{
}
