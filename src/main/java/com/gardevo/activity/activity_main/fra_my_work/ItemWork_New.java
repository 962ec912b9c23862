/*
 * Serializable group of modules that belong to one system, identified by code and name;
 * getSortDataList sorts the _op list in place by moduleId and returns that same list.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import com.gardevo.util_ysy.http.work_info.ItemWorkInfo_New;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemWork_New implements Serializable {

    public String systemCode;
    public String systemName;
    public List<ItemWorkInfo_New> _op = new ArrayList<>();

    public List<ItemWorkInfo_New> getSortDataList() {
        Collections.sort(_op, (iwin, t1) -> iwin.moduleId.compareTo(t1.moduleId));
        return _op;
    }
}
