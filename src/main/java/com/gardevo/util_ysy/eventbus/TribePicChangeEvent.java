/*
 * Pairs an int id with a picUrl string; the constructor takes id first.
 */
package com.gardevo.util_ysy.eventbus;

/**群头像变化事件
 */
public class TribePicChangeEvent
{
    public String picUrl;
    public int id;

    public TribePicChangeEvent(int id, String picUrl)
    {
        this.picUrl = picUrl;
        this.id = id;
    }
}
