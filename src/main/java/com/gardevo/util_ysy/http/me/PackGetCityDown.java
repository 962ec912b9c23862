/*
 * Parses a city array into City objects through JsonUtil.parseList and exposes them as AreaItem;
 * getList returns null until fitData has run.
 */
package com.gardevo.util_ysy.http.me;

import com.gardevo.util_ysy.JsonUtil;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.List;

public class PackGetCityDown extends PackHttpDown {

    private List<City> list;

    @Override
    public void fitData(String data) {
        list = JsonUtil.parseList(data, City.class);
    }

    public List<? extends AreaItem> getList() {
        return list;
    }
}
