/*
 * Plain data holder for one team type, filled field by field from a JSON object by
 * PackTeamTypeDown.
 */
package com.gardevo.util_ysy.http.team_type;

public class ItemTeamType {
    public boolean valid;
    public boolean _default;
    //类型名称.
    public String name;
    //排序序号.
    public int orderNum;
    //代码.
    public String code;
    //头像图片对应的中的ID.
    public String headIcon;
    //未选中图标.
    public String icon;
}
