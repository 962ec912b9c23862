/*
 * Binds a voice-message row in the chat history list. It picks one of two bubbles by comparing the
 * current user's id with the sender id, sizes the bubble by clip length, and drives a frame
 * animation from the message's voicePlaying flag. Tapping the row either stops playback or finds a
 * local file, downloading it first when absent. It then posts an EventStartPlayVoice on the
 * EventBus carrying the path, duration and row position. A "loading" prefix on the message id
 * links the tap handler and setData: it shows a progress bar instead of the animation and blocks
 * repeat downloads.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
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
import com.taldalia.sdk.util.LogUtil;
import com.elvovex.sdk.PJVM;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.AdapterChatHistory;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventStartPlayVoice;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ItemHistoryVoice extends ItemHistory {

    /**
     * Frame animations taken from the two speaker icons in initView; setData and the click handler
     * start, stop and rewind them to frame 0.
     */
    public AnimationDrawable aniLeft;
    public AnimationDrawable aniRight;

    private LinearLayout textVoiceTa;
    private LinearLayout textVoiceMy;
    private TextView voiceTextRight;
    private ImageView playVoiceAnimMy;
    private ProgressBar voice_my_progressBar;
    private ProgressBar voice_other_progressBar;

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates this holder; any message refreshes the whole adapter.
     */
    private Handler handerReflush = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetChanged();
        }
    };
    private TextView voiceTextLeft;
    private ImageView playVoiceAnimTa;
    /**
     * Bubble width bounds in pixels, recomputed from 210dp and 60dp on every setMyVoiceLength
     * call.
     */
    private float voiceMaxW = 0;
    private float voiceMinW = 0;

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
        // The casts require the layout's icon drawables to be AnimationDrawable instances,
        // otherwise initView throws ClassCastException.
        aniRight = (AnimationDrawable) playVoiceAnimMy.getDrawable();
        voice_other_progressBar = (ProgressBar) itemView.findViewById(R.id.voice_other_progressBar);
        playVoiceAnimTa = (ImageView) itemView.findViewById(R.id.playVoiceAnimTa);
        voiceTextLeft = (TextView) itemView.findViewById(R.id.voiceTextLeft);
        aniLeft = (AnimationDrawable) playVoiceAnimTa.getDrawable();
    }

    @Override
    public void setData(int pos, final PIMMsgInfo info) {
        super.setData(pos, info);

        // Whole seconds, truncated: a duration of 2500 gives 2, and anything under 1000 gives 0,
        // which is raised to 1 so no bubble reads 0".
        int length = (int) (info.msg.duration/1000.0f);
        if (length == 0){
            length = 1;
        }
        // senderId is turned into a string before comparing with the logged-in user's id; a match
        // shows the My bubble, anything else the Ta bubble.
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(info.msg.senderId+"")){
            textVoiceMy.setVisibility(View.VISIBLE);
            textVoiceTa.setVisibility(View.GONE);
            // The "loading" prefix is set by the click handler during a download, so a rebind
            // while fetching shows the spinner in place of the icon.
            if (info.msg.msgId.startsWith("loading")){
                voice_my_progressBar.setVisibility(View.VISIBLE);
                playVoiceAnimMy.setVisibility(View.GONE);
            }else {
                playVoiceAnimMy.setVisibility(View.VISIBLE);
                voice_my_progressBar.setVisibility(View.GONE);
            }
            voiceTextRight.setText(length+"\"");
            setMyVoiceLength(textVoiceMy,length);

            // Rows are recycled, so the animation is stopped and rewound here when this message is
            // not playing, or a running animation from an earlier binding would carry over.
            if (!info.voicePlaying){
                aniRight.stop();
                aniRight.selectDrawable(0);
            }else {
                aniRight.start();
            }
        }else {
            textVoiceTa.setVisibility(View.VISIBLE);
            textVoiceMy.setVisibility(View.GONE);

            voiceTextLeft.setText(length+"\"");
            if (info.msg.msgId.startsWith("loading")){
                voice_other_progressBar.setVisibility(View.VISIBLE);
                playVoiceAnimTa.setVisibility(View.GONE);
            }else {
                playVoiceAnimTa.setVisibility(View.VISIBLE);
                voice_other_progressBar.setVisibility(View.GONE);
            }
            setMyVoiceLength(textVoiceTa,length);


            if (!info.voicePlaying){
                aniLeft.stop();
                aniLeft.selectDrawable(0);
            }else {
                aniLeft.start();
            }
        }

        // The listener is set again on each setData so it captures this row's info and pos.
        subLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (showSelectMore){
                    return;
                }

                // Stopping resets both animations whatever bubble is visible, clears the shared
                // static play flag, and posts an event with an empty path, duration 0 and position
                // -1.
                if (info.voicePlaying){
                    info.voicePlaying = false;

                    aniLeft.stop();
                    aniLeft.selectDrawable(0);
                    aniRight.stop();
                    aniRight.selectDrawable(0);
                    PJVM.PlayStop();
                    AdapterChatHistory.isPlayVoice = false;
                    msgStateOther.setVisibility(View.GONE);

                    EventBus.getDefault().post(new EventStartPlayVoice("", 0, -1));
                }else {
                    final String musicRoot = ToolFile.getVoiceRoot(itemView.getContext());
                    String[] pathParts = info.msg.content.split("/");

                    String path = "";
                    // An own message whose content begins with "location" names a local path once
                    // the prefix is removed; otherwise the last "/" segment of the content is
                    // looked up in the voice root, e.g. content a/b/c.amr gives root + c.amr.
                    boolean isMyMsg = ConfigAppInfo.getInstance().getUserInfo().userId.equals(info.msg.senderId+"");
                    if (isMyMsg && info.msg.content.startsWith("location")){
                        path = info.msg.content.replaceFirst("^location", "");
                    }else {
                        path = (musicRoot + pathParts[pathParts.length - 1]);
                    }
                    // An existing file plays at once; voicePlaying is set before posting so the
                    // next rebind animates the bubble.
                    if (new File(path).exists()){
                        info.voicePlaying = true;
                        EventBus.getDefault().post(new EventStartPlayVoice(path, info.msg.duration, pos));
                    }else {
                        // 判断是否下载完成
                        if (info.msg.msgId.startsWith("loading")){
                            // A download is already running for this message, so the tap is
                            // ignored rather than starting a second one.
                            return;
                        }else {

                            // Mark the message as loading while the file downloads
                            info.msg.msgId = "loading" + info.msg.msgId;

                            // The file is saved in the voice root under the same name the
                            // existence check looked for, so later taps find it locally and skip
                            // the download.
                            DownloadUtil.get().download(ConfigPath.getRealUrl(info.msg.content), musicRoot, pathParts[pathParts.length-1], new DownloadUtil.OnDownloadListener(){
                                @Override
                                public void onDownloadSuccess(File file) {
                                    // Removing the marker lets the next rebind show the icon
                                    // again; playback is then requested with the downloaded file's
                                    // path.
                                    info.msg.msgId = info.msg.msgId.replace("loading","");
                                    info.voicePlaying = true;
                                    EventBus.getDefault().post(new EventStartPlayVoice(file.getPath(), info.msg.duration, pos));
                                }

                                @Override
                                public void onDownloading(int progress) {

                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    // Failure clears only the marker and leaves voicePlaying
                                    // false, so the next tap tries the download again.
                                    info.msg.msgId = info.msg.msgId.replace("loading","");
                                }
                            });
                        }
                    }
                }
            }
        });

    }

    /**
     * Width grows linearly: 60dp plus 10dp per second ((210 - 60) / 15), capped at 210dp. For
     * example, 5 s gives 110dp, while 20 s would give 260dp and is clamped to 210dp; full width is
     * reached at 15 s.
     */
    public void setMyVoiceLength(View v, int voiceTime){

        voiceMaxW = ToolScreenDensity.dp2px(itemView.getContext(), 210);
        voiceMinW = ToolScreenDensity.dp2px(itemView.getContext(), 60);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        float squant = (voiceMaxW-voiceMinW)/(15);//随时间增长的比例
        int result = (int) (voiceMinW + voiceTime*squant);
        if (result > voiceMaxW){
            layoutParams.width = (int) voiceMaxW;
        }else {
            layoutParams.width = result;
        }
        v.setLayoutParams(layoutParams); //将设置好的布局参数应用到控件中
    }

    /**
     * When playback is interrupted it unloads the voice message and stops the player; record and
     * volume notifications do nothing.
     */
    private PJVM.PJVMCallback callback = new PJVM.PJVMCallback() {
        @Override
        public void OnPlayBreakNotify() {
            LogUtil.i("znh_voice","play finish ");
            PJVM.UnLoadVoiceMessage();
            PJVM.PlayStop();
        }

        @Override
        public void OnRecordBreakNotify() {
        }

        @Override
        public void OnVolumeNotify(int volumeValue) {

        }
    };

    /**
     * Clears voicePlaying on the first item that has it, refreshes only that row and stops PJVM
     * playback; the loop breaks after that one match.
     */
    private Handler handlerVoiceTime = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i).voicePlaying){
                    messageList.get(i).voicePlaying = false;
                    adapter.notifyItemChanged(i);

                    PJVM.PlayStop();
                    break;
                }
            }
        }
    };

    /**
     * Schedules handlerVoiceTime to fire after time milliseconds, removing any pending message 0
     * first so only the latest deadline counts; zero or negative times schedule nothing.
     */
    private void playVideoTimeChack(long time){
        if (time > 0){
            handlerVoiceTime.removeMessages(0);
            handlerVoiceTime.sendEmptyMessageDelayed(0,time);
        }
    }

    /**
     * Returns true when any output is a wired headset, wired headphones or a Bluetooth A2DP or SCO
     * device; from API 23 it scans the output device list, below that it uses the AudioManager
     * state flags.
     */
    private boolean checkIsWired(AudioManager audioManager){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            for (AudioDeviceInfo deviceInfo : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                int type = deviceInfo.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return true;
                }
            }
            return false;
        }else {
            return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn();
        }
    }

}
