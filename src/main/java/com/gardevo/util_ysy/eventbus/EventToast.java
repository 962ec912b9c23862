/*
 * Carries one toast string, stored as given by the constructor.
 */
package com.gardevo.util_ysy.eventbus;

/**接收广播的消息
 */
public class EventToast
{
    public String toast;

    public EventToast(String toast) {
        this.toast = toast;
    }
}
