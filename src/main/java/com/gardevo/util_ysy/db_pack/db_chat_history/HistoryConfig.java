package com.gardevo.util_ysy.db_pack.db_chat_history;

import android.content.ContentValues;

/**
 * One history string of a user and type in the chat_history table.
 */
public class HistoryConfig {
    public String userId;
    public String type;
    public String history;

    /**
     * id is left out so SQLite assigns it on insert.
     */
    public ContentValues saveTable(){
        ContentValues cv = new ContentValues();
        cv.put(TableHistoryConfig.USER_ID, userId);
        cv.put(TableHistoryConfig.TYPE, type);
        cv.put(TableHistoryConfig.HISTORY, history);
        return cv;
    }
}
