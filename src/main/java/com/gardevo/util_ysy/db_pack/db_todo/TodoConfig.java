package com.gardevo.util_ysy.db_pack.db_todo;

import android.content.ContentValues;
import android.database.Cursor;

public class TodoConfig {
    public int id;
    public String category;
    public String moduleCode;
    public String eventName;
    public String eventCode;
    public String eventExt;
    public String userId;
    public String userName;
    public String eventTime;
    /**
     * id is left out so that SQLite assigns it through the autoincrement key, and a null field is
     * stored as SQL NULL.
     */
    public ContentValues saveTable(){
        ContentValues cv = new ContentValues();
        cv.put(TableTodoConfig.CATEGORY,category);
        cv.put(TableTodoConfig.MODULE_CODE,moduleCode);
        cv.put(TableTodoConfig.EVENT_NAME,eventName);
        cv.put(TableTodoConfig.EVENT_CODE,eventCode);
        cv.put(TableTodoConfig.EVENT_EXT,eventExt);
        cv.put(TableTodoConfig.USER_ID,userId);
        cv.put(TableTodoConfig.USER_NAME,userName);
        cv.put(TableTodoConfig.EVENT_TIME,eventTime);
        return cv;
    }
    /**
     * Reads the current row by column name, so the query must include every column used here;
     * findAll passes a null projection, which selects all columns. The cursor must already be on a
     * row.
     */
    public void toBean(Cursor ctr){
        this.id = ctr.getInt(ctr.getColumnIndex(TableTodoConfig.ID));
        this.category = ctr.getString(ctr.getColumnIndex(TableTodoConfig.CATEGORY));
        this.moduleCode = ctr.getString(ctr.getColumnIndex(TableTodoConfig.MODULE_CODE));
        this.eventName = ctr.getString(ctr.getColumnIndex(TableTodoConfig.EVENT_NAME));
        this.eventCode = ctr.getString(ctr.getColumnIndex(TableTodoConfig.EVENT_CODE));
        this.eventExt = ctr.getString(ctr.getColumnIndex(TableTodoConfig.EVENT_EXT));
        this.userId = ctr.getString(ctr.getColumnIndex(TableTodoConfig.USER_ID));
        this.userName = ctr.getString(ctr.getColumnIndex(TableTodoConfig.USER_NAME));
        this.eventTime = ctr.getString(ctr.getColumnIndex(TableTodoConfig.EVENT_TIME));
    }
}
