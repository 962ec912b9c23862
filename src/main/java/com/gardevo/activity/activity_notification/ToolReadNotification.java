/*
 * Keeps a per-user list of read message ids in memory and mirrors it to a config store as one
 * comma-joined string, under a key made of "read_notification" plus the user id. One shared
 * instance holds the list. initReadNotification loads the stored string on a background task,
 * saveItem appends a new id and writes the whole list back on another task, and listHasId answers
 * from memory. Until the load task finishes, the list holds only ids saved in this session.
 */
package com.gardevo.activity.activity_notification;

import android.os.AsyncTask;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.db_pack.DBConfigInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ToolReadNotification {

    /**
     * volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    private static volatile ToolReadNotification instance;

    private ToolReadNotification() {
    }

    public static ToolReadNotification getInstance() {
        if (instance == null) {
            synchronized (ToolReadNotification.class) {
                if (instance == null) {
                    instance = new ToolReadNotification();
                }
            }
        }
        return instance;
    }

    /**
     * Wrapped as a synchronized list because background tasks add to it and join it while callers
     * read it.
     */
    private List<String> readList = Collections.synchronizedList(new ArrayList<String>());

    //初始化已读列表
    public void initReadNotification() {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... url) {

                String str = DBConfigInstance.getInstance().getConfig("read_notification" + ConfigAppInfo.getInstance().getUserId());
                // Splitting turns a stored "12,34" into the entries "12" and "34".
                List<String> items = Arrays.asList(str.split(","));
                readList.addAll(items);
                LogUtil.i("znh_main_getread", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + str);
                return "";
            }
        }.execute("");
    }

    //    保存已读消息
    public void saveItem(String item) {
        if (!listHasId(item)) {
            readList.add(item);
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... url) {
                    String str;
                    // Joining walks the whole list, so it holds the wrapper's own lock to keep
                    // concurrent adds out during the walk.
                    synchronized (readList) {
                        str = String.join(",", readList);
                    }
                    LogUtil.i("znh_main_getread_save", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + str);
                    DBConfigInstance.getInstance().saveConfig("read_notification" + ConfigAppInfo.getInstance().getUserId(), str);

                    return "";
                }
            }.execute("");
        }
    }

    //判断这条消息是否已读
    public boolean listHasId(String item) {
        // Scans every entry without stopping at the first match, so the cost grows with the number
        // of read ids.
        boolean flag = false;
        for (int i = 0; i < readList.size(); i++) {
            if (readList.get(i).equals(item)) {
                flag = true;
            }
        }
        return flag;
    }
}
