package com.gardevo.util_ysy.eventbus;

import android.text.SpannableString;

/** 接收聊天界面
 * 点击了某个事件
 * 点击电话图标
 * 点击合并消息
 * 动态添加
 * 长按了头像@
 */

public class EventChatItem
{
    public SpannableString result;

    public String value;
    /**
     * No constructor sets these: result and value start null, type starts 0.
     */
    public int type;
}
