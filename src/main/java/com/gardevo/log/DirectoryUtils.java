package com.gardevo.log;

import android.os.Environment;

import java.io.File;

/**
 * Storage directories of the device.
 */
public class DirectoryUtils {

    /**
     * The root of the shared (external) storage.
     */
    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }
}
