package com.gardevo.util_ysy.db_pack.db_todo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TableTodoConfig {
    public final static String TableName = "todo";

    public final static String ID = "id";
    public final static String CATEGORY = "category";
    public final static String MODULE_CODE = "moduleCode";
    public final static String EVENT_NAME = "eventName";
    public final static String EVENT_CODE = "eventCode";
    public final static String EVENT_EXT = "eventExt";
    public final static String USER_ID = "userId";
    public final static String USER_NAME = "userName";
    public final static String EVENT_TIME = "eventTime";

    public static String CREATETABLE =
            "CREATE TABLE "+ TableName +" ( "
                    + ID +" integer primary key autoincrement,"
                    + CATEGORY +" TEXT,"
                    + MODULE_CODE +" TEXT,"
                    + EVENT_NAME +" TEXT,"
                    + EVENT_CODE +" TEXT,"
                    + EVENT_EXT +" TEXT,"
                    + USER_ID +" TEXT,"
                    + USER_NAME +" TEXT,"
                    + EVENT_TIME+" TEXT"
                    + ")";
    public void save(SQLiteDatabase db, TodoConfig bean){
        db.insert(TableName,null,bean.saveTable());
    }
    /**
     * Deletes rows with id <= upId and returns how many were removed; for example, upId 5 removes
     * ids 1 through 5 and keeps 6 onward, while upId 0 or below removes nothing.
     */
    public int deleteAll(SQLiteDatabase db,int upId){
        return db.delete(TableName, ID+" <= ?", new String[]{String.valueOf(upId)});
    }
    /**
     * A null where clause matches every row; the return value is the number deleted.
     */
    public int deleteAll(SQLiteDatabase db){
        return db.delete(TableName,null,null);
    }
    public List<TodoConfig> findAll(SQLiteDatabase db){
        ArrayList<TodoConfig> list = new ArrayList<>();
        // Ascending id is insertion order, because autoincrement ids only increase.
        String sql = ID+" asc";
        Cursor cursor = db.query(TableName, null, null, null, null, null,sql);
        if(cursor!=null) {
            try {
                // moveToFirst returns false on an empty table, which yields an empty list.
                if(cursor.moveToFirst()) {
                    do {
                        TodoConfig bean = new TodoConfig();
                        bean.toBean(cursor);
                        list.add(bean);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }
}
