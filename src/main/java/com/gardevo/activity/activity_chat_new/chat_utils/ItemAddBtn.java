/*
 * Describes one attachment button by a local icon id, a network icon string, a display name and a
 * type string. The seven constants are fixed string tags, each a short lowercase word.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

public class ItemAddBtn {

    public final static String ToCamer = "camer";
    public final static String ToPhoto = "photo";
    public final static String ToCamerPhoto = "camerphoto";
    public final static String ToFile = "file";
    public final static String ToMore = "more";
    public final static String ToLocation = "location";
    public final static String ToIdcard = "idcard";

    public int icon;
    public String iconNet;
    public String itemName;
    public String type;
}
