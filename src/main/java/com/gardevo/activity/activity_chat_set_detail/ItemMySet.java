/*
 * Plain holder for a settings row: label, icon resource id and a type that defaults to 0.
 */
package com.gardevo.activity.activity_chat_set_detail;

public class ItemMySet {
    public String itemName;
    public int iconResource;
    public int type = 0;
}
