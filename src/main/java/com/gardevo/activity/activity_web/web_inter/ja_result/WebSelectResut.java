package com.gardevo.activity.activity_web.web_inter.ja_result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the argument of the page's selectCriteria call.
 */
public class WebSelectResut {

    /**
     * The argument is a JSON array. An object entry is shown by its "name"; any other entry is
     * shown as its own text. Unreadable input gives an empty list.
     */
    public List<ItemWebSelect> fixPara(String json) {
        List<ItemWebSelect> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Object entry = array.get(i);
                ItemWebSelect item = new ItemWebSelect();
                item.value = entry;
                if (entry instanceof JSONObject) {
                    item.name = ((JSONObject) entry).optString("name");
                } else {
                    item.name = String.valueOf(entry);
                }
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
