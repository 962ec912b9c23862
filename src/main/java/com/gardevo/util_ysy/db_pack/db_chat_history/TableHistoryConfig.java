/*
 * Stores one text history value for each user id and type pair in the chat_history table, through
 * a SQLiteDatabase that the caller passes in and keeps open, since no method here closes it. save
 * first calls find with the bean's user id and type, then updates the matching rows or inserts a
 * new one, so saving the same pair again overwrites the value instead of adding a row.
 */
package com.gardevo.util_ysy.db_pack.db_chat_history;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TableHistoryConfig {
    public final static String TableName = "chat_history";

    public final static String ID = "id";
    public final static String USER_ID = "user_id";
    public final static String TYPE = "type";
    public final static String HISTORY = "history";

    public static String CREATETABLE =
            "CREATE TABLE "+ TableName +" ( "
                    + ID +" integer primary key autoincrement,"
                    + USER_ID +" TEXT,"
                    + TYPE +" TEXT,"
                    + HISTORY+" TEXT"
                    + ")";
    /**
     * Any match count above zero goes to update, which rewrites every row matching the pair, not
     * just the first.
     */
    public void save(SQLiteDatabase db, HistoryConfig bean){
        List<HistoryConfig> beans = find(db,bean.userId,bean.type);
        if(beans.size() > 0){
            update(db,bean);
        }else{
            db.insert(TableName,null,bean.saveTable());
        }
    }
    public void delete(SQLiteDatabase db,String userId){
        db.delete(TableName,USER_ID+"=?",new String[]{userId});
    }
    public void deleteAll(SQLiteDatabase db){
        db.delete(TableName,"",null);
    }
    public void update(SQLiteDatabase db, HistoryConfig bean){
        db.update(TableName, bean.saveTable(), USER_ID + "=? and " + TYPE + "=?", new String[]{bean.userId, bean.type});
    }
    public List<HistoryConfig> find(SQLiteDatabase db, String userId, String type){
        ArrayList<HistoryConfig> list = new ArrayList<>();
        // Both arguments are bound as selection parameters, and no ORDER BY is given, so row order
        // is unspecified; ID is selected but never copied into the model.
        Cursor cursor = db.query(TableName, new String[]{ID,USER_ID,TYPE,HISTORY},USER_ID+"=? and "+TYPE+"=?",new String[]{userId,type},null,null,null);
        try{
            while (cursor.moveToNext()){
                HistoryConfig model = new HistoryConfig();
                model.userId = cursor.getString(cursor.getColumnIndex(USER_ID));
                model.type = cursor.getString(cursor.getColumnIndex(TYPE));
                model.history = cursor.getString(cursor.getColumnIndex(HISTORY));
                list.add(model);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            cursor.close();
        }

        return list;
    }
}
