/*
 * Holds one collected item as filled by PackMyCollectDown; each server value is kept as a string.
 */
package com.gardevo.util_ysy.http.collect_my;

public class ItemCollect {

    public String content;
    public String createTime;
    public String title;
    public String isDel;
    public String collectType;
    public String remark;
    public String file;
    public String userId;
    public String orderNum;
    public String Id;
    public String rootOrg;
    public String creator;
    /**
     * Not read from the response; each new item starts unselected.
     */
    public boolean isSelect = false;

}
