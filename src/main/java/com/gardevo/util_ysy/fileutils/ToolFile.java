package com.gardevo.util_ysy.fileutils;

import android.content.Context;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's folders and file helpers. Everything lives under one app root in the app's external
 * files folder (its internal files folder when there is no external storage), so clearing the
 * root clears the app's cache. Folder getters create the folder and end with "/", so a file name
 * can be appended directly; getAppRoot and getLogRoot have no trailing "/".
 */
public class ToolFile {

    private static final String APP_DIR = "ysy";

    public static String getAppRoot() {
        return appRoot(YsyApplication.application);
    }

    /** 安装包 */
    public static String getApkRoot(Context context) {
        return folder(context, "apk");
    }

    /** 语音、视频与拍摄文件 */
    public static String getVoiceRoot(Context context) {
        return folder(context, "voice");
    }

    /** 图片 */
    public static String getImgRoot(Context context) {
        return folder(context, "img");
    }

    /** 网页下载的文件 */
    public static String getFileRoot(Context context) {
        return folder(context, "file");
    }

    /** 日志 (xlog) */
    public static String getLogRoot() {
        File dir = new File(getAppRoot(), "log");
        dir.mkdirs();
        return dir.getPath();
    }

    /** 聊天文件、图片与视频的下载目录 */
    public static String exitDistory() {
        return folder(YsyApplication.application, "download");
    }

    /**
     * The icon of a file by its extension, case ignored.
     */
    public static int getFileImg(String path) {
        String name = path == null ? "" : path.toLowerCase();
        if (name.endsWith(".txt")) {
            return R.mipmap.img_chat_txt;
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return R.mipmap.img_chat_word;
        } else if (name.endsWith(".xlsx") || name.endsWith(".xlsm")) {
            return R.mipmap.img_chat_excel;
        } else if (name.endsWith(".pptx")) {
            return R.mipmap.img_chat_ppt;
        } else if (name.endsWith(".rar") || name.endsWith(".zip")) {
            return R.mipmap.img_chat_rar;
        }
        return R.mipmap.img_chat_unknow;
    }

    /**
     * A text file read as GBK; "" when it cannot be read.
     */
    public static String readFormSDcardGBK(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("GBK");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Zips the folder (or file) at srcPath into zipPath; entries are named relative to the
     * folder's parent, so the archive holds the folder itself.
     */
    public static void ZipFolder(String srcPath, String zipPath) throws Exception {
        File src = new File(srcPath);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            zipFile(src, src.getName(), zip);
        }
    }

    private static void zipFile(File file, String entryName, ZipOutputStream zip) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            zip.putNextEntry(new ZipEntry(entryName + "/"));
            zip.closeEntry();
            if (children != null) {
                for (File child : children) {
                    zipFile(child, entryName + "/" + child.getName(), zip);
                }
            }
            return;
        }
        zip.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zip.write(buffer, 0, len);
            }
        }
        zip.closeEntry();
    }

    private static String appRoot(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File base = app.getExternalFilesDir(null);
        if (base == null) {
            base = app.getFilesDir();
        }
        return new File(base, APP_DIR).getPath();
    }

    private static String folder(Context context, String name) {
        File dir = new File(appRoot(context), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
