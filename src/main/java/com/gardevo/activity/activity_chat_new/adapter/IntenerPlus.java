package com.gardevo.activity.activity_chat_new.adapter;

import com.gardevo.activity.activity_chat_new.chat_utils.ItemAddBtn;

/**
 * One-method callback; the implementer receives the ItemAddBtn whose list button was tapped.
 */
public interface IntenerPlus {

    /**
     * 列表中的按钮回调监听
     * @param item
     */
    public void clickItem(ItemAddBtn item);
}
