/*
 * Carries one isHit flag chosen by the caller at construction.
 */
package com.gardevo.util_ysy.eventbus;

/**首页获取数据完成的事件，收到后才让轮播显示
 */
public class EventMainLoadingFinish
{
    public boolean isHit;

    public EventMainLoadingFinish(boolean isHit)
    {
        this.isHit = isHit;
    }
}
