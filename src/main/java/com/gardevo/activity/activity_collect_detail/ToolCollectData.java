/*
 * Holds, in memory only, the ItemCollect that ActivityMyCollectDetail reads back with getCollect.
 * The first getInstance call creates the single instance. getCollect returns null until setData
 * has run in the current process.
 */
package com.gardevo.activity.activity_collect_detail;

import com.gardevo.util_ysy.http.collect_my.ItemCollect;

public class ToolCollectData {
    private static ToolCollectData instance;

    public static ToolCollectData getInstance() {
        if (instance == null) {
            instance = new ToolCollectData();
        }
        return instance;
    }
    private int postion = 0;
    private ItemCollect collectData;

    private ToolCollectData() {
    }

    public void setData(ItemCollect group) {
        this.collectData = group;
    }

    public ItemCollect getCollect(){
        return collectData;
    }

    /**
     * Stores a list position alongside the item.
     */
    public void setItemPos(int postion){
        this.postion= postion;
    }

}
