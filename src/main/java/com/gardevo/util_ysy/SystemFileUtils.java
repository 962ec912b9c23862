package com.gardevo.util_ysy;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

/**
 * Puts downloaded media into the system's media library (gallery), and tells media files apart by
 * their extension.
 */
public class SystemFileUtils {

    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "mov", "avi", "wmv", "flv", "webm");

    public static boolean isImageFile(File file) {
        return IMAGE.contains(extension(file));
    }

    public static boolean isVideoFile(File file) {
        return VIDEO.contains(extension(file));
    }

    /**
     * Adds a copy of the image to the gallery and asks the media scanner to index the file.
     */
    public static void insertImageToSystem(File file, Context context) throws FileNotFoundException {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        scan(file, context);
    }

    /**
     * Records the video in the media library and asks the media scanner to index the file.
     */
    public static void insertVideoToSystem(File file, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/" + ("3gp".equals(extension(file)) ? "3gpp" : extension(file)));
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        scan(file, context);
    }

    private static void scan(File file, Context context) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }
}
