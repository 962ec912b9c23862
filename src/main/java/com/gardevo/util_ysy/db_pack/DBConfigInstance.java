/*
 * The central access point for the app's SQLite tables. One lazily created instance holds a
 * Context, an optional DBinterface callback and one object per table. initContent must run before
 * saveConfig or getConfig, since both build a DBOpenHelper from that context. Each of these opens
 * the database, makes one TableConfig call and closes it again. exeFinish and exeErr pass the
 * event to the listener and do nothing when no listener is set.
 */
package com.gardevo.util_ysy.db_pack;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.util_ysy.db_pack.db_chat_history.TableHistoryConfig;
import com.gardevo.util_ysy.db_pack.db_config.ItemConfig;
import com.gardevo.util_ysy.db_pack.db_config.TableConfig;
import com.gardevo.util_ysy.db_pack.db_todo.TableTodoConfig;
import com.gardevo.util_ysy.db_pack.db_user_info.TableTeamInfo;
import com.gardevo.util_ysy.db_pack.db_user_info.TableUserInfo;

import java.util.List;

/**
 * 数据库控制类
 */

public class DBConfigInstance {

    private Context context;

    //单例
    private static DBConfigInstance instance;
    //数据库接口
    private DBinterface dBinterface;


    private DBConfigInstance(){
    }

    /**
     * 单例
     * @return
     */
    public synchronized static DBConfigInstance getInstance(){
        // The instance is created on the first call, and every later call returns that same
        // object.
        if(instance == null){
            synchronized (DBConfigInstance.class){
                if(instance == null){
                    instance = new DBConfigInstance();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化值
     * @param context
     */
    public void initContent(Context context){
        this.context = context;
    }


    /**
     * Only one listener is kept, so a new call replaces the last one, and passing null turns the
     * callbacks off.
     */
    public void setListener(DBinterface dBinterface){
        this.dBinterface = dBinterface;
    }

    //回调结束
    public void exeFinish(){
        if(dBinterface != null){
            dBinterface.exeFinish();
        }
    }

    public void exeErr(){
        if(dBinterface != null){
            dBinterface.exeErr();
        }
    }

    ///初始化列表
    private TableConfig tableConfig = new TableConfig();//主设置表
    private TableUserInfo tableUserInfo = new TableUserInfo();//用户信息表
    private TableTeamInfo tableTeamInfo = new TableTeamInfo();


    //聊天主表
    private TableHistoryConfig tableHistoryConfig = new TableHistoryConfig();

    //Todo管理器
    private TableTodoConfig tableTodoConfig = new TableTodoConfig();


    //get方法
    public TableUserInfo getUserInfo() {
        return tableUserInfo;
    }

    public TableTeamInfo getTeamInfo() {
        return tableTeamInfo;
    }

    public TableHistoryConfig getHistoryConfig() {
        return tableHistoryConfig;
    }

    public TableTodoConfig getTodoConfig() {
        return tableTodoConfig;
    }

    /**
     * 保存主config 数据
     * @param key
     * @param value
     */
    public void saveConfig(String key,String value){
        // A new helper and connection are made on every call, and closed before the method
        // returns.
        DBOpenHelper helper = new DBOpenHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ItemConfig item = new ItemConfig();
        item.key = key;
        item.value = value;
        tableConfig.save(db, item);

        LogUtil.i("znh_db",key+"   v="+value);

        db.close();
    }

    public String getConfig(String key){
        // Returns an empty string when no row matches. If find returns several rows, for example
        // two for one key, the value at index 0 is used.
        String result = "";
        DBOpenHelper helper = new DBOpenHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        List<ItemConfig> itemConfigs = tableConfig.find(db,key);

        // Closing before reading the list works because the ItemConfig objects are already held in
        // memory.
        db.close();
        if(itemConfigs != null && itemConfigs.size() != 0) {
            result = itemConfigs.get(0).value;
        }
        return result;
    }

}
