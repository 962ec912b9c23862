/*
 * Parses a search reply, a JSON array of user objects, into ItemUserInfo entries in dataList,
 * leaving out the entry whose userId equals that of the logged-in user held by ConfigAppInfo.
 */
package com.gardevo.util_ysy.http.search_friend_use_name_or_id;

import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackSearchUserNameOrIdDown extends PackHttpDown {
    public List<ItemUserInfo> dataList=new ArrayList<>();
    @Override
    public void fitData(String data) {
        try {
            // Clearing first makes each call replace the previous results rather than append; a
            // JSONException partway through keeps the entries added before it.
            dataList.clear();
            JSONArray jsonArray=new JSONArray(data);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                ItemUserInfo quick=new ItemUserInfo();
                quick.fitData(jsonObject);
                if(!quick.userId.equals(ConfigAppInfo.getInstance().getUserInfo().userId))//搜索删除当前登录人
                    dataList.add(quick);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
