/*
 * Carries one noti string, assigned by the constructor without checks.
 */
package com.gardevo.util_ysy.eventbus;

/**群资料更新
 */
public class EventGroupNoti
{
    public String noti;

    public EventGroupNoti(String noti) {
        this.noti = noti;
    }
}
