/*
 * Parses the emoji list response, whose top level is a JSON array, into ItemEmoji entries in
 * collectList, clearing the list first so each call replaces the previous result. Each element
 * maps Id to id, conImg to emojiPath, and imgW and imgH to with and hight.
 */
package com.gardevo.util_ysy.http.con_emoji;

import com.gardevo.activity.activity_chat_new.chat_utils.ItemEmoji;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackConEmojiDown extends PackHttpDown {

    public List<ItemEmoji> collectList = new ArrayList<>();

    @Override
    public void fitData(String strResponse) {

        try {
            collectList.clear();
            JSONArray jsonArray = new JSONArray(strResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                ItemEmoji item = new ItemEmoji();
                item.id = jsonObject.optString("Id");
                item.emojiPath = jsonObject.optString("conImg");
                // optInt gives 0 when the key is missing or its value can't be read as a number,
                // so an entry without sizes has 0 for both.
                item.with = jsonObject.optInt("imgW");
                item.hight = jsonObject.optInt("imgH");
                collectList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
