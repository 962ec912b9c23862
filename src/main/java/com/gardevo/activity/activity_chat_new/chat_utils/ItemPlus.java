/*
 * Describes one panel entry by icon resource id, label text and an integer type, with two fixed
 * type values.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

public class ItemPlus {
    public final static int itemLocation = 1;
    public final static int itemWork = 2;

    public int iconRes;     // 显示的图片Id
    public String itemInfo; // 显示的文字
    public int type;
}
