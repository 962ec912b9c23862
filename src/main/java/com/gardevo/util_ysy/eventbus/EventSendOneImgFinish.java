/*
 * Carries one sendState int set by the constructor; no check restricts it to 1 or 2.
 */
package com.gardevo.util_ysy.eventbus;

//触发条件 1 单张图片选择后，发送通知发送的时候,去掉自己创建的气泡和添加正常的气泡
// 2，多张图片

public class EventSendOneImgFinish
{
    // 1 单张选择 2发送多张完毕后

    public int sendState;

    public EventSendOneImgFinish(int sendState)
    {
        this.sendState = sendState;
    }
}
