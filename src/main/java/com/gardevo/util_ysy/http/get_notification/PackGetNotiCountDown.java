/*
 * Reads a num count from the response and accepts either a JSON array of objects or a single
 * object.
 */
package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackGetNotiCountDown extends PackHttpDown {


	public int num;
	@Override
	public void fitData(String data_str) {

		JSONArray array = null;
		try {
			array = new JSONArray(data_str);
			// With several array entries, each one overwrites num, so the last one wins. An empty
			// array leaves num unchanged.
			for(int i=0;i<array.length();i++){
				JSONObject obj = array.getJSONObject(i);
				num=obj.getInt("num");
			}
		} catch (Exception e) {
			e.printStackTrace();
			JSONObject obj;
			try {
				// 数据不是数组时按单个对象解析
				obj = new JSONObject(data_str);
				// optInt gives 0 when num is missing. If this parse also fails, num keeps its
				// earlier value.
				num = obj.optInt("num");
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}


	}

}
