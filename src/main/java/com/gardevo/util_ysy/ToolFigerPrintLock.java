package com.gardevo.util_ysy;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * State of the app's screen lock (fingerprint or device credential on start): whether the device
 * has a lock to check against, and whether the lock screen is showing now.
 */
public class ToolFigerPrintLock {

    private static volatile ToolFigerPrintLock instance;

    public static ToolFigerPrintLock getInstance() {
        if (instance == null) {
            synchronized (ToolFigerPrintLock.class) {
                if (instance == null) {
                    instance = new ToolFigerPrintLock();
                }
            }
        }
        return instance;
    }

    private KeyguardManager keyguardManager;
    private volatile boolean isBackLock;

    private ToolFigerPrintLock() {
    }

    public void init(Context context) {
        keyguardManager = (KeyguardManager) context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
    }

    /**
     * Whether the device is secured with a PIN, pattern or password, which the fingerprint and
     * credential checks rely on. False before init.
     */
    public boolean hasPwdLock() {
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    /**
     * True while the app's lock screen is showing (or the system credential screen it opened),
     * so a return from it does not start another check.
     */
    public boolean isBackSysLock() {
        return isBackLock;
    }

    public void setIsBackLock(boolean isBackLock) {
        this.isBackLock = isBackLock;
    }
}
