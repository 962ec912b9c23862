/*
 * Loads a work list from the server with request type 2 and keeps it in a public list on a lazily
 * created singleton. After a code 0 reply the list is replaced in place and the registered
 * InterItemClick is called with (0, 0) so the screen updates. Other codes leave the old list and
 * call nothing.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

import com.gardevo.activity.activity_main.fra_my_work.ItemWork;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.work_info.PackWrokInfoDown;
import com.gardevo.util_ysy.http.work_info.PackWrokInfoUp;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.ArrayList;
import java.util.List;

public class ToolForPlusWork {

    private InterItemClick listener;

    private static volatile ToolForPlusWork instance = null;
    /**
     * Public and mutable: readers hold the same list object that each successful reqData clears
     * and refills.
     */
    public List<ItemWork> listData = new ArrayList<>();

    private ToolForPlusWork() {
    }

    public static ToolForPlusWork with() {
        if (instance == null) {
            synchronized (ToolForPlusWork.class) {
                if (instance == null) {
                    instance = new ToolForPlusWork();
                }
            }
        }
        return instance;
    }

    public void setSetPlusListener(InterItemClick listener) {
        // Only one listener is kept; a later call replaces the earlier one, and null turns off the
        // update callback.
        this.listener = listener;
    }

    public void reqData() {
        PackWrokInfoUp up = new PackWrokInfoUp();
        up.type = 2;
        up.start(new PackWrokInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackWrokInfoDown d = (PackWrokInfoDown) down;
                if (d.code == 0) {
                    listData.clear();
                    listData.addAll(d.listData);

                    // 更新界面
                    if (listener != null) {
                        listener.clickPos(0, 0);
                    }
                }
            }
        });
    }
}
