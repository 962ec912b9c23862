/*
 * Renders one voice message row in the chat history and plays it on tap. setData picks the
 * sender's or the other party's bubble and sizes it by length. It shows a spinner or the play
 * animation depending on whether the message id carries a "loading" prefix. A tap either stops
 * playback or finds the local file, downloading it first when it is absent, and then plays it
 * through PJVM. Playing state lives in each PIMMsgInfo's voicePlaying flag across the shared
 * messageList, and adapter refreshes make rows redraw their animations from that flag.
 */
package com.gardevo.activity.activity_chat_new.history_item;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.elvovex.sdk.PJVM;
import com.gardevo.R;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;

import java.io.File;

/**
 * 语音
 */

public class ItemHistoryVoice extends ItemHistory{

    private LinearLayout textVoiceTa, textVoiceMy;

    private ProgressBar voice_my_progressBar;
    private ImageView playVoiceAnimMy;
    public AnimationDrawable aniRight;
    private TextView voiceTextRight;

    private ProgressBar voice_other_progressBar;
    private ImageView playVoiceAnimTa;
    private TextView voiceTextLeft;
    public AnimationDrawable aniLeft;

    /**
     * Queues the whole-list refresh instead of calling the adapter inline, so it runs on this
     * handler's looper after the current click or download callback returns.
     */
    private Handler handerReflush = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetChanged();
        }
    };

    public ItemHistoryVoice(View itemView) {
        super(itemView);
    }

    @Override
    public View contentView() {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_history_voice,null);
    }

    @Override
    public void initView() {
        super.initView();
        textVoiceTa = (LinearLayout) itemView.findViewById(R.id.textVoiceTa);
        textVoiceMy = (LinearLayout) itemView.findViewById(R.id.textVoiceMy);

        voiceTextRight = (TextView) itemView.findViewById(R.id.voiceTextRight);
        voice_my_progressBar = (ProgressBar) itemView.findViewById(R.id.voice_my_progressBar);
        playVoiceAnimMy = (ImageView) itemView.findViewById(R.id.playVoiceAnimMy);
        aniRight = (AnimationDrawable) playVoiceAnimMy.getDrawable();

        voice_other_progressBar = (ProgressBar) itemView.findViewById(R.id.voice_other_progressBar);
        playVoiceAnimTa = (ImageView) itemView.findViewById(R.id.playVoiceAnimTa);
        voiceTextLeft = (TextView) itemView.findViewById(R.id.voiceTextLeft);
        aniLeft = (AnimationDrawable) playVoiceAnimTa.getDrawable();
    }

    @Override
    public void setData(int position, PIMMsgInfo info) {
        super.setData(position, info);
        // Converts the millisecond duration to whole seconds, rounding down, and shows at least 1:
        // 2500 ms gives 2, while 400 ms gives 0 and becomes 1.
        int teim = (int) (info.msg.duration/1000.0f);
        if (teim == 0){
            teim = 1;
        }
        // The bubble side comes from comparing the logged-in user's id with the sender id turned
        // into a string, and only one of the two layouts is visible per row.
        if(ConfigAppInfo.getInstance().getUserInfo().userId.equals(info.msg.senderId +"")){
            textVoiceMy.setVisibility(View.VISIBLE);
            textVoiceTa.setVisibility(View.GONE);
            // A msgId starting with "loading" marks a download in progress, set by the click
            // handler below, so the spinner replaces the play icon until the prefix is removed.
            if(info.msg.msgId.startsWith("loading")){
                voice_my_progressBar.setVisibility(View.VISIBLE);
                playVoiceAnimMy.setVisibility(View.GONE);
            }else {
                playVoiceAnimMy.setVisibility(View.VISIBLE);
                voice_my_progressBar.setVisibility(View.GONE);
            }
            voiceTextRight.setText(teim +"\"");
            setMyVoiceLength(textVoiceMy, teim);

            // The animation follows voicePlaying on every bind, and a stopped one is reset to
            // frame 0 so the icon shows its first frame rather than wherever it stopped.
            if(!info.voicePlaying){
                aniRight.stop();
                aniRight.selectDrawable(0);
            }else {
                aniRight.start();
            }

        }else {
            textVoiceTa.setVisibility(View.VISIBLE);
            textVoiceMy.setVisibility(View.GONE);
            voiceTextLeft.setText(teim +"\"");

            if(info.msg.msgId.startsWith("loading")){
                voice_other_progressBar.setVisibility(View.VISIBLE);
                playVoiceAnimTa.setVisibility(View.GONE);
            }else {
                playVoiceAnimTa.setVisibility(View.VISIBLE);
                voice_other_progressBar.setVisibility(View.GONE);
            }
            setMyVoiceLength(textVoiceTa,teim);
            if(!info.voicePlaying){
                aniLeft.stop();
                aniLeft.selectDrawable(0);
            }else {
                aniLeft.start();
            }
        }

        subLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while multi-select mode is on.
                if (showSelectMore) {
                    return;
                }
                // A tap on a playing row stops it, and both animations are reset regardless of
                // which side is shown.
                if (info.voicePlaying) {
                    info.voicePlaying = false;
                    aniLeft.stop();
                    aniLeft.selectDrawable(0);
                    aniRight.stop();
                    aniRight.selectDrawable(0);
                    PJVM.PlayStop();
                    msgStateOther.setVisibility(View.GONE);
                } else {
                    // Only one message plays at a time: every flag in the shared list is cleared
                    // and a refresh stops the animations on other rows before this one starts.
                    for (int i = 0; i < messageList.size(); i++) {
                        messageList.get(i).voicePlaying = false;
                    }
                    handerReflush.sendEmptyMessage(0);
                    final String path = ToolFile.getVoiceRoot(itemView.getContext());

                    // The file name is the last '/' segment of content, but content with a
                    // "location" prefix is a local path used after stripping the prefix:
                    // "location/tmp/v1" gives "/tmp/v1".
                    String[] sts = info.msg.content.split("/");
                    String voiceUrl = "";
                    if (info.msg.content.startsWith("location")) {
                        voiceUrl = info.msg.content.replaceFirst("^location", "");
                    } else {
                        voiceUrl = path + sts[sts.length - 1];
                    }

                    if (new File(voiceUrl).exists()) {
                        // The flag is set before Play and reverted when Play returns nonzero,
                        // which this code treats as failure.
                        info.voicePlaying = true;
                        PJVM.LoadVoiceMessage(voiceUrl);
                        AudioManager am = (AudioManager) itemView.getContext().getSystemService(Context.AUDIO_SERVICE);
                        PJVM.PlaySpeakerON(am, true);

                        if (PJVM.Play(callback) == 0) {
                            info.voicePlaying = true;
                            if(ConfigAppInfo.getInstance().getUserInfo().userId.equals(info.msg.senderId + "")){
                                aniRight.start();
                            }else {
                                aniLeft.start();
                            }
                            // Schedules the automatic stop, using duration as the delay in
                            // milliseconds.
                            playVideoTimeChack(info.msg.duration);
                        } else {
                            info.voicePlaying = false;
                        }
                    } else {
                        // An existing prefix means a download for this message is already running,
                        // so a repeated tap doesn't start a second one.
                        if (info.msg.msgId.startsWith("loading")) {
                            return;
                        }

                        // The prefix both guards against duplicate downloads and makes the refresh
                        // show the spinner.
                        info.msg.msgId = "loading" + info.msg.msgId;
                        handerReflush.sendEmptyMessage(0);

                        // Saves into the voice root under the same file name the existence check
                        // looked for, so the next tap finds it locally.
                        DownloadUtil.get().download(ConfigPath.getRealUrl(info.msg.content), path, sts[sts.length - 1], new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                msgStateOther.setVisibility(View.GONE);
                                // Removing the prefix ends the loading state, and if Play succeeds
                                // the refresh below rebinds the row with voicePlaying set, which
                                // starts its animation.
                                info.msg.msgId = info.msg.msgId.replace("loading", "");

                                PJVM.LoadVoiceMessage(file.getPath());
                                AudioManager am = (AudioManager) itemView.getContext().getSystemService(Context.AUDIO_SERVICE);
                                PJVM.PlaySpeakerON(am, true);
                                if (PJVM.Play(callback) == 0) {
                                    info.voicePlaying = true;
                                    playVideoTimeChack(info.msg.duration);
                                    handerReflush.sendEmptyMessage(0);
                                }

                            }

                            @Override
                            public void onDownloading(int progress) {
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                // On failure the prefix is removed so the row returns to the play
                                // icon and a later tap can retry.
                                info.msg.msgId = info.msg.msgId.replace("loading", "");
                                handerReflush.sendEmptyMessage(0);
                            }
                        });
                    }
                }
            }
        });
    }

    private float voiceMaxW = 0;
    private float voiceMinW = 0;
    /**
     * Width grows from 60 dp by 10 dp per second (150 dp spread over 15 s) and is capped at 210
     * dp: 3 s gives 90 dp, and 15 s or more gives 210 dp.
     */
    public void setMyVoiceLength(View view, int duration) {
        voiceMaxW = ToolScreenDensity.dp2px(itemView.getContext(), 210);
        voiceMinW = ToolScreenDensity.dp2px(itemView.getContext(), 60);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int a = (int) (voiceMinW + (voiceMaxW-voiceMinW) / 15 * duration);
        if(a > voiceMaxW){
            layoutParams.width = (int) voiceMaxW;
        }else {
            layoutParams.width = a;
        }
        view.setLayoutParams(layoutParams);
    }

    private PJVM.PJVMCallback callback = new PJVM.PJVMCallback() {
        @Override
        public void OnRecordBreakNotify() {
        }

        @Override
        public void OnPlayBreakNotify() {
            // On a play-break notification the loaded message is released and the player stopped,
            // and the voicePlaying flags are left untouched here.
            PJVM.UnLoadVoiceMessage();
            PJVM.PlayStop();
        }

        @Override
        public void OnVolumeNotify(int i) {

        }
    };

    private Handler handlerVoiceTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Fires after the duration delay and clears the first message in list order that is
            // still playing, refreshing only that item and stopping the player.
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i).voicePlaying) {
                    messageList.get(i).voicePlaying = false;
                    adapter.notifyItemChanged(i);
                    PJVM.PlayStop();
                    break;
                }
            }

        }
    };

    /**
     * The handler of the row that scheduled the latest timed stop.
     */
    private static Handler pendingVoiceStop;

    private void playVideoTimeChack(long time) {
        // pendingVoiceStop is static and so spans all rows: cancelling the previous row's queued
        // stop keeps an earlier message's timer from stopping the one just started.
        if (pendingVoiceStop != null) {
            pendingVoiceStop.removeMessages(0);
        }
        pendingVoiceStop = handlerVoiceTime;
        // A zero or negative duration schedules nothing, leaving playback to be stopped by a tap
        // or a play-break notification.
        if (time > 0) {
            handlerVoiceTime.removeMessages(0);
            handlerVoiceTime.sendEmptyMessageDelayed(0, time);
        }
    }
}
