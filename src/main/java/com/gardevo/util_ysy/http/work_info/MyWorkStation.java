/*
 * Keeps the chosen modules as a list plus a map keyed by moduleId, and uses the map to mark which
 * entries of a module list are selected. Only resetLinkMap fills the map; remove and get act on
 * the map alone and never change the list.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.activity.activity_main.fra_my_work.ItemWork_New;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWorkStation implements Serializable {
    List<MyItemWorkInfo> myItemWorkInfos = new ArrayList<>();
    public Map<String, MyItemWorkInfo> map = new HashMap<>();
    /**
     * Keeps the given list itself, and the map stays empty until resetLinkMap runs.
     */
    public MyWorkStation(List<MyItemWorkInfo> datas) {
        myItemWorkInfos = datas;
    }

    public void resetLinkMap() {
        map.clear();
        for (int i = 0; i < myItemWorkInfos.size(); i++) {
            // A later item with the same moduleId replaces the earlier one, so the map holds one
            // entry per moduleId.
            map.put(myItemWorkInfos.get(i).moduleId,  myItemWorkInfos.get(i));
        }
    }

    public List<MyItemWorkInfo> getMyItemWorkInfos() {
        return myItemWorkInfos;
    }

    public boolean isContain(ItemWorkInfo_New info) {
        return map.containsKey(info.moduleId);
    }

    public void remove(String moduleId) {
        map.remove(moduleId);
    }

    public void remove(ItemWorkInfo_New info) {
        map.remove(info.moduleId);
    }

    public List<MyItemWorkInfo> get() {
        // Returns a new list in HashMap order, which need not match the order of the original
        // list.
        return new ArrayList<>(map.values());
    }

    public void notifyAllItemWorks(List<ItemWork_New> allItemWorks) {
        // Rebuilding from the list first puts back any entries dropped by remove before the
        // marking starts.
        resetLinkMap();
        // When either side is empty the method returns early and leaves every isSelected flag as
        // it was.
        if (map.isEmpty() || allItemWorks.isEmpty()) {
            return;
        }
        for (int i = 0; i < allItemWorks.size(); i++) {
            for (int j = 0; j < allItemWorks.get(i)._op.size(); j++) {
                if (map.containsKey(allItemWorks.get(i)._op.get(j).moduleId)) {
                    allItemWorks.get(i)._op.get(j).isSelected = true;
                } else {
                    allItemWorks.get(i)._op.get(j).isSelected = false;
                }
            }
        }
    }
}
