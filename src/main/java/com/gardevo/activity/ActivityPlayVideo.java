/*
 * Plays a video, downloading it first when no local copy exists, and can save it to the system
 * media library. toPalyVideo checks the URL and starts the activity with "url" and "first" extras.
 * onCreate maps the URL to a File: a path under external storage is used as is, and any other path
 * becomes fileRoot plus its last path segment. An existing file plays through handlerPlay after
 * 500 ms; otherwise a cover picture and progress ring are shown while handlerDown drives progress,
 * playback or the error view. The download button reports through handlerMsg and inserts the file
 * into the media store, and onDestroy clears and nulls the handlers that the download callbacks
 * check.
 */
package com.gardevo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.SystemFileUtils;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.widget.CircularProgressView;

import java.io.File;

public class ActivityPlayVideo extends ActivitySubBase {

    private File fileVideo;
    private VideoView videoView;
    private ImageView btnDownFile;

    private String netFileUrl;
    private String fileRoot ;
    private TextView backTv;
    private ImageView playOrErr;
    private TextView paly_result;
    private LinearLayout playResultLayout;
    private CircularProgressView progressCir;
    private RelativeLayout layout_version;
    private ImageView imgTempVideoFirst;
    private String locationFileName = "";
    private int downStep;
    private File fileDown;

    /**
     * Accepts only .mp4, .rmvb and .avi, compared in lower case. External-storage paths and
     * "location"-prefixed paths pass as local paths with that prefix removed. Anything else
     * is resolved as a server video path.
     */
    public static void toPalyVideo(Context context,String videoFileUrl,String firstPic){
        Intent intent = new Intent(context, ActivityPlayVideo.class);
        // The extension test ignores case, while the prefix tests below are case-sensitive.
        if (videoFileUrl.toLowerCase().endsWith(".mp4")
                || videoFileUrl.toLowerCase().endsWith(".rmvb")
                || videoFileUrl.toLowerCase().endsWith(".avi")) {
            if (videoFileUrl.startsWith(Environment.getExternalStorageDirectory().getPath())
                    || videoFileUrl.startsWith("location")) {
                // The ^location pattern strips only a leading "location", so "locationclip.mp4"
                // becomes "clip.mp4". External-storage paths pass through unchanged.
                intent.putExtra("url", videoFileUrl.replaceFirst("^location", ""));
            } else {
                // A server path such as "a/clip.mp4" is prefixed with ConfigPath.video and
                // resolved by getRealUrl.
                intent.putExtra("url", ConfigPath.getRealUrl(ConfigPath.video + videoFileUrl));
            }
            intent.putExtra("first", firstPic);
            // FLAG_ACTIVITY_NEW_TASK lets this start the activity from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            // Any other extension only shows a toast, and no activity is started.
            Toast.makeText(context, "视频地址错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // setSystemUiVisibility replaces all the flags. true asks for a light status bar, and
        // false leaves only LAYOUT_STABLE.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_play_video);
        hitTitleLayout();
        // fileRoot is joined to file names with no separator added between them.
        fileRoot = ToolFile.exitDistory();
        playResultLayout = findViewById(R.id.playResultLayout);
        // The empty listener makes the overlay clickable, so it takes taps that would otherwise
        // reach the views behind it.
        playResultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        layout_version = findViewById(R.id.layout_version);
        imgTempVideoFirst = findViewById(R.id.imgTempVideoFirst);
        progressCir = findViewById(R.id.progressCir);
        playOrErr = findViewById(R.id.playOrErr);
        paly_result = findViewById(R.id.paly_result);
        btnDownFile = findViewById(R.id.btnDownFile);
        backTv = findViewById(R.id.backTv);
        backTv.setOnClickListener((v)-> finish());
        setAndroidNativeLightStatusBar(this, true);
        netFileUrl = getIntent().getStringExtra("url");
        String firstPicUrl = getIntent().getStringExtra("first");
        if (netFileUrl.startsWith(Environment.getExternalStorageDirectory().getPath())) {
             fileVideo = new File(netFileUrl);
        }else {
            String[] split = netFileUrl.split("/");
            locationFileName = split[split.length - 1];
            fileVideo = new File(fileRoot+locationFileName);
        }

        layout_version.setVisibility(View.GONE);
        videoView = (VideoView) this.findViewById(R.id.videoView);

        if (fileVideo.exists()) {
            // Playback goes through handlerPlay after 500 ms.
            handlerPlay.sendEmptyMessageDelayed(0,500);
        }else {
            // An external-storage file that does not exist returns here. The download button
            // listener below is then never set.
            if(TextUtils.isEmpty(locationFileName)) return;
            layout_version.setVisibility(View.VISIBLE);
            Glide.with(this).load(firstPicUrl).into(imgTempVideoFirst);
            // Callbacks only post to handlerDown. Once onDestroy has nulled it, progress and the
            // auto-play on success are dropped.
            DownloadUtil.get().download(netFileUrl, fileRoot, locationFileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {//下载成功
                    LogUtil.i("znh_file_down", "@@:" + file.getParent());
                    // The file reported by the downloader replaces fileVideo, and that is what
                    // message 1 plays.
                    fileVideo = file;
                    if (handlerDown != null) handlerDown.sendEmptyMessage(1);
                }

                @Override
                public void onDownloading(int progress) {
                    if (handlerDown != null) {
                        // downStep is shared with handlerDown, and message 0 shows whatever value
                        // is current when it runs.
                        downStep = progress;
                        handlerDown.sendEmptyMessage(0);
                    }
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    if (handlerDown != null) handlerDown.sendEmptyMessage(2);
                }
            });
        }

        btnDownFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a copy already exists, no download happens and message 1 goes straight to the
                // media-store step.
                if (fileVideo.exists()) {
                    fileDown = fileVideo;
                    handlerMsg.sendEmptyMessage(1);
                } else {
                    downLoadImage();
                }
            }
        });
    }

    /**
     * what 0 updates the ring, 1 hides the cover and plays fileVideo, and 2 shows the error
     * overlay.
     */
    private Handler handlerDown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progressCir.setProgress(downStep);
            }else if (msg.what == 1) {
                layout_version.setVisibility(View.GONE);
                playOnVideoPlay(fileVideo);
            }else if (msg.what == 2) {
                playResultLayout.setVisibility(View.VISIBLE);
                playOrErr.setImageResource(R.mipmap.icon_tishi_play_err);
                paly_result.setText(getString(R.string.videobeclean));
            }
        }
    };

    private void downLoadImage() {
        // A URL that does not start with "http" only shows the down_finish toast; no download is
        // made and no progress dialog appears.
        if (!netFileUrl.startsWith("http")) {
            showToast(getString(R.string.down_finish));
            return;
        }
        showProgressDialog(null);
        // Downloads to the same folder and name as onCreate, ignoring progress, and the result
        // goes to handlerMsg.
        DownloadUtil.get().download(netFileUrl, fileRoot, locationFileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                fileDown = file;
                if (handlerMsg != null) handlerMsg.sendEmptyMessage(1);
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
                if (handlerMsg != null) handlerMsg.sendEmptyMessage(0);
            }
        });
    }

    private Handler handlerMsg = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closes the progress dialog for every message, including message 1 from the button
            // path, where no dialog was shown.
            closeProgressDialog();
            if (msg.what == 1) {
                showToast(getString(R.string.down_finish));
                //保存到系统媒体库
                File fileInsert = new File(fileDown.getPath());
                if (SystemFileUtils.isVideoFile(fileInsert)) {
                    try {
                        SystemFileUtils.insertVideoToSystem(fileInsert, YsyApplication.getApplication());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                showToast(getString(R.string.download_err));
            }
        }
    };

    /**
     * The parameter hides the field, which is why the error listener names
     * ActivityPlayVideo.this.fileVideo explicitly.
     */
    private void playOnVideoPlay(File fileVideo) {
        MediaController mediaController = new MediaController(ActivityPlayVideo.this);
        if (fileVideo.exists()) {
            videoView.setVideoPath(fileVideo.getAbsolutePath());
            videoView.setMediaController(mediaController);
            videoView.requestFocus();
            try {
                videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When playback ends the replay overlay is shown, and tapping its icon hides it and
            // calls start again.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Toast.makeText(ActivityPlayVideo.this, getString(R.string.playfinish), Toast.LENGTH_SHORT).show();
                    playOrErr.setImageResource(R.mipmap.icon_tishi_replay);
                    paly_result.setText("");
                    playResultLayout.setVisibility(View.VISIBLE);
                    playOrErr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playResultLayout.setVisibility(View.GONE);
                            videoView.start();
                        }
                    });
                }
            });

            // Deletes the downloaded copy held in fileVideo, so a later open finds no copy.
            // Local files opened from external storage are kept.
            // Returning true suppresses VideoView's own error dialog.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playResultLayout.setVisibility(View.VISIBLE);
                    playOrErr.setImageResource(R.mipmap.icon_tishi_play_err);
                    paly_result.setText(getString(R.string.videobeclean));
                    // Clears the replay listener, so the error icon does nothing when tapped.
                    playOrErr.setOnClickListener(null);
                    if (!TextUtils.isEmpty(locationFileName) && ActivityPlayVideo.this.fileVideo.exists()) {
                        ActivityPlayVideo.this.fileVideo.delete();
                    }

                    return true;
                }
            });
        }else{
            // A missing file shows the same error view without starting the player or deleting
            // anything.
            playOrErr.setImageResource(R.mipmap.icon_tishi_play_err);
            paly_result.setText(getString(R.string.videobeclean));
            playResultLayout.setVisibility(View.VISIBLE);
            playOrErr.setOnClickListener(null);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destroy, download progress, auto-play and result toasts stop; the download
        // itself continues.
        if (handlerDown != null) handlerDown.removeCallbacksAndMessages(null);
        // Nulling the handler after clearing it lets the null checks in the download callbacks
        // drop any later events.
        handlerDown = null;
        if (handlerMsg != null) handlerMsg.removeCallbacksAndMessages(null);
        handlerMsg = null;
        // handlerPlay is not nulled; only its pending delayed play is removed.
        handlerPlay.removeCallbacksAndMessages(null);
    }

    private Handler handlerPlay = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            playOnVideoPlay(fileVideo);
        }
    };
}
