package com.gardevo.util_ysy.db_pack.db_config;

import android.content.ContentValues;

/**
 * One key and value of the main config table.
 */
public class ItemConfig {
    public String key;
    public String value;

    public ContentValues saveTable(){
        ContentValues cv = new ContentValues();
        cv.put(TableConfig.KEY, key);
        cv.put(TableConfig.VALUE, value);
        return cv;
    }
}
