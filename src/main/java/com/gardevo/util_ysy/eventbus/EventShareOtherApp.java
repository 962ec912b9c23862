/*
 * Pairs an int type with a filePath string, both stored as given by the constructor.
 */
package com.gardevo.util_ysy.eventbus;

/** 由他app转发到我的app里面,要转发的事件分享
 */
public class EventShareOtherApp {
    public int type;
    public String filePath;
    public EventShareOtherApp(int type,String filePath){
        this.type = type;
        this.filePath = filePath;
    }

}
