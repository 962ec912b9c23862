package com.gardevo.news.entity;

import com.gardevo.activity.activity_main.fra_my_work.ItemWork_New;

/**
 * A tab of the work centre: one system of work items and whether its tab is the selected one.
 */
public class WorkTypeData {
    private final ItemWork_New work;
    private boolean selected;

    public WorkTypeData(ItemWork_New work, boolean selected) {
        this.work = work;
        this.selected = selected;
    }

    public String getName() {
        return work.systemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
