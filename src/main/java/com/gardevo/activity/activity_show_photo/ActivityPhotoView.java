/*
 * Shows one image, given as a URL or a local path in the "path" extra, in a zoomable PhotoView,
 * and lets the user save a network image into the app's image folder. onCreate wires the view,
 * starts a Glide load and shows the button bar. Tapping the image or the back view finishes the
 * activity. A long press or the download button leads to downLoadImage, which skips files already
 * present; otherwise it downloads, stores the result in fileDown and posts message 1 to
 * handlerMsg. The handler closes the progress dialog, copies a downloaded image into the system
 * gallery, and hides the button bar when message 3 arrives.
 */
package com.gardevo.activity.activity_show_photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.SystemFileUtils;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.imageviw_sc.OnMatrixChangedListener;
import com.gardevo.widget.imageviw_sc.OnPhotoTapListener;
import com.gardevo.widget.imageviw_sc.OnSingleFlingListener;
import com.gardevo.widget.imageviw_sc.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityPhotoView extends BaseActivity {

    private PhotoView mPhotoView;
    private ProgressBar progress;
    private String filePath;
    private ImageView btnDownFile;
    /**
     * Read from the "net" extra and false when the extra is absent; when false, a long press only
     * shows a toast and Glide uses the request with an error placeholder.
     */
    private boolean isNet;
    private LinearLayout btnLayout;
    /**
     * Assigned by the download success callback just before message 1 is sent, because
     * handleMessage reads it for that message.
     */
    private File fileDown;
    
    /**
     * Each message first closes the progress dialog, so message 0 from the failure callback does
     * nothing more. Message 1 handles the downloaded file and message 3 hides the button bar.
     */
    private Handler handlerMsg = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeProgressDialog();
            if(msg.what==1){
                // Only files that SystemFileUtils.isImageFile accepts are inserted into the system
                // gallery; an exception from the insert is printed and otherwise ignored.
                File file = new File(fileDown.getPath());
                boolean isImage = SystemFileUtils.isImageFile(file);
                if(isImage){
                    try {
                        SystemFileUtils.insertImageToSystem(file, YsyApplication.getApplication());
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else if(msg.what==3){
                btnLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Always marks the path as a network image and adds FLAG_ACTIVITY_NEW_TASK, which lets a
     * non-Activity context start this screen.
     */
    public static void toAcitivty(Context context, String filePath){
        Intent intent = new Intent(context, ActivityPhotoView.class);
        intent.putExtra("path", filePath);
        intent.putExtra("net", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);

        filePath = getIntent().getStringExtra("path");
        isNet = getIntent().getBooleanExtra("net", false);
        // A new Matrix is the identity (no scale, no translation) when it is handed to
        // setDisplayMatrix below.
        Matrix mCurrentDisplayMatrix = new Matrix();
        mPhotoView = (PhotoView) findViewById(R.id.photo_view);
        btnDownFile = (ImageView)findViewById(R.id.btnDownFile);
        btnLayout = (LinearLayout)findViewById(R.id.btnLayout);
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning false reports the long press as not consumed.
            @Override
            public boolean onLongClick(View view) {
                if(isNet){
                    showBtnLayout();
                    showPopWindowSelf(mPhotoView);
                }else {
                    showToast("本地已存在此图片");
                }
                return false;
            }
        });
        mPhotoView.setDisplayMatrix(mCurrentDisplayMatrix);
        mPhotoView.setOnMatrixChangeListener(new MatrixChangeListener());
        mPhotoView.setOnPhotoTapListener(new PhotoTapListener());
        mPhotoView.setOnSingleFlingListener(new SingleFlingListener());

        progress = (ProgressBar) findViewById(R.id.progress);
        // The progress bar is hidden in onResourceReady and in onLoadFailed. Only the local branch
        // sets an error drawable.
        if(isNet){
            Glide.with(this).load(filePath).into(new SimpleTarget<Drawable>() {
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

        btnDownFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downLoadImage(filePath);
            }
        });

        // Shows the button bar on entry and schedules its hide after five seconds; if the layout
        // is already visible, showBtnLayout does nothing and no hide is scheduled.
        showBtnLayout();
    }

    /**
     * Acts only when the bar is GONE. Removing a pending message 3 before posting a new one keeps
     * a single hide timer, so the bar disappears 5000 ms after the latest show.
     */
    private void showBtnLayout(){
        if(btnLayout.getVisibility()==View.GONE){
            btnLayout.setVisibility(View.VISIBLE);
            handlerMsg.removeMessages(3);
            handlerMsg.sendEmptyMessageDelayed(3, 5000);
        }
    }

    /**
     * Builds a one-entry popup through BaseActivity.showPopWindow; only position 0 starts the
     * download, and the tag argument is ignored.
     */
    public void showPopWindowSelf(View view){
        List<String> listPop = new ArrayList<>();
        listPop.add("下载图片");
        super.showPopWindow(view, listPop, new InterItemClick() {
            @Override
            public void clickPos(int pos, int tag) {
                if(pos==0){//下载
                    downLoadImage(filePath);
                }
            }
        });
    }

    private void downLoadImage(String url){
        if(!url.startsWith("http")){
            return;
        }
        String[] srs = url.split("/");
        // The existence check joins root and name with no separator of its own, while the download
        // call below passes them as separate arguments.
        String filePathDir = ToolFile.getImgRoot(this)+srs[srs.length-1];
        File file = new File(filePathDir);
        // An existing file is reported as finished without downloading it again or inserting it
        // into the gallery.
        if(file.exists()){
            showToast(getString(R.string.down_finish));
        }else {
            // The dialog opened here is closed by handlerMsg for both outcomes, through message 1
            // on success or message 0 on failure.
            showProgressDialog(null);
            DownloadUtil.get().download(url, ToolFile.getImgRoot(this), srs[srs.length-1], new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    showToast(getString(R.string.down_finish));
                    fileDown = file;
                    handlerMsg.sendEmptyMessage(1);
                }

                @Override
                public void onDownloading(int progress) {}

                @Override
                public void onDownloadFailed(Exception e) {
                    showToast(getString(R.string.download_err));
                    handlerMsg.sendEmptyMessage(0);
                }
            });
        }
    }

    /**
     * The matrix and tap callbacks are empty; the fling callback returns true for every fling,
     * reporting it to PhotoView as handled.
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

    private class SingleFlingListener implements OnSingleFlingListener{

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    }

}
