package com.gardevo.news;

import com.gardevo.util_ysy.http.work_info.ItemWorkInfo_New;

/**
 * Told when a work item's check mark is toggled; the hosting activity implements it.
 */
public interface ItemWorkCheckListener {
    void check(ItemWorkInfo_New item, boolean check);
}
