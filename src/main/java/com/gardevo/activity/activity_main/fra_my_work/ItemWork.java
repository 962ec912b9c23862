/*
 * Holds a titled group of ItemWorkInfo entries plus a type flag that defaults to 0.
 */
package com.gardevo.activity.activity_main.fra_my_work;

import com.gardevo.util_ysy.http.work_info.ItemWorkInfo;

import java.util.ArrayList;
import java.util.List;

public class ItemWork {

    public String title;

    public int type = 0;
    public List<ItemWorkInfo> subList = new ArrayList<>();

}
