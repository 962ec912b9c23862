/*
 * Plain data holder for one hot word entry with its link, code and order.
 */
package com.gardevo.util_ysy.http.work_info;

public class SearchHotWord {
    public String hotkey;
    public String link;
    public String searchCode;
    public int orderNum;
}
