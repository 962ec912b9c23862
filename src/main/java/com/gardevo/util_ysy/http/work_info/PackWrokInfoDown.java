/*
 * Parses a JSON response string into three public results: a list of top picture strings, a
 * boolean flag read from "userInfoConfig", and a list of ItemWork groups, each holding
 * ItemWorkInfo entries with url, title and icon. fitData clears both lists at the start, so each
 * call replaces earlier results. configVal is not reset, so it keeps its earlier value when
 * "userInfoConfig" is missing. Errors are printed rather than thrown, so a failure partway through
 * leaves the lists partly filled.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.activity.activity_main.fra_my_work.ItemWork;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackWrokInfoDown extends PackHttpDown
{
    public List<ItemWork> listData = new ArrayList<ItemWork>();
    public boolean configVal = false;
    public List<String> topPic = new ArrayList<>();

    @Override
    public void fitData(String s)
    {
        try {
            JSONObject data = new JSONObject(s);
            topPic.clear();
            listData.clear();
            // A separate try, so a bad "topPic" entry is printed without stopping the parsing of
            // the groups below.
            try {
                JSONArray topPics = data.optJSONArray("topPic");
                if (topPics != null) {
                    for (int i = 0; i < topPics.length(); i++) {
                        topPic.add(topPics.getString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject userInfo = data.optJSONObject("userInfoConfig");

            if (userInfo != null) {
                // Must be set before the "marr" loop, because each group's title depends on it.
                configVal = userInfo.optBoolean("configVal", false);
            }
            JSONArray allItems = data.optJSONArray("marr");
            if (allItems != null) {
                for (int i = 0; i < allItems.length(); i++) {
                    ItemWork item = new ItemWork();

                    JSONObject superItem = allItems.getJSONObject(i);
                    // With the flag off, every group gets an empty title; with it on, the title is
                    // "systemName", or "" when that key is absent.
                    if (configVal) {
                        item.title = superItem.optString("systemName");
                    }
                    else {
                        item.title = "";
                    }
                    JSONArray subJs = superItem.optJSONArray("_op");
                    // The null check in the loop condition covers a missing "_op"; the group is
                    // still added, with an empty subList.
                    for (int j = 0; subJs != null && j < subJs.length(); j++) {
                        JSONObject jsItem = subJs.optJSONObject(j);
                        // Entries that are not JSON objects are skipped, so subList can be shorter
                        // than "_op".
                        if (jsItem == null) {
                            continue;
                        }
                        ItemWorkInfo subItem = new ItemWorkInfo();
                        subItem.url = jsItem.optString("moduleUrl");
                        subItem.title = jsItem.optString("moduleName");
                        // A missing "moduleIcon" gives "" from optString, so the icon is just the
                        // ConfigPath.workPicParent prefix.
                        subItem.icon = ConfigPath.workPicParent + jsItem.optString("moduleIcon");

                        item.subList.add(subItem);
                    }
                    listData.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
