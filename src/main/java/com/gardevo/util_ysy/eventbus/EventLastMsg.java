package com.gardevo.util_ysy.eventbus;

/**上次消息跳转->滚动到上次阅读的最后一个
 */

public class EventLastMsg
{
}
