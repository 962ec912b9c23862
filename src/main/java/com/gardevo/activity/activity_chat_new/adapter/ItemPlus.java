package com.gardevo.activity.activity_chat_new.adapter;

/**
 * Public-field holder pairing an icon resource and info text with an int type; the constants name
 * the values 1 and 2.
 */
public class ItemPlus {

    public int iconRes;
    public String itemInfo;
    public int type;
    public static final int itemLocation=1;
    public static final int itemWork=2;

}
