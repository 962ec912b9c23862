/*
 * Converts a JSON array reply into ItemReportContent entries: fitData empties contentList, then
 * builds one item per array element from its code, name and valid keys.
 */
package com.gardevo.util_ysy.http.report_content;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackReoprtContentDown extends PackHttpDown {

    public List<ItemReportContent> contentList = new ArrayList<>();

    @Override
    public void fitData(String http) {
        JSONArray json = null;
        try {
            // Clearing before parsing means a malformed reply leaves an empty list rather than the
            // previous one.
            contentList.clear();
            json = new JSONArray(http);

            for (int i = 0; i < json.length(); i++) {
                // getJSONObject throws if an element is not an object; items added before that
                // element stay in the list.
                JSONObject obj = json.getJSONObject(i);
                ItemReportContent item = new ItemReportContent();

                item.code = JsonUtil.getStringForEmpty(obj,"code");
                item.name = JsonUtil.getStringForEmpty(obj,"name");
                // A missing valid key yields false.
                item.valid = obj.optBoolean("valid",false);

                contentList.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
