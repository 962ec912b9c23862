package com.gardevo.activity.set_pack.model;

/**
 * The user's message-reminder setting from NetApiManager.getMyConfig, filled by Gson under the
 * server's keys (the key ShieldingTpye keeps the server's spelling).
 */
public class MyConfig {
    /**
     * "1": new messages make no sound between startTime and endTime.
     */
    private String ShieldingTpye;
    /**
     * Times in milliseconds, as sent by NetApiManager.modifyMyConfig; only the time of day is used.
     */
    private long startTime;
    private long endTime;

    public String getShieldingTpye() {
        return ShieldingTpye;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
