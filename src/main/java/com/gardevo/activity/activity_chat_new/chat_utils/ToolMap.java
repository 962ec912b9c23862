/*
 * Builds an AMap static map image URL centred on one point, with a marker and a label drawn from a
 * place name.
 */
package com.gardevo.activity.activity_chat_new.chat_utils;

import com.amap.api.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.taldalia.sdk.util.LogUtil;

public class ToolMap {
    public static String getMapImgPath(LatLng latLn, String mapName) {
        String newStr = mapName;
        // A name longer than ten characters is cut to its first ten, so a 15-character name loses
        // its last 5. mapName must not be null.
        if (mapName.length() > 10) {
            newStr = mapName.substring(0, 10);
        }

        String imgUrl = "http://restapi.amap.com/v3/staticmap?location=" + latLn.longitude + "," + latLn.latitude;
        //设置地图级别
        imgUrl += "&zoom=14";
        //设置图片尺寸
        imgUrl += "&size=440*200";
        //点标记
        imgUrl += "&markers=mid,0xff0000,A:" + latLn.longitude + "," + latLn.latitude;
        //标签
        String encodedName;
        try {
            // UTF-8 is always supported, so the fallback is not reached in practice. Encoding
            // keeps spaces and non-ASCII names from breaking the query string.
            encodedName = URLEncoder.encode(newStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedName = newStr;
        }
        imgUrl += "&labels=" + encodedName + ",2,0,16,0xFFFFFF,0x008000:" + latLn.longitude + "," + latLn.latitude;
        //日志中不带key
        LogUtil.i("znh_map_web", imgUrl);
        //key
        imgUrl += "&key=YOUR_AMAP_KEY";
        return imgUrl;
    }
}
