/*
 * Collects the pictures chosen for the web page and serialises them, in list order, into the JSON
 * text handed back, with code and msg at the top level.
 */
package com.gardevo.activity.activity_web.web_inter.ja_result;

import com.gardevo.activity.localimage.ImageBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pictures picked for the web page: code 0 with the images, or another code with msg.
 */
public class PicResult {
    public int code;
    public String msg = "";
    public List<ImageBean> imageBeans = new ArrayList<>();

    /**
     * {"code":0,"msg":"","result":[{"path":..,"width":..,"height":..,"size":..}]}
     */
    public String getResult() {
        JSONObject root = new JSONObject();
        try {
            JSONArray result = new JSONArray();
            // An empty list gives "result":[]. The array is finished before root gets any key, so
            // an exception inside the loop returns "{}".
            for (ImageBean bean : imageBeans) {
                JSONObject item = new JSONObject();
                item.put("path", bean.getPath());
                item.put("width", bean.getWidth());
                item.put("height", bean.getHeight());
                item.put("size", bean.getSize());
                result.put(item);
            }
            root.put("code", code);
            root.put("msg", msg);
            root.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }
}
