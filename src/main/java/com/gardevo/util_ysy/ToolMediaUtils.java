/*
 * Makes timestamped image and video files in a pictures subfolder and turns them into content or
 * file URIs. It also extracts a video frame as a JPEG on a background task and runs ffmpeg to
 * convert .3gp clips to MP4 or rescale other videos. getOutputMediaFile is the one place names are
 * made, and it records the newest file in the static field file. getImageForVideo passes a path to
 * LoadVideoImageTask, which reports back on the main thread.
 */
package com.gardevo.util_ysy;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.util_ysy.fileutils.ToolFile;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ToolMediaUtils {

    public final static int MEDIA_TYPE_IMAGE = 1;
    public final static int MEDIA_TYPE_VIDEO = 2;
    /**
     * Last file made by getOutputMediaFile, shared by every caller, including thumbnail tasks
     * running in the background.
     */
    public static File file;

    public static Uri getOutputMediaFileUri(Context context, int type){

        // From API 24, file URIs cannot be exposed to other apps, so a FileProvider content URI is
        // built whose authority is the package name plus ".provider".
        if (Build.VERSION.SDK_INT >= 24){

            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", getOutputMediaFile(type));
        } else {

            return Uri.fromFile(getOutputMediaFile(type));
        }
    }

    public static File getOutputMediaFile(int type){
        // Returns null when the folder cannot be created or the type is neither constant.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "image");
        if (!mediaStorageDir.exists()){
            if (!mediaStorageDir.mkdirs()){
                return null;
            }
        }

        // Names have one-second resolution, so two calls in the same second return the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        file = mediaFile;
        return mediaFile;
    }





    public static void getImageForVideo(String path, OnLoadVideoImageListener listener){
        new LoadVideoImageTask(listener).execute(path);
    }

    public interface OnLoadVideoImageListener{
        void onLoadImage(File file);
    }

    public static class LoadVideoImageTask extends AsyncTask<String, Integer, File> {
        private OnLoadVideoImageListener listener;

        public LoadVideoImageTask(OnLoadVideoImageListener listener){
            this.listener = listener;
        }
        @Override
        protected File doInBackground(String... strings) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            String path  = strings[0];
            // Paths starting with "http" use the overload that takes request headers, here an
            // empty map; anything else is read as a local path.
            if (path.startsWith("http")){
                mmr.setDataSource(path, new HashMap<String, String>());
            }else{
                mmr.setDataSource(path);
            }
            // With no argument the retriever picks a representative frame; a null frame or a null
            // output file ends the task with null.
            Bitmap bitmap = mmr.getFrameAtTime();
            File file = getOutputMediaFile(MEDIA_TYPE_IMAGE);
            if (bitmap == null || file == null){
                try {
                    mmr.release();
                } catch (Exception e) { }
                return null;
            }
            if (file.exists()){
                file.delete();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Opening the file failed, so nothing was written and the listener will get null.
                file = null;
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    out.close();
                } catch (IOException ignored) { }
                // After a write error the partial file is removed and null is returned.
                file.delete();
                file = null;
            }

            try {
                mmr.release();
            } catch (Exception e) { }

            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            if (listener != null){
                // Runs on the main thread and receives null on any failure.
                listener.onLoadImage(file);
            }
        }
    }



    /**
     * 转换视频格式（3gp转mp4）或压缩视频
     * @param context 上下文
     * @param inFile 原视频路径
     * @param w 视频宽度
     * @param h 视频高度
     * @return 输出文件路径，失败时返回原视频路径
     */
    public static String fmmVideo(Context context, String inFile, int w, int h){
        File file = new File(ToolFile.getVoiceRoot(context));
        File inF = new File(inFile);



        // The check is case-sensitive, so a .3GP file takes the compression branch.
        boolean oBoolean = inF.getAbsolutePath().endsWith(".3gp");
        if (oBoolean){
            // For example, clip.3gp becomes clip_convert.mp4; -y lets ffmpeg overwrite an earlier
            // conversion.
            File outF = new File(file, inF.getName().replace(".3gp", "_convert.mp4"));


            String[] strings = new String[]{"ffmpeg", "-y", "-i", inF.getAbsolutePath(), "-f", "mp4", "-preset", "superfast", outF.getAbsolutePath()};
            RxFFmpegInvoke.getInstance().runCommand(strings, null);

            // The command's return value is ignored; success is judged only by whether the output
            // file exists.
            if (outF.exists()){
                LogUtil.i("znh_video", "格式转换成功，原视频改为:" + outF.getAbsolutePath());
                return outF.getAbsolutePath();
            } else {
                LogUtil.i("znh_video", "无法转换格式,忽略压缩>" + inF.getAbsolutePath());
                return inFile;
            }
        }else{

            // A taller-than-wide video is scaled to 720 wide, otherwise to 720 high, with -2
            // keeping the aspect ratio at an even size.
            boolean isHD = h > w;

            // Every dot in the name is replaced, so clip.mp4 becomes clip<millis>_compress.mp4 and
            // repeated runs do not collide.
            File outF = new File(file, inF.getName().replace(".", System.currentTimeMillis() + "_compress."));
            // This string is only logged; the array below is what runs.
            String cmd = String.format(
                    "ffmpeg -y -i %s -r 30 -vcodec libx264 -crf 20 -vf scale=%s -preset superfast %s",
                    inF.getAbsolutePath(), isHD ? "720:-2" : "-2:720", outF.getAbsolutePath());

            LogUtil.i("znh_video", "压缩指令:" + cmd);

            String[] strings = new String[]{"ffmpeg", "-y", "-i", inF.getAbsolutePath(), "-r", "30", "-vcodec", "libx264", "-crf", "20",
                    "-vf", isHD ? "scale=720:-2" : "scale=-2:720", "-preset", "superfast", outF.getAbsolutePath()};

            int execute = RxFFmpegInvoke.getInstance().runCommand(strings, null);

            LogUtil.i("znh_video", "视频压缩结果:" + execute + " / " + outF.exists() + " / " + outF.getAbsolutePath());

            LogUtil.i("znh_video", "原视频:" + inF.getAbsolutePath());

            if (outF.exists()){
                return outF.getAbsolutePath();
            } else {
                return inFile;
            }

        }

    }




}
