/*
 * Replaces list with the WorkBannerInfo entries Gson reads from the reply array; malformed JSON
 * throws out of fitData, and an empty reply yields null.
 */
package com.gardevo.util_ysy.http.work_info;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

public class PackWorkBannerDown extends PackHttpDown {

    public List<WorkBannerInfo> list = new ArrayList<>();

    @Override
    public void fitData(String message) {
        list = new Gson().fromJson(message, new TypeToken<List<WorkBannerInfo>>(){}.getType());

    }
}
