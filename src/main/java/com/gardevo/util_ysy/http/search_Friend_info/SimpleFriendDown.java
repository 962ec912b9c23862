/*
 * Holds a list of SimpleUserInfo entries; setDataArr replaces the list reference instead of
 * copying the given list's elements.
 */
package com.gardevo.util_ysy.http.search_Friend_info;

import java.util.ArrayList;
import java.util.List;

public class SimpleFriendDown {

    public List<SimpleUserInfo> dataArr=new ArrayList<>();

    public List<SimpleUserInfo> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<SimpleUserInfo> dataArr) {
        this.dataArr = dataArr;
    }
}
