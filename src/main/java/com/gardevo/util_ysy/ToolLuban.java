package com.gardevo.util_ysy;

import android.content.Context;
import android.text.TextUtils;

import com.gardevo.util_ysy.fileutils.ToolFile;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 压缩图片工具类
 */

public class ToolLuban{

    // 压缩图片
    public static void scImage(Context activity,String filePath,final OnCompressListener listener){

        // 文件夹路径
        final File root = new File(ToolFile.getImgRoot(activity));
        // The image folder is created before compression starts.
        if (!root.exists()) {
            root.mkdirs();
        }
        // Luban runs asynchronously, so the result reaches the listener after this method returns.
        // Files under 512 KB are passed through uncompressed.
        Luban.with(activity)
                .load(filePath)                                   // 传入要压缩的图片
                .ignoreBy(512)                                  // 忽略不压缩图片的大小  kb
                .setTargetDir(root.getParent())                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false skips compression for that path.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })                                               // 跳过空路径和 gif 图片
                .setCompressListener(listener).launch();                                       //启动压缩
    }

    private OnCompressListener listener = new OnCompressListener() {
        @Override
        public void onStart() {
            // 压缩开始前调用
        }

        @Override
        public void onSuccess(File file) {
            // 压缩成功后调用，返回压缩后的图片文件

        }

        @Override
        public void onError(Throwable e) {
            // 当压缩过程出现问题时调用

        }
    };
}
