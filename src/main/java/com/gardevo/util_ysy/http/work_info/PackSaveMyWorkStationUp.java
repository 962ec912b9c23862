/*
 * Saves the given module list by sending rootKey and mineModule, a JSON array text built from the
 * getJsonString of each item.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.util_ysy.http.http_base.PackHttpUp;

import java.util.List;

import org.apache.http.NameValuePair;

public class PackSaveMyWorkStationUp extends PackHttpUp {
    public String rootKey = "YOUR_ROOT_KEY";
    List<MyItemWorkInfo> mineModule;
    /**
     * Keeps the list the caller passed in, so items added to it later still appear in the next
     * getHttpParams call.
     */
    public PackSaveMyWorkStationUp(List<MyItemWorkInfo> mineModule) {
        this.mineModule = mineModule;

    }

    @Override
    public List<NameValuePair> getHttpParams() {
        nameValue.clear();
        add("rootKey", rootKey);
        add("mineModule", getMineModule());

        return nameValue;
    }

    private String getMineModule() {
        StringBuilder str = new StringBuilder("[");
        if (mineModule != null && mineModule.size() > 0) {
            for (MyItemWorkInfo item : mineModule) {
                // A length above 1 means an item already follows the opening bracket. So two items
                // give "[{...},{...}]", and a null or empty list gives "[]".
                if (str.length() > 1) {
                    str.append(",");
                }
                str.append(item.getJsonString());
            }
        }
        return str.append("]").toString();
    }

    @Override
    public String getUrl() {
        return "/spi?code=S20220507009";
    }
}
