/*
 * Shows how many bytes the app's root storage directory holds and lets the user delete it. Opening
 * the screen and each finished clean both run startScan, which puts the UI into a spinning
 * "scanning" state, sums the file sizes recursively on an RxJava io thread, then shows the
 * formatted total on the main thread. The clean button shows a progress dialog, deletes and
 * recreates the root directory on the io thread, closes the dialog on the main thread and rescans.
 * The button is disabled from the start of each scan until its result arrives.
 */
package com.gardevo.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.base.amap.mapcore.FileUtil;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.StringUtil;
import com.gardevo.util_ysy.fileutils.ToolFile;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CacheCleanActivity extends ActivitySubBase {

    TextView actionTextView;
    ImageView loadingView;
    TextView resultView;
    Button cleanBtn;
    private ObjectAnimator rotationAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_clean);
        setTitleText(getString(R.string.clean));

        actionTextView = (TextView) findViewById(R.id.actionTextView);
        resultView = (TextView) findViewById(R.id.resultView);
        loadingView = (ImageView) findViewById(R.id.loadingView);
        cleanBtn = (Button) findViewById(R.id.cleanBtn);
        // A tap triggers a clean followed by a rescan; the button is already disabled while a scan
        // runs.
        cleanBtn.setOnClickListener((view) -> {
            showProgressDialog(getString(R.string.cleaning_cache));
            Observable.<Long>create(subscriber -> {
                cleanCache();
                // The emitted 0 only tells the main thread that deletion has returned; onNext
                // ignores the value.
                subscriber.onNext(0L);

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            closeProgressDialog();
                            // Rescanning makes the displayed size reflect what is left after
                            // deletion, normally 0 for a freshly recreated directory.
                            startScan();
                        }
                    });
        });
        // The first scan runs as soon as the views are bound, so the size shows without user
        // action.
        startScan();
    }

    private void cleanCache() {
        //删除app下的所有缓存
        FileUtil.deleteFile(new File(ToolFile.getAppRoot()));
        // The root is recreated when it no longer exists after deletion, so the app still has its
        // storage root to write into.
        File dir = new File(ToolFile.getAppRoot());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CacheCleanActivity.class);
        context.startActivity(starter);
    }

    /**
     * Put the UI in the scanning state first, then count off the main thread, because the
     * recursive walk can touch many files.
     */
    private void startScan() {
        showScanningUi();
        Observable.<Long>create((subscriber) -> {
            long fileSize = computeFileSize();
            subscriber.onNext(fileSize);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long size) {
                        showScannedUi(size);
                    }
                });
    }

    /**
     * Sums every entry directly under the app root. When the root is missing or unreadable,
     * listFiles returns null and the result is 0.
     */
    private long computeFileSize() {
        File dir = new File(ToolFile.getAppRoot());
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getCacheFileSize(file);
            }
        }
        return size;
    }

    /**
     * Recursive size of one entry. A plain file adds its length. A directory adds only the sizes
     * of its contents, so an empty directory counts 0. A directory that cannot be listed also
     * counts 0. Example: a folder with files of 100 and 250 bytes plus an empty subfolder gives
     * 350.
     */
    private long getCacheFileSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    size += getCacheFileSize(f);
                }
            }
        } else {
            size += file.length();
        }
        return size;
    }

    private void showScanningUi() {
        actionTextView.setText(R.string.scaning);
        loadingView.setVisibility(View.VISIBLE);
        resultView.setText("");
        startLoadingAnimator();
        cleanBtn.setEnabled(false);
    }

    /**
     * Stops the spinner before hiding it and re-enables cleaning. StringUtil turns the raw byte
     * count into display text.
     */
    private void showScannedUi(long size) {
        cancelLoadingAnimator();
        actionTextView.setText(R.string.can_clean_cache);
        loadingView.setVisibility(View.INVISIBLE);
        resultView.setText(StringUtil.formatFileSize(size));
        cleanBtn.setEnabled(true);
    }

    /**
     * The animator is nulled after cancel so a second call does nothing.
     */
    private void cancelLoadingAnimator() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

    private void startLoadingAnimator() {
        // Spins the loading icon a full turn every 800 ms and repeats until cancelLoadingAnimator
        // is called.
        rotationAnimator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 360f);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setDuration(800);
        rotationAnimator.start();
    }
}
