package com.gardevo.activity.localimage;

import android.content.Context;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {

    /**
     * Authority is the package name plus ".provider", e.g. package "com.gardevo" gives
     * "com.gardevo.provider".
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }

}
