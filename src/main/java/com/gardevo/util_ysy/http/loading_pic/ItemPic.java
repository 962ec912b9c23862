/*
 * Holds one picture's path, name and size as read from a JSON object; toString formats the three
 * fields.
 */
package com.gardevo.util_ysy.http.loading_pic;

import org.json.JSONObject;

public class ItemPic {
    public String path;//路径
    public String name;
    public int size;//大小

    /**
     * Missing keys give "" for path and name and 0 for size, because optString and optInt fall
     * back instead of throwing.
     */
    public void fixData(JSONObject jsonPic) {
        path = jsonPic.optString("path");
        name = jsonPic.optString("name");
        size = jsonPic.optInt("size");
    }

    @Override
    public String toString() {
        return "ItemPic{" +
                "path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", size=" + size +
                '}';
    }
}
