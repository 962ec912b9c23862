package com.gardevo.util_ysy.db_pack.db_user_info;

import android.content.ContentValues;
import android.text.TextUtils;

/**
 * A user's or a group's name and avatar, as cached in memory by ToolGetUserInfo and stored in the
 * user_info and user_team tables (both have the same columns).
 */
public class ItemDbUserInfo {
    public int id;
    public String user_id = "";
    public String user_name = "";
    public String user_icon = "";
    public String user_mark = "";
    /** a local drawable shown instead of user_icon when above 0; not stored */
    public int itemIcon;

    /**
     * The changeable columns, for updates keyed on user_id (user_id itself is not in them).
     */
    public ContentValues saveTable(){
        ContentValues cv = new ContentValues();
        cv.put(TableUserInfo.user_name, user_name);
        cv.put(TableUserInfo.user_icon, user_icon);
        cv.put(TableUserInfo.user_mark, user_mark);
        return cv;
    }

    /**
     * The whole row for an insert: user_id and the changeable columns.
     */
    public ContentValues insertTable(){
        ContentValues cv = saveTable();
        cv.put(TableUserInfo.user_id, user_id);
        return cv;
    }

    /**
     * Takes every value of other; a null other changes nothing.
     */
    public void copyData(ItemDbUserInfo other){
        if(other == null){
            return;
        }
        id = other.id;
        user_id = other.user_id;
        user_name = other.user_name;
        user_icon = other.user_icon;
        user_mark = other.user_mark;
        itemIcon = other.itemIcon;
    }

    /**
     * Whether other holds the same stored info (name, avatar and remark) as this one.
     */
    public boolean isInfoComp(ItemDbUserInfo other){
        return other != null
                && TextUtils.equals(user_name, other.user_name)
                && TextUtils.equals(user_icon, other.user_icon)
                && TextUtils.equals(user_mark, other.user_mark);
    }
}
