/*
 * Carries one isOut flag selecting the playback mode, set at construction.
 */
package com.gardevo.util_ysy.eventbus;

/**切换语音播放方式的事件控制
 */
public class EventPlayVoice
{
    public boolean isOut;

    // true 外部播放 false内部播放
    public EventPlayVoice(boolean isOut)
    {
        this.isOut = isOut;
    }
}
