/*
 * Holds the file data of one image as Gson reads it from a module icon array; getIcon passes only
 * path to ConfigPath.wrapBaseUrl.
 */
package com.gardevo.util_ysy.http.work_info;

import com.gardevo.util_ysy.config.ConfigPath;

public class ModuleIcon {
    public String id;
    public String name;
    public String path;
    public String smallFilePath;
    public int size;
    public int width;
    public int height;
    public String ctime;
    public String ext;

    public String getIcon() {
        return ConfigPath.wrapBaseUrl(path);
    }
}
