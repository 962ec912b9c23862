/*
 * Captures photos and video from the camera exposed by a VideoRecord and reports results to the
 * ManagerCamera listener. takePhoto queues a capture on a thread pool and turns the JPEG into a
 * Bitmap, flipped for the front camera. start unlocks the camera and hands it to a reusable
 * MediaRecorder that writes one fixed file. stop finalizes and frees the recorder and reports that
 * file's path. The camera must already be open and previewing before either call.
 */
package com.gardevo.activity.activity_camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;

import com.taldalia.sdk.util.LogUtil;
import com.gardevo.util_ysy.ToolBitmap;
import com.gardevo.util_ysy.ToolThreadPool;
import com.gardevo.util_ysy.fileutils.ToolFile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

public class VideoRecordManager {

    /**
     * Recording limit in seconds; start multiplies by 1000 for setMaxDuration, so 15 gives 15000
     * ms.
     */
    public int maxTime=15;

    private VideoRecord videoRecord;

    private MediaRecorder mRecorder = null;

    private Context context;

    /**
     * Empty until start runs, and stop reports whatever it holds, so stopping before any start
     * passes an empty path.
     */
    private String recordPath="";

    private int videoType = 0;

    public VideoRecordManager(Context context,VideoRecord videoRecord) {
        this.videoRecord=videoRecord;
        this.context=context;
    }

    public void takePhoto(){
        ToolThreadPool.getInstance().exeRunable(new Runnable() {
            @Override
            public void run() {
                // Skips silently when no camera is open, and the listener then gets nothing.
                if(videoRecord!=null&&videoRecord.getCamera()!=null){
                    videoRecord.getCamera().takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            Bitmap b= BitmapFactory.decodeStream(new ByteArrayInputStream(data));
                            Matrix matrix = new Matrix();
                            // For the front camera, rotating 180 then mirroring horizontally maps
                            // (x, y) to (-x, -y) and then (x, -y), a net vertical flip; other
                            // cameras keep the identity matrix.
                            if (videoRecord.getCameraFrom() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                matrix.postRotate((float) 180);
                                matrix.postScale(-1, 1);
                                String manufacturer = Build.MANUFACTURER;
                                if(manufacturer != null && manufacturer.equalsIgnoreCase("xiaomi")) {
                                    //Do nothing
                                } else if(manufacturer != null && manufacturer.equals("samsung")){
                                    //Do nothing
                                } else if(manufacturer != null && manufacturer.equals("sony")) {
                                    //Do nothing
                                } else {
                                    //Do nothing
                                }
                            }
                            Bitmap newBM = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                            if(listener!=null){
                                listener.resultTakePhoto(newBM);
                            }
                        }
                    });
                }
            }
        });
    }

    public void saveBitmap(Context context, Bitmap bitmap){
        ToolBitmap.saveBitmap(context, bitmap);
    }

    /**
     * Creates the directory on demand and always returns the same file name, so each recording
     * replaces the last.
     */
    private String getVideoSavePath() {
        String videoDir = ToolFile.getVoiceRoot(context);
        File file = new File(videoDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return ToolFile.getVoiceRoot(context) + "/tempVideo.mp4";
    }

    public void start(){
        recordPath=getVideoSavePath();
        File file = new File(recordPath);
        if (!file.exists()) {
            try {
                // A failure to create the file is only logged; the recorder still writes to the
                // path.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LogUtil.i("znh_record",recordPath);
        // Reused while it exists; stop and a failed prepare both null it, so the next start builds
        // a new one.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        // The camera must be unlocked before setCamera so the recorder can take it over; the
        // failure path below locks it again.
        videoRecord.getCamera().unlock();
        mRecorder.setCamera(videoRecord.getCamera());

        // MediaRecorder needs sources, then output format, then encoders in this order, and all
        // settings before prepare.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP);

        // Fixed at 1920x1080 and 30 fps; the bit rate 5 * 1024 * 1024 is 5,242,880 bits per
        // second.
        mRecorder.setVideoSize(1920, 1080);
        mRecorder.setVideoFrameRate(30);
        mRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        // Tags the file so players rotate it, 270 degrees for the front camera and 90 for the
        // back, matching the portrait preview.
        if(videoRecord.getCameraFrom()== Camera.CameraInfo.CAMERA_FACING_FRONT){
            mRecorder.setOrientationHint(270);
        }else {
            mRecorder.setOrientationHint(90);
        }

        // At the limit the recorder stops itself and reports through onInfo, which only logs; stop
        // must still be called to release it and notify the listener.
        mRecorder.setMaxDuration(maxTime*1000);
        mRecorder.setPreviewDisplay(videoRecord.getSurfaceHolder().getSurface());
        mRecorder.setOutputFile(recordPath);

        mRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mediaRecorder, int i, int i1) {
                LogUtil.i("znh_camera","setOnErrorListener="+i+"    "+i1);
            }
        });

        mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mediaRecorder, int i, int i1) {
                LogUtil.i("znh_camera","setOnInfoListener="+i+"    "+i1);
            }
        });

        // If prepare throws, the recorder is freed and the camera relocked so the preview can use
        // it again.
        try {
            mRecorder.prepare();
            mRecorder.start();// 开始录制
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
            videoRecord.getCamera().lock();
        }
    }

    public void stop(){
        if (mRecorder != null) {
            try {
                // stop throws a RuntimeException when no valid data was recorded, for example
                // right after start; it is logged and the recorder is still reset and released.
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
        // The listener gets the path whether or not stopping succeeded.
        if(listener!=null){
            listener.resultRecordVideo(recordPath);
        }
    }

    /**
     * Result callbacks: a bitmap after takePhoto and the recorded file path after stop.
     */
    public interface ManagerCamera{
        void resultTakePhoto(Bitmap bitmap);
        void resultRecordVideo(String path);
    }

    public ManagerCamera listener;

    public void setListener(ManagerCamera listener) {
        this.listener = listener;
    }

    private CamcorderProfile getBestCamcorderProfile() {
        int quality = CamcorderProfile.QUALITY_CIF;
        if (videoType == 1 && CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)) {
            quality = CamcorderProfile.QUALITY_1080P;
        } else if (videoType == 2 && CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
            quality = CamcorderProfile.QUALITY_720P;
        } else if (videoType == 3 && CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)){
            quality = CamcorderProfile.QUALITY_480P;
        }
        return CamcorderProfile.get(quality);
    }
}
