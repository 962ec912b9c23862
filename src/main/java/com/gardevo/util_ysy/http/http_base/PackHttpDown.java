/*
 * Base for response objects. fitParent reads the server's JSON envelope into code, errStr and
 * detailMessage, and passes the data field to the subclass's fitData only when code is 0. getPhoto
 * is a separate helper that turns a stored image value into a full URL.
 */
package com.gardevo.util_ysy.http.http_base;

import android.text.TextUtils;

import com.gardevo.util_ysy.config.ConfigPath;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PackHttpDown implements Serializable {
	public  String errStr;//错误信息
	/**
	 * Starts at -1, so an object that no response ever filled reads as a failure through
	 * isSuccess.
	 */
	public int code = -1;
	public String detailMessage;

    public void fitParent(String response){
        String data = null;
		try {
			JSONObject object=new JSONObject(response);
			// A missing code reads as -1, and optString gives an empty string for absent data,
			// message or detailMessage. A body that is not JSON is only printed, leaving the
			// fields unchanged.
			this.code = object.optInt("code",-1);
			data = object.optString("data");
			this.errStr = object.optString("message");
			this.detailMessage = object.optString("detailMessage");
			if (this.code==0) {
			    fitData(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public abstract void fitData(String data);



	/**
	 * Accepts an object with smallFilePath, an array whose first element has it, or a plain path.
	 * For example, {"smallFilePath":"/a.png"} gives httpParent + "/a.png", while a value starting
	 * with "http" is returned unchanged. Empty or null input gives "".
	 */
	public static String getPhoto(String path) {
	    try{
	        if (TextUtils.isEmpty(path)) return "";
            //当作对象处理
            if (path.startsWith("{")&&path.endsWith("}")) {
                JSONObject object = new JSONObject(path);
                return photoWithHost(object.optString("smallFilePath"));
            }

            //当作数组处理
            if (path.startsWith("[")&&path.endsWith("]")) {
                JSONArray array = new JSONArray(path);
                if (array.length()>0) {
                    JSONObject object = array.optJSONObject(0);
                    return photoWithHost(object.optString("smallFilePath"));
                } else {
                    return photoWithHost(path);
                }
            }
            //当作路径地址直接返回
            return photoWithHost(path);
        }catch (Exception e){
	        e.printStackTrace();
	    }
	    // Reached only after a parse failure; the raw input is then treated as a path.
	    return photoWithHost(path);
    }

    private static String photoWithHost(String path) {
	    if (path.startsWith("http")) {
	        return path;
        }
        return ConfigPath.httpParent+path;
    }

    public boolean isSuccess(){
		return code==0;
	}

	@Override
	public String toString() {
		return "PackHttpDown{" +
				"code=" + code +
				", errStr='" + errStr + '\'' +
				", detailMessage='" + detailMessage + '\'' +
				'}';
	}
}
