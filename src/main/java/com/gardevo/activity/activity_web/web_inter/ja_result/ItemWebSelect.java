package com.gardevo.activity.activity_web.web_inter.ja_result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One choice of the page's selectCriteria list: the text shown and the value handed back.
 */
public class ItemWebSelect {
    public String name = "";
    /**
     * The entry as the page sent it (a JSON object, or a plain value).
     */
    public Object value;

    /**
     * {"code":code,"msg":msg,"result":<the entry>}, the reply of selectCriteriaResult.
     */
    public String getResult(int code, String msg) {
        JSONObject root = new JSONObject();
        try {
            root.put("code", code);
            root.put("msg", msg);
            root.put("result", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }
}
