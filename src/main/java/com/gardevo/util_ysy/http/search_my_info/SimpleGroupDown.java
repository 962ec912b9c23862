/*
 * Holds a list of SimpleGroupInfo that starts empty and can be reached through the public dataArr
 * field as well as through the getter and setter.
 */
package com.gardevo.util_ysy.http.search_my_info;

import java.util.ArrayList;
import java.util.List;

public class SimpleGroupDown {

    public List<SimpleGroupInfo> dataArr=new ArrayList<>();

    public SimpleGroupDown() {

    }


    public List<SimpleGroupInfo> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<SimpleGroupInfo> dataArr) {
        this.dataArr = dataArr;
    }
}
