/*
 * One-method callback that receives the ItemAddBtn of a clicked item.
 */
package com.gardevo.activity.activity_chat_new.inter;

import com.gardevo.activity.activity_chat_new.chat_utils.ItemAddBtn;

public interface IntenerPlus {
    void clickItem(ItemAddBtn type);
}
