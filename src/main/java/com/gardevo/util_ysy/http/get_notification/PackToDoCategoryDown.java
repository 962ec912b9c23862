package com.gardevo.util_ysy.http.get_notification;

import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackToDoCategoryDown extends PackHttpDown {

	public List<ToDoCategory> dataList =new ArrayList<>();
	@Override
	public void fitData(String data_str) {
		try {
			// Clearing first keeps a reused instance from piling up entries. On a JSON error, the
			// entries parsed before the error stay in the list.
			dataList.clear();
			JSONArray obj = new JSONArray(data_str);
			for(int i=0;i<obj.length();i++){
				JSONObject item = obj.getJSONObject(i);
				ToDoCategory bean = new ToDoCategory();
				// optString gives "" for a missing key, so absent fields become empty strings
				// rather than null.
				bean.categoryId = item.optString("categoryId");
				bean.categoryName = item.optString("categoryName");
				dataList.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
