/*
 * Shows one image from the "img" extra in a zoomable PhotoView, with a progress spinner until
 * Glide finishes or fails. Tapping the photo closes the screen. A long press opens a full-screen
 * popup with a save option and reveals the download button bar, which handlerMsg hides again five
 * seconds later. Both the bar's button and the popup option pass the same URL to downLoadImage,
 * which stores it through DownloadUtil and, on success, has handlerMsg ask the media scanner to
 * index the file. onCreate calls initView before initData and initEvent because both use the views
 * looked up there.
 */
package com.gardevo.activity.activity_chat_img;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.widget.imageviw_sc.OnMatrixChangedListener;
import com.gardevo.widget.imageviw_sc.OnPhotoTapListener;
import com.gardevo.widget.imageviw_sc.OnSingleFlingListener;
import com.gardevo.widget.imageviw_sc.PhotoView;

import java.io.File;

public class ActivitySingleImageView extends BaseActivity {
    private PhotoView scImageView;
    private String img;
    private PopupWindow popupWindow;
    private View rootView;
    private View toPhoto;
    private TextView toCancel;
    private ImageView btnDownFile;
    private File fileDown;
    /**
     * Message 1 means fileDown holds a finished download, and 3 hides the button bar; any message,
     * including the 0 sent on failure, closes the progress dialog first. btnLayout is declared
     * below but is only read when a message is handled, after initView has set it.
     */
    private Handler handlerMsg = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeProgressDialog();
            if (msg.what == 1) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + fileDown.getPath())));
            } else if (msg.what == 3) {
                btnLayout.setVisibility(View.GONE);
            }
        }
    };
    private LinearLayout btnLayout;
    private ProgressBar progress;

    /**
     * Launch helper; the URL travels as the "img" extra read in initData.
     */
    public static void toAcitivty(Context context,String img){
        Intent intent=new Intent(context,ActivitySingleImageView.class);
        intent.putExtra("img",img);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_simgle_image);
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        btnDownFile = (ImageView) findViewById(R.id.btnDownFile);
        btnLayout = (LinearLayout) findViewById(R.id.btnLayout);
        // Starts the five-second timer that hides the button bar, which is visible at launch.
        handlerMsg.sendEmptyMessageDelayed(3, 5000);
        scImageView = (PhotoView) findViewById(R.id.scImageView);
        progress=(ProgressBar) findViewById(R.id.progress);
        // An identity matrix is set as the starting display matrix.
        Matrix matrix =new Matrix();
        scImageView.setDisplayMatrix(matrix);
        scImageView.setOnMatrixChangeListener(new MatrixChangeListener());
        scImageView.setOnPhotoTapListener(new PhotoTapListener());
        scImageView.setOnSingleFlingListener(new SingleFlingListener());
    }

    private void showBtnLayout(){
        if (btnLayout.getVisibility() == View.GONE) {
            btnLayout.setVisibility(View.VISIBLE);
            handlerMsg.removeMessages(3);
            handlerMsg.sendEmptyMessageDelayed(3, 5000);
        }
    }

    private void initEvent() {
        btnDownFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the URL given at launch; downLoadImage returns silently for anything
                // not starting with "http".
                downLoadImage(img);
            }
        });
        scImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindow(scImageView);
                showBtnLayout();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    private void downLoadImage(String url) {
        if (!url.startsWith("http")) {
            return;
        }
        // Takes the last "/" segment as the file name, so "/img/pic.jpg" becomes "pic.jpg", and
        // joins it straight onto the directory string from ToolFile.exitDistory.
        String[] nameList = url.split("/");
        String path = ToolFile.exitDistory();
        File file = new File(path + nameList[nameList.length - 1]);
        // An existing file with that name is reported as finished without downloading again.
        if (file.exists()) {
            showToast(getString(R.string.down_finish));
            return;
        }
        showProgressDialog(null);
        DownloadUtil.get().download(url, path, nameList[nameList.length - 1],
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        showToast(getString(R.string.down_finish));
                        // Set before message 1 so the handler can scan this file.
                        fileDown = file;
                        handlerMsg.sendEmptyMessage(1);
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        showToast(getString(R.string.download_err));
                        handlerMsg.sendEmptyMessage(0);
                    }
                });
    }

    public void initData() {
        img = getIntent().getStringExtra("img");
        // The spinner stays until one of the two listener callbacks hides it.
        progress.setVisibility(View.VISIBLE);
        Glide.with(this).load(img)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its normal failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable>
                            target, DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        // Returning false lets Glide set the image on the PhotoView itself.
                        return false;
                    }
                }).into(scImageView);
    }
    public void showPopWindow(View view) {
        // The popup and its listeners are built on the first long press only and reused
        // afterwards.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_down_img, null);
            rootView = contentView.findViewById(R.id.rootView);
            toPhoto = contentView.findViewById(R.id.toPhoto);
            toCancel = (TextView) contentView.findViewById(R.id.toCancel);
            popupWindow.setContentView(contentView);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set alongside outside-touchable so that touches outside the
            // popup can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The popup fills the screen; tapping rootView, the area around the options, dismisses
            // it.
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            toPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before img, the URL given at launch, is downloaded.
                    popupWindow.dismiss();
                    String downUrl=img;
                    downLoadImage(downUrl);
                }
            });
            toCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
        // The popup, new or reused, is shown at the bottom of the window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private class PhotoTapListener implements OnPhotoTapListener {
        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            // x is logged after scaling by 100.
            LogUtil.i("znh_imgsc","xPercentage-====="+(x*100));
            // Any tap on the photo closes the screen.
            finish();
        }
    }

    /**
     * Reports every fling as handled by returning true.
     */
    private class SingleFlingListener implements OnSingleFlingListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    }

    /**
     * Matrix changes are received but ignored.
     */
    private class MatrixChangeListener implements OnMatrixChangedListener {
        @Override
        public void onMatrixChanged(RectF rect) {

        }
    }
}
