/*
 * Plays back a saved voice clip through the PJVM player, with a loading spinner and a play
 * animation on one tappable row. A tap stops playback if the clip is playing, and is ignored while
 * a download runs. Otherwise it plays a copy cached in external storage, in a folder named after
 * the package, or downloads that copy first and then plays it. The flags isLoadingFile and
 * isPlaying hold the state, and reflushLoading redraws the row from them. handlerVoiceTime stops
 * and unloads the player when the clip's length has passed, when playback is broken off, or when
 * the screen stops.
 */
package com.gardevo.activity.activity_collect_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvovex.sdk.PJVM;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;

import java.io.File;

public class ActivityMyCollectVoiceDetail extends ActivitySubBase {
    private TextView voiceTextLeft;
    private View layoutPlay;
    private ProgressBar voice_other_progressBar;
    private ImageView playVoiceAnimTa;
    public AnimationDrawable aniLeft;
    /**
     * True from the start of a download until it succeeds or fails. While it is true, the spinner
     * shows and taps are ignored.
     */
    private boolean isLoadingFile = false;
    private boolean isPlaying = false;
    /**
     * Clip length in seconds. It is shown as, for example, 3.5" and turned into 3500 ms for the
     * automatic stop.
     */
    private float time;
    private TextView wherefrom;


    private String voiceUrl = "";

    public static void startToVoice(Context context, String url, float time, String remark, String cTime) {
        Intent intent = new Intent(context, ActivityMyCollectVoiceDetail.class);
        intent.putExtra("url", url);
        intent.putExtra("time", time);
        intent.putExtra("remark", remark);
        intent.putExtra("cTime", cTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_voice);
        setTitleText(getString(R.string.msgCollectDetial));
        initView();
        initData();
    }

    public void initView() {
        wherefrom = (TextView)findViewById(R.id.wherefrom);
        layoutPlay = findViewById(R.id.layoutPlay);
        voice_other_progressBar = (ProgressBar) findViewById(R.id.voice_other_progressBar);
        playVoiceAnimTa = (ImageView) findViewById(R.id.playVoiceAnimTa);
        voiceTextLeft = (TextView) findViewById(R.id.voiceTextLeft);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        aniLeft = (AnimationDrawable) playVoiceAnimTa.getDrawable();
        layoutPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice();
            }
        });
    }

    public void initData() {
        Intent i = getIntent();
        voiceUrl = i.getStringExtra("url");
        time = i.getFloatExtra("time",0);
        voiceTextLeft.setText(time+ "\"");


        String remark = i.getStringExtra("remark");
        String cTime = i.getStringExtra("cTime");
        String wherefromString = "";
        if(!TextUtils.isEmpty(remark)){
            // Unlike the text detail screen, the remark here is not shortened, and two spaces
            // separate it from the time.
            wherefromString = "来自 "+ remark +"  "+cTime;
        }else{
            wherefromString = cTime;
        }
        wherefrom.setText(wherefromString);
    }


    /**
     * 刷新语音动画
     */
    public void reflushLoading() {
        // Exactly one of the spinner and the play icon is visible at a time.
        if (isLoadingFile) {
            voice_other_progressBar.setVisibility(View.VISIBLE);
            playVoiceAnimTa.setVisibility(View.GONE);
        } else {
            playVoiceAnimTa.setVisibility(View.VISIBLE);
            voice_other_progressBar.setVisibility(View.GONE);
        }

        if (isPlaying) {
            aniLeft.start();
        } else {
            aniLeft.stop();
        }
    }



    public void playVoice(){

        // Stopping clears the flag and redraws first. The break callback then queues the handler
        // message that stops and unloads the player.
        if(isPlaying){
            isPlaying = false;
            reflushLoading();
            callback.OnPlayBreakNotify();
            return;
        }
        // Taps during a download are dropped, so the same file is never fetched twice at once.
        if(isLoadingFile){
            return;
        }
        // The cache file name is the last path segment of the URL, so "a/b/clip" is cached as
        // localDir + "clip".
        String[] str = voiceUrl.split("/");
        String name = getPackageName();
        String localDir = Environment.getExternalStorageDirectory().getPath()+"/" + name+"/";
        String localUrl = localDir + str[str.length - 1];
        File file = new File(localUrl);
        if (file.exists()) {
            PJVM.LoadVoiceMessage(localUrl);
            PJVM.PlaySpeakerON((AudioManager) getSystemService(Context.AUDIO_SERVICE), true);
            // Only a return of 0 marks playback as started and schedules the stop after time *
            // 1000 ms. Any other value leaves the row idle.
            int ret = PJVM.Play(callback);
            if (ret == 0) {
                isPlaying = true;
                playVideoTimeChack((long) (time * 1000));
            }
            isLoadingFile = false;
            // Message 1 reaches the default branch of handlerVoiceExit and redraws the row.
            handlerVoiceExit.sendEmptyMessage(1);
        } else {
            // The flag is set before the download starts, so the spinner shows at once and further
            // taps are ignored.
            isLoadingFile = true;
            handlerVoiceExit.sendEmptyMessage(1);
            // The file is saved to localDir under the same name the cache check looks for, so
            // later taps play it directly.
            DownloadUtil.get().download(ConfigPath.getRealUrl(voiceUrl), localDir, str[str.length - 1], new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadSuccess(File file) {
                    // The download reports on its own thread; the player runs on the main one.
                    runOnUiThread(() -> {
                    PJVM.LoadVoiceMessage(file.getPath());
                    PJVM.PlaySpeakerON((AudioManager) getSystemService(Context.AUDIO_SERVICE), true);
                    int ret = PJVM.Play(callback);
                    if (ret == 0) {
                        isPlaying = true;
                        playVideoTimeChack((long) (time * 1000));
                    }
                    isLoadingFile = false;
                    handlerVoiceExit.sendEmptyMessage(1);
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // This callback runs on the download's thread. The toast (message 0) and the
                    // redraw (message 1) go through handlerVoiceExit, which was created with the
                    // activity on the main thread.
                    handlerVoiceExit.sendEmptyMessage(0);
                    isLoadingFile = false;
                    isPlaying = false;
                    handlerVoiceExit.sendEmptyMessage(1);
                }
            });
        }
    }



    private PJVM.PJVMCallback callback = new PJVM.PJVMCallback() {
        @Override
        public void OnVolumeNotify(int value) { //录音有数据回调
        }

        @Override
        public void OnRecordBreakNotify() { //录音被打断回调
        }

        @Override
        public void OnPlayBreakNotify() {//播放被打断回调
            // After a break, it redraws the row and asks handlerVoiceTime to stop and unload the
            // player.
            handlerVoiceExit.sendEmptyMessage(1);
            handlerVoiceTime.sendEmptyMessage(0);

        }
    };


    /**
     * 播放语音结束控制
     */
    private Handler handlerVoiceTime = new Handler() {
        // Every message stops and unloads the player, whatever its what value, so extra stop
        // requests are harmless.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PJVM.PlayStop();
            PJVM.UnLoadVoiceMessage();
            isPlaying = false;
            reflushLoading();
        }
    };


    private Handler handlerVoiceExit = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0 shows the lookup-failure toast. Any other value redraws the row.
            switch (msg.what) {
                case 0:
                    showToast("语音文件查找失败");
                    break;
                default:
                    reflushLoading();
                    break;
            }
        }
    };


    private void playVideoTimeChack(final long time) {
        // A length of 0 or less schedules no automatic stop. removeMessages cancels a stop left
        // from an earlier play. For example, a 5 s clip stopped at 2 s and replayed at 3 s would
        // otherwise be cut off 2 s into the new play.
        if (0 < time) {
            handlerVoiceTime.removeMessages(0);
            handlerVoiceTime.sendEmptyMessageDelayed(0, time);
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Stops the player whenever the screen is no longer visible.
        handlerVoiceTime.sendEmptyMessage(0);
    }


}
