// Stand-in for FileUtil of the AMap map core (com.autonavi.base.amap.mapcore), which no registry
// serves: the file helper that the app borrows to empty its cache folder.
package com.autonavi.base.amap.mapcore;

import java.io.File;

public class FileUtil {

    /** Deletes the file, or the folder with everything in it. True when it is gone. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
