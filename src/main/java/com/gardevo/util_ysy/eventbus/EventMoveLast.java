/*
 * Has only a public type field defaulting to 0, set after creation.
 */
package com.gardevo.util_ysy.eventbus;

/**返回首页页面 时间事件的控制
 */
public class EventMoveLast
{
    public int type = 0;
}
