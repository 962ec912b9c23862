/*
 * Describes an outgoing request: subclasses supply the URL and name/value parameters. The base
 * class can start the call asynchronously or render the parameters as a map or a JSON body. start
 * checks connectivity and either hands the request to HttpRunable or reports code -10 to the
 * listener at once. upMap mirrors values added through add and is rebuilt by getUpMap and
 * getUpJsonString.
 */
package com.gardevo.util_ysy.http.http_base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PackHttpUp {

    /**
     * Shared mutable state: getUpMap and getUpJsonString clear it and rely on getHttpParams to
     * refill it through add. NetServiceBase also writes the app code into it.
     */
    public Map<String,Object> upMap=new HashMap<String,Object>();

	public abstract String getUrl();

	public abstract List<NameValuePair> getHttpParams();

	protected List<NameValuePair> nameValue=new ArrayList<>();

	public String getBodyString(){
	    return null;
    }

	protected File getFile(){
		return null;
	}

	public boolean isFile(){
	    return false;
    }

    /**
     * A failure while looking up connectivity is swallowed and treated as no network. In that
     * offline case the listener runs synchronously before start returns. packHttpDown must not be
     * null there, unlike HttpRunable, which accepts null.
     */
    public void start(PackHttpDown packHttpDown,HttpRunable.HttpListener httpListener) {
        ConnectivityManager cm = (ConnectivityManager) YsyApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        try {
            activeNetwork = cm.getActiveNetworkInfo(); // 获取活动的网络
        } catch (Exception e) {}
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            new HttpRunable(this,packHttpDown,httpListener).startRun();
        } else {
            packHttpDown.code = -10;
            packHttpDown.errStr= YsyApplication.getResString(R.string.netConnectFail);
            if (httpListener != null) {
                httpListener.result(packHttpDown);
            }
        }
    }

	/**
	 * Keeps the list and the map in step, so a value added here is both sent and visible in upMap.
	 */
	protected void add(String id,String value){
		nameValue.add(new BasicNameValuePair(id,value));
		upMap.put(id,value);
	}

	public Map<String,Object> getUpMap(){
		// Only subclasses whose getHttpParams calls add refill the map; for others the returned
		// map is empty after clearing.
		upMap.clear();
		getHttpParams();
		return upMap;
	}

	public String getUpJsonString() {
    	upMap.clear();
		getHttpParams();
		JSONObject object = new JSONObject();
    	Map<String,Object> map = getUpMap();
    	for (String key:map.keySet()) {
			Object value = map.get(key);
            try {
				object.put(key,value);
            } catch (JSONException e) {
				e.printStackTrace();
			}
        }
		// A non-empty getBodyString replaces the JSON built from upMap; otherwise upMap {a:"1"}
		// yields {"a":"1"}.
		String bodyString = getBodyString();
		if (TextUtils.isEmpty(bodyString)){
			bodyString = object.toString();
		}
		return bodyString;
	}

}
