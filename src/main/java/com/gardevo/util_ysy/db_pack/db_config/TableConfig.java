package com.gardevo.util_ysy.db_pack.db_config;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 主设置表: one value per key. The database handle stays open; the caller closes it.
 */
public class TableConfig {
    public final static String TableName = "config";

    public final static String ID = "id";
    public final static String KEY = "config_key";
    public final static String VALUE = "config_value";

    public static String CREATETABLE =
            "CREATE TABLE "+ TableName +" ( "
                    + ID +" integer primary key autoincrement,"
                    + KEY +" TEXT,"
                    + VALUE+" TEXT"
                    + ")";

    /**
     * Updates the key's value, or inserts the key when it has none yet.
     */
    public void save(SQLiteDatabase db, ItemConfig bean){
        int updated = db.update(TableName, bean.saveTable(), KEY + "=?", new String[]{bean.key});
        if(updated == 0){
            db.insert(TableName, null, bean.saveTable());
        }
    }

    /**
     * The rows of key, oldest first; an empty list when it has none.
     */
    public List<ItemConfig> find(SQLiteDatabase db, String key){
        ArrayList<ItemConfig> list = new ArrayList<>();
        Cursor cursor = db.query(TableName, new String[]{KEY, VALUE}, KEY + "=?", new String[]{key}, null, null, ID + " asc");
        try{
            while (cursor.moveToNext()){
                ItemConfig item = new ItemConfig();
                item.key = cursor.getString(cursor.getColumnIndex(KEY));
                item.value = cursor.getString(cursor.getColumnIndex(VALUE));
                list.add(item);
            }
        }finally {
            cursor.close();
        }
        return list;
    }
}
