/*
 * Single no-argument callback, changeF, for implementers to react to a notification.
 */
package com.gardevo.util_ysy.ysy_inter;

public interface InterLifecycle {
    public void changeF();
}
