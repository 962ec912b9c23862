package com.gardevo.util_ysy.fileutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri that another app hands over into a file path that the app can read.
 */
public class ToolUri {

    /**
     * A file uri gives its path. A content uri gives the file the provider names when that file
     * is readable and lies outside this app's own storage; otherwise its content is copied into
     * the app's file folder under the name the
     * provider gives, and the copy's path is returned. Null when nothing can be read, and for
     * this app's own providers, whose files are not handed back out.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        String authority = uri.getAuthority();
        if (authority != null && authority.startsWith(context.getPackageName())) {
            return null;
        }
        String data = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(data) && new File(data).canRead() && !isAppPrivatePath(context, data)) {
            return data;
        }
        return copyToFileRoot(context, uri);
    }

    /**
     * An empty or null path returns false, so callers must reject it themselves. Canonical paths
     * resolve ".." and symlinks before comparing. Adding the separator keeps a sibling such as
     * "<dataDir>x" from matching. If resolving the path fails, it is treated as private.
     */
    public static boolean isAppPrivatePath(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            String base = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // a provider that has no such column
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToFileRoot(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // only the last segment, so a provider's name cannot point outside the folder
        name = new File(name).getName();
        File target = new File(ToolFile.getFileRoot(context) + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return null;
        }
    }
}
