package com.gardevo.util_ysy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a local file in another app chosen by the system, through the app's file provider.
 */
public class ToolOpenFile {

    public static final int OPEN_OK = 0;
    public static final int OPEN_NO_FILE = -1;
    public static final int OPEN_NO_APP = -2;

    /**
     * @return 0 when an app was started, -1 when there is no such file, -2 when no app can open
     * this kind of file
     */
    public static int openFileByPath(Context context, String path) {
        return openFileByPath(context, new File(path));
    }

    public static int openFileByPath(Context context, File file) {
        if (!file.isFile()) {
            return OPEN_NO_FILE;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return OPEN_NO_APP;
        }
        try {
            context.startActivity(intent);
            return OPEN_OK;
        } catch (ActivityNotFoundException e) {
            return OPEN_NO_APP;
        }
    }

    /**
     * The MIME type of a file name by its extension; "*&#47;*" when the system does not know it.
     */
    static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
        return type == null ? "*/*" : type;
    }
}
