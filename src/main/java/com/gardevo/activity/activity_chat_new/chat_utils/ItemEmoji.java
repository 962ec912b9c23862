/*
 * Describes one emoji by id, path and two size fields, with a check flag that starts false.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

public class ItemEmoji {

    public String id;
    public String emojiPath;
    public int hight;
    public int with;
    public boolean isCheck = false;
}
