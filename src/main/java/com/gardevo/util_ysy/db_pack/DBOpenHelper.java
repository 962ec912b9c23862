/*
 * Opens the app's SQLite file at schema version 3. On a fresh install onCreate builds all five
 * tables, and on an upgrade onUpgrade adds the tables that the older version lacked.
 */
package com.gardevo.util_ysy.db_pack;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gardevo.util_ysy.db_pack.db_chat_history.TableHistoryConfig;
import com.gardevo.util_ysy.db_pack.db_config.TableConfig;
import com.gardevo.util_ysy.db_pack.db_todo.TableTodoConfig;
import com.gardevo.util_ysy.db_pack.db_user_info.TableTeamInfo;
import com.gardevo.util_ysy.db_pack.db_user_info.TableUserInfo;

public class DBOpenHelper extends SQLiteOpenHelper {
    private Context context;
    /**
     * 初始化构造sql
     * @param context
     */
    public DBOpenHelper(Context context) {
        super(context, strDbName, null, dbVersion);
        this.context = context;
    }

    /**
     * Raising this version makes onUpgrade run on existing installs, so each new table needs a
     * matching case there as well as in onCreate.
     */
    private static final int dbVersion = 3; //数据库版本号

    private static String strDbName = "yql_db_info.db";



    @Override
    public void onCreate(SQLiteDatabase db) {

        //第一次创建所有表
        db.execSQL(TableConfig.CREATETABLE);//Config表
        db.execSQL(TableUserInfo.CREATETABLE);//UserInfo表

        db.execSQL(TableTeamInfo.CREATETABLE);//群表

        db.execSQL(TableHistoryConfig.CREATETABLE);//历史信息表

        db.execSQL(TableTodoConfig.CREATETABLE);//Todo操作表

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        //添加变更
        for(int i = oldVersion; i < newVersion; i++){
            switch (i){
                case 1:
                    db.execSQL(TableHistoryConfig.CREATETABLE);
                    break;
                case 2:
                    db.execSQL(TableTodoConfig.CREATETABLE);
                    break;

            }
        }
    }
}
