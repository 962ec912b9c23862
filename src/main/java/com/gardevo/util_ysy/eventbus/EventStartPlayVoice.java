/*
 * Bundles a path, a dution and the postion of the clicked view, all set through one constructor.
 */
package com.gardevo.util_ysy.eventbus;

//点击生成的播放音
public class EventStartPlayVoice
{
    public String path;

    public int dution;

    // 点击的控件的索引
    public int postion;

    public EventStartPlayVoice(String path, int dution, int postion) {
        this.path = path;
        this.dution = dution;
        this.postion = postion;
    }
}
