/*
 * Holds the outcome of a file upload. fitData keeps the raw body and reads the first JSON object
 * of the returned array into the file's id, name, size, dimensions and paths.
 */
package com.gardevo.util_ysy.http.pack_upload;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackUpLoadDown extends PackHttpDown {


    public String id;
    /**
     * 高度
     */
    public int height;
    public String name;
    /**
     * 宽度
     */
    public int width;
    /**
     * 图片的地址
     */
    public String path;
    public String ctime;
    public String ext;
    public String smallFilePath;
    /**
     * 文件大小的描述
     */
    public String size;

    //视频相关
    public int tagH;
    /**
     * The video fields tagH, tagW, duration and tagUpFloag are not set by fitData and keep their
     * defaults unless assigned elsewhere.
     */
    public int tagW;
    public long duration;
    public String tagUpFloag = "";

    //路径上传
    public String sourcePath = "";
    public String resultStr = "";

    /**
     * 解析上传结果数组中的第一个文件信息
     */
    @Override
    public void fitData(String result) {
        try {
            // Stored before parsing, so the raw body is still available when it is not a valid
            // JSON array.
            resultStr = result;
            JSONArray arry = new JSONArray(result);
            JSONObject jobj = arry.optJSONObject(0);
            id = jobj.optString("id");
            // optInt yields 0 for a missing or non-numeric height or width.
            height = jobj.optInt("height");
            name = jobj.optString("name");
            width = jobj.optInt("width");
            path = jobj.optString("path");
            ctime = jobj.optString("ctime");
            ext = jobj.optString("ext");
            smallFilePath = jobj.optString("smallFilePath");
            size = jobj.optString("size");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
