/*
 * Loads a chat history stored as one JSON string in the local SQLite database and turns it into a
 * list of message objects. getChatHistory opens the database through the helper and asks the
 * history config for rows matching the sender and net ids. It parses only the first row's history
 * field, using the shared Gson instance below. That Gson skips any field named msg whose declared
 * type is String, so such fields stay unset after parsing.
 */
package com.gardevo.util_ysy.http.http_base;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.db_pack.DBConfigInstance;
import com.gardevo.util_ysy.db_pack.DBOpenHelper;
import com.gardevo.util_ysy.db_pack.db_chat_history.HistoryConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DbApiManager {


    /***
     * 获取聊天记录
     * @param sendId
     * @param netId
     * @return
     */
    public static List<PIMMsgInfo> getChatHistory(int sendId, int netId){
        SQLiteDatabase db = null;
        List<PIMMsgInfo> dbList = new ArrayList<>();
        try {
            DBOpenHelper helper = new DBOpenHelper(YsyApplication.getApplication());
            db = helper.getWritableDatabase();
            DBConfigInstance dbConfigInstance = DBConfigInstance.getInstance();
            // The ids are passed as decimal strings, e.g. sendId 12 becomes "12".
            List<HistoryConfig> configList = dbConfigInstance.getHistoryConfig().find(db,String.valueOf(sendId),String.valueOf(netId));
            if (configList.isEmpty()) {
                return dbList;
            } else {
                HistoryConfig config = configList.get(0);
                String history = config.history;
                Type type = new TypeToken<List<PIMMsgInfo>>(){}.getType();
                dbList = gson.fromJson(history,type);
            }
        } catch (Exception e) {
            Logger.e("TagIm", e.getMessage(), e);
        } finally {
            if(db!=null) {
                db.close();
            }
        }
        return dbList;
    }


    /**
     * Shared by all calls; the exclusion applies to both reading and writing JSON.
     */
    static Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            if("msg".equals(f.getName())&&String.class.equals(f.getDeclaredType())) return true;
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();
}
