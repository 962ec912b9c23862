/*
 * Shows one image from the "path" extra in a zoomable PhotoView and lets the download button save
 * a network image into the app's image folder. onCreate wires the view, the Glide load and the
 * buttons. downLoadImage skips files already present; otherwise it downloads, stores the file in
 * fileDown and posts message 1. handlerMsg closes the progress dialog for each message and, for
 * message 1, asks the media scanner to index the new file.
 */
package com.gardevo.activity.activity_show_photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardevo.R;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.widget.imageviw_sc.OnMatrixChangedListener;
import com.gardevo.widget.imageviw_sc.OnPhotoTapListener;
import com.gardevo.widget.imageviw_sc.OnSingleFlingListener;
import com.gardevo.widget.imageviw_sc.PhotoView;

import java.io.File;

public class PhotoViewActivity extends BaseActivity {

    private PhotoView mPhotoView;
    private ProgressBar progress;
    private String filePath;
    private ImageView btnDownFile;
    /**
     * Set by the download success callback just before message 1 is sent, because the handler
     * builds the scan URI from it.
     */
    private File fileDown;
    /**
     * Each message closes the progress dialog first, so message 0 from the failure callback does
     * nothing else.
     */
    private Handler handlerMsg = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeProgressDialog();
            if(msg.what==1){
                // 通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+fileDown.getPath())));
            }
        }
    };

    /**
     * Marks the path as a network image but sets no FLAG_ACTIVITY_NEW_TASK, so the context passed
     * in is expected to be an Activity.
     */
    public static void toAcitivty(Context context, String filePath){
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("path", filePath);
        intent.putExtra("net", true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);

        filePath = getIntent().getStringExtra("path");
        boolean isNet = getIntent().getBooleanExtra("net", false);
        // A new Matrix is the identity when it is handed to setDisplayMatrix.
        Matrix mCurrentDisplayMatrix = new Matrix();
        mPhotoView = (PhotoView) findViewById(R.id.photo_view);

        btnDownFile = (ImageView)findViewById(R.id.btnDownFile);
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPhotoView.setDisplayMatrix(mCurrentDisplayMatrix);
        mPhotoView.setOnMatrixChangeListener(new MatrixChangeListener());
        mPhotoView.setOnPhotoTapListener(new PhotoTapListener());
        mPhotoView.setOnSingleFlingListener(new SingleFlingListener());

        progress = (ProgressBar) findViewById(R.id.progress);

        // Both branches are identical. Progress is hidden in onResourceReady and in onLoadFailed,
        // which shows the error image.
        if(isNet){
            Glide.with(this).load(filePath).error(R.mipmap.img_loading_err).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    progress.setVisibility(View.GONE);
                    mPhotoView.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    progress.setVisibility(View.GONE);
                    mPhotoView.setImageDrawable(errorDrawable);
                }
            });
        }else {
            Glide.with(this).load(filePath).error(R.mipmap.img_loading_err).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    progress.setVisibility(View.GONE);
                    mPhotoView.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    progress.setVisibility(View.GONE);
                    mPhotoView.setImageDrawable(errorDrawable);
                }
            });
        }

        findViewById(R.id.photo_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The button is the only way to start a download here; it passes the intent's path, which
        // downLoadImage ignores unless it starts with "http".
        btnDownFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downLoadImage(filePath);
            }
        });
    }

    /**
     * An empty matrix-change callback, registered in onCreate along with the tap and fling
     * listeners.
     */
    private class MatrixChangeListener implements OnMatrixChangedListener {

        @Override
        public void onMatrixChanged(RectF rect) {
        }
    }

    private class PhotoTapListener implements OnPhotoTapListener {

        @Override
        public void onPhotoTap(ImageView view, float x, float y) {

        }
    }

    /**
     * Returns true for every fling, reporting it to PhotoView as handled.
     */
    private class SingleFlingListener implements OnSingleFlingListener{

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    }

    public Uri getUriFromPath(String path){
        try {
            if(Build.VERSION.SDK_INT>=24){
                return FileProvider.getUriForFile(this, this.getApplicationInfo().packageName+".fileprovider", new File(path));
            }else {
                return Uri.fromFile(new File(path));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private void downLoadImage(String url){
        if(!url.startsWith("http")){
            return;
        }
        String[] srs = url.split("/");
        // The existence check joins root and name with no separator of its own, while the download
        // call below passes them separately.
        String filePathDir = ToolFile.getImgRoot(this)+srs[srs.length-1];
        File file = new File(filePathDir);
        // An existing file is reported as finished without downloading it again or sending a scan
        // request.
        if(file.exists()){
            showTaost(getString(R.string.down_finish));
        }else {
            // The dialog opened here is closed by handlerMsg through message 1 on success or
            // message 0 on failure.
            showProgressDialog(null);
            DownloadUtil.get().download(url, ToolFile.getImgRoot(this), srs[srs.length-1], new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    showTaost(getString(R.string.down_finish));
                    fileDown = file;
                    handlerMsg.sendEmptyMessage(1);
                }

                @Override
                public void onDownloading(int progress) {}

                @Override
                public void onDownloadFailed(Exception e) {
                    showTaost(getString(R.string.download_err));
                    handlerMsg.sendEmptyMessage(0);
                }
            });
        }
    }
}
