/*
 * Turns a response into three picture records. fitData copies the raw startPic strings and
 * linkUrl, then ansPic parses each string into pic1, pic2 and pic3. saveBannerData stores the
 * three raw strings in preferences under main_ban_1 to main_ban_3. getBannerLocationData reads
 * them back and reruns ansPic, so cached data fills the same records without a network reply.
 */
package com.gardevo.util_ysy.http.loading_pic;

import android.content.Context;

import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackGetLoadingPicDown extends PackHttpDown {

    /**
     * The records are created up front so ansPic fills them in place, and callers never see null
     * even when a string fails to parse.
     */
    public ItemPic pic1 = new ItemPic();
    public ItemPic pic2 = new ItemPic();
    public ItemPic pic3 = new ItemPic();

    // 每个字段都是图片对象的 JSON 数组字符串，只取第一项
    public String startPic = "";
    public String startPic2 = "";
    public String startPic3 = "";
    public String linkUrl;

    @Override
    public void fitData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            startPic = jsonObject.optString("startPic");
            startPic2 = jsonObject.optString("startPic2");
            startPic3 = jsonObject.optString("startPic3");
            linkUrl = jsonObject.optString("linkUrl");

            // This runs only if the outer JSON parsed; a malformed response leaves every field as
            // it was.
            ansPic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each string gets its own try block, so a bad first value does not stop the second and third.
     * For example, [{"path":"a.png","name":"a","size":10}] sets pic1.path to "a.png" and size to
     * 10. An empty string throws, is caught, and leaves that record unchanged.
     */
    private void ansPic() {
        try {
            JSONArray array = new JSONArray(startPic);
            if (array.length() > 0) {
                JSONObject jsonObject = array.optJSONObject(0);
                pic1.fixData(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray array = new JSONArray(startPic2);
            if (array.length() > 0) {
                JSONObject jsonObject = array.optJSONObject(0);
                pic2.fixData(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray array = new JSONArray(startPic3);
            if (array.length() > 0) {
                JSONObject jsonObject = array.optJSONObject(0);
                pic3.fixData(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveBannerData(Context context) {
        PreferencesUtil.setStringAttr("main_ban_1",startPic);
        PreferencesUtil.setStringAttr("main_ban_2",startPic2);
        PreferencesUtil.setStringAttr("main_ban_3",startPic3);
    }

    /**
     * ansPic reruns here because only the raw strings are persisted, not the parsed records.
     */
    public void getBannerLocationData(Context context) {
        startPic=PreferencesUtil.getStringAttr("main_ban_1");
        startPic2=PreferencesUtil.getStringAttr("main_ban_2");
        startPic3=PreferencesUtil.getStringAttr("main_ban_3");
        ansPic();
    }

    @Override
    public String toString() {
        return "PackGetLoadingPicDown{" +
                "pic1=" + pic1 +
                ", pic2=" + pic2 +
                ", pic3=" + pic3 +
                ", startPic='" + startPic + '\'' +
                ", startPic2='" + startPic2 + '\'' +
                ", startPic3='" + startPic3 + '\'' +
                '}';
    }
}
