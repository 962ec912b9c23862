package com.gardevo.util_ysy;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File name and size texts.
 */
public class StringUtil {

    /**
     * A size for people, e.g. 0 gives "0B", 1536 gives "1.50KB", 5242880 gives "5.00MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * The extension without its dot, e.g. "a/b/report.PDF" gives "PDF"; "" when the name has none.
     */
    public static String getFileExtension(String path) {
        String name = getFileNameAndExtension(path);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * The last segment of a path or URL, query included, e.g. "http://h/f/report.pdf" gives
     * "report.pdf" and "http://h/down?file=a.pdf" gives "down?file=a.pdf".
     */
    public static String getFileNameAndExtension(String path) {
        if (path == null) {
            return "";
        }
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf(File.separatorChar));
        return path.substring(slash + 1);
    }
}
