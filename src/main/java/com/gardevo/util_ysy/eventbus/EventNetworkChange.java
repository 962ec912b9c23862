/*
 * Has no constructor, so isConected starts false until a caller assigns it.
 */
package com.gardevo.util_ysy.eventbus;

/**接收网络切换消息
 */
public class EventNetworkChange {
    public boolean  isConected;

}
