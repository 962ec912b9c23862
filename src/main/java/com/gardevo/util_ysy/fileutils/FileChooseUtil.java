package com.gardevo.util_ysy.fileutils;

import android.content.Context;
import android.net.Uri;

/**
 * Reads the result of the system file picker (ACTION_GET_CONTENT) as a file path.
 */
public class FileChooseUtil {

    private final Context context;

    private FileChooseUtil(Context context) {
        this.context = context;
    }

    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    /**
     * The path of the chosen file, as ToolUri.getPath gives it.
     */
    public String getChooseFileResultPath(Uri uri) {
        return ToolUri.getPath(context, uri);
    }
}
