/*
 * Replaces listData with the ItemWork_New entries Gson reads from the reply. There is no catch, so
 * malformed JSON throws to the caller, and an empty reply sets listData to null.
 */
package com.gardevo.util_ysy.http.work_info;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardevo.activity.activity_main.fra_my_work.ItemWork_New;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

public class PackWorkInfoDown_New extends PackHttpDown {

    public List<ItemWork_New> listData = new ArrayList<>();

    @Override
    public void fitData(String message) {
        listData = new Gson().fromJson(message, new TypeToken<List<ItemWork_New>>() {
        }.getType());
    }
}
