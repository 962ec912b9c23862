/*
 * Carries one isShowLayout flag, fixed by the caller at construction.
 */
package com.gardevo.util_ysy.eventbus;

/**收到发消息界面EDT获取到焦点的时候
 * 聊天界面的mainStack触摸事件，针对于加号和语音的显示
 */

public class EventShareEdt
{
    public boolean isShowLayout;

    public EventShareEdt(boolean isShowLayout)
    {
        this.isShowLayout = isShowLayout;
    }
}
