/*
 * Replaces list with the modules Gson reads from the reply; any Throwable is caught and ignored,
 * so a bad reply leaves the previous list in place.
 */
package com.gardevo.util_ysy.http.work_info;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

public class PackSaveMyWorkStationDown extends PackHttpDown {

    public List<MyItemWorkInfo> list = new ArrayList<>();

    @Override
    public void fitData(String message) {
        try {
            list = new Gson().fromJson(message, new TypeToken<List<MyItemWorkInfo>>() {
            }.getType());
        } catch (Throwable e) {

        }
    }
}
