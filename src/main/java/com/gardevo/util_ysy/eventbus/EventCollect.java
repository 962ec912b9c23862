/*
 * Has no constructor, so callers assign type, postion and content after creating it.
 */
package com.gardevo.util_ysy.eventbus;

/**
 * 增加收藏事件
 */
public class EventCollect
{
    // 要收藏的类型
    public int type = 0;
    // 要的收藏文件的id
    public int postion = 0;

    public String content = "";
}
