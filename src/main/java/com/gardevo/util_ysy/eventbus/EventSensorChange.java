package com.gardevo.util_ysy.eventbus;

/**控制计算语音播放权限的问题，按下后计算时间等问题
 */
public class EventSensorChange
{
    // true 手离开顶部
    public boolean isLeave;

    //  0 开始按下  1 上滑的时候，松开手指就取消  2逐渐上划的时候 3 离开的时候复原
    public int pos = 0;

    /**
     * Only isLeave is set here; pos stays 0 until assigned separately.
     */
    public EventSensorChange(boolean isLeave) {

        this.isLeave = isLeave;
    }
}
