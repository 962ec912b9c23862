/*
 * Deserializes the workbench reply with Gson into a list of Workbench objects, replacing
 * workbenchList on each call.
 */
package com.gardevo.util_ysy.http.search_workbench;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.List;

public class PackWorkbenchQueryDown extends PackHttpDown {
    public List<Workbench> workbenchList;
    @Override
    public void fitData(String jsons) {
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the List<Workbench> element type, which erasure would
        // otherwise lose.
        workbenchList=  gson.fromJson(jsons,new TypeToken<List<Workbench>>(){
        }.getType());
    }
}
