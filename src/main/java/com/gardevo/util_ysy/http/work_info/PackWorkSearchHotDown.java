/*
 * Replaces listData with whatever JsonUtil.parseList returns when it reads the reply text as
 * SearchHotWord items.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

public class PackWorkSearchHotDown extends PackHttpDown {

    public List<SearchHotWord> listData = new ArrayList<SearchHotWord>();

    @Override
    public void fitData(String message) {
        listData = JsonUtil.parseList(message, SearchHotWord.class);
    }
}
