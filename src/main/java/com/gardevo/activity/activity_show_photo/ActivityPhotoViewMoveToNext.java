/*
 * Shows one image from the "path" extra in a zoomable PhotoView, loading it with Glide and an
 * error placeholder. The progress bar stays until Glide delivers a result or a failure. A tap on
 * the image or on the back view finishes the activity. There is no download path here, and
 * getUriFromPath turns a local path into a content or file URI.
 */
package com.gardevo.activity.activity_show_photo;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardevo.R;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.widget.imageviw_sc.OnMatrixChangedListener;
import com.gardevo.widget.imageviw_sc.OnPhotoTapListener;
import com.gardevo.widget.imageviw_sc.OnSingleFlingListener;
import com.gardevo.widget.imageviw_sc.PhotoView;

import java.io.File;
import java.util.ArrayList;

@Deprecated
public class ActivityPhotoViewMoveToNext extends BaseActivity {

    private PhotoView mPhotoView;
    /**
     * Replaced in onCreate by a new identity Matrix that is passed to the PhotoView.
     */
    private Matrix mCurrentDisplayMatrix = null;
    private ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);

        String filePath = getIntent().getStringExtra("path");
        boolean isNet = getIntent().getBooleanExtra("net", false);
        mCurrentDisplayMatrix = new Matrix();
        mPhotoView = (PhotoView) findViewById(R.id.photo_view);
        // A single tap anywhere on the image closes the viewer, the same as the back view below.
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

        // Both branches are identical and use the error placeholder. Progress is hidden when a
        // resource arrives and when loading fails.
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

    public static void toSelect(Activity context, ArrayList<ImageBean> listImgSrc, int pos){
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
}
