package com.gardevo.util_ysy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.fileutils.ToolUri;

import java.io.File;

/**
 * Hands work to the system's apps: the installer, the camera and the file picker. Results come
 * back to the fragment's onActivityResult under the request codes below.
 */
public class ToolSystemFun {

    /** 选择文件 */
    public static final int REQUEST_FILE = 24;
    /** 拍照 */
    public static final int REQUEST_PHOTO = 25;
    /** 拍摄视频 */
    public static final int REQUEST_VIDEO = 125;

    /** the file that the last toSystemVideo asked the camera to write */
    private static String videoOutPath;

    /**
     * Opens the system installer for the file when it is an APK; other files are left alone.
     */
    public static void openIfAPK(Context context, File file) {
        if (file == null || !file.getName().toLowerCase().endsWith(".apk")) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the camera for a photo written into a new file in the image folder, and returns that
     * file for recordPhotoResult.
     */
    public static File toSystemPhoto(Fragment fragment) {
        Context context = fragment.requireContext();
        File file = new File(ToolFile.getImgRoot(context) + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_PHOTO);
        return file;
    }

    /**
     * Starts the camera for a video written to outPath.
     */
    public static void toSystemVideo(Fragment fragment, String outPath) {
        Context context = fragment.requireContext();
        videoOutPath = outPath;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(outPath)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_VIDEO);
    }

    /**
     * Opens the system picker for any openable file.
     */
    public static void toSystemFile(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, REQUEST_FILE);
    }

    /**
     * The path of the photo that the camera wrote into the file from toSystemPhoto.
     */
    public static String recordPhotoResult(File file) {
        return file.getPath();
    }

    /**
     * The path of the recorded video: the file from toSystemVideo when the camera wrote it,
     * otherwise the one that the camera's answer points to.
     */
    public static String recordVideoResult(Context context, Intent data) {
        if (!TextUtils.isEmpty(videoOutPath)) {
            File file = new File(videoOutPath);
            if (file.isFile() && file.length() > 0) {
                return file.getPath();
            }
        }
        if (data != null && data.getData() != null) {
            return ToolUri.getPath(context, data.getData());
        }
        return videoOutPath;
    }
}
