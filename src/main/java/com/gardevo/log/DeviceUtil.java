package com.gardevo.log;

import android.content.Context;

import java.io.File;

/**
 * Storage sizes of the device, in bytes.
 */
public class DeviceUtil {

    /**
     * Bytes of the volume holding dir that this app may still use; 0 when dir does not exist.
     */
    public static long getROMAvailableSize(Context context, File dir) {
        return dir.getUsableSpace();
    }

    /**
     * Total bytes of the volume holding dir; 0 when dir does not exist.
     */
    public static long getROMTotalSize(Context context, File dir) {
        return dir.getTotalSpace();
    }
}
