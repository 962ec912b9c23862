/*
 * Shows the current chat's message history in a RecyclerView and keeps it in step with the
 * messaging service and with EventBus events from the rest of the chat screen. onActivityCreated
 * starts a quick background load of up to 100 messages; when that load finishes, success or error,
 * it starts paged loading of 20 at a time through getHistoryChat and getChatHistory, and each page
 * goes through getChatListResult. As a PIMListener, recResult merges live events into the list:
 * received and sent messages, recalls, read counts, removals and sync replies. Nearly all state
 * sits in messageList, which the adapter reads directly, so each change must be followed by an
 * adapter notify. Voice playback and file sharing are driven by EventBus subscribers through
 * Handlers that post back to the thread that created the fragment.
 */
package com.gardevo.activity.activity_chat_new.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMemberLeaveNotify;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgReadState;
import com.taldalia.sdk.ex_lib.result_pack.PIMRecallMsg;
import com.taldalia.sdk.ex_lib.result_pack.PIMTribeExitNotify;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.msg.MsgListResult;
import com.taldalia.sdk.msg.SendMessageResult;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.elvovex.sdk.PJVM;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.adapter.AdapterChatHistory;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatGroup;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolSendChat;
import com.gardevo.activity.activity_chat_new.inter.PjimSendLisener;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.set_pack.MsgDialog;
import com.gardevo.application.ImageMessageManager;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.BaseException;
import com.gardevo.baselibrary.BaseMessageCBInterface;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventCleanUserData;
import com.gardevo.util_ysy.eventbus.EventGetGroupUserError;
import com.gardevo.util_ysy.eventbus.EventGetGroupUserFinish;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.eventbus.EventMoveLast;
import com.gardevo.util_ysy.eventbus.EventMsgDetail;
import com.gardevo.util_ysy.eventbus.EventPlayVoice;
import com.gardevo.util_ysy.eventbus.EventRemoveMsg;
import com.gardevo.util_ysy.eventbus.EventSensorChange;
import com.gardevo.util_ysy.eventbus.EventShareEdt;
import com.gardevo.util_ysy.eventbus.EventShareOtherApp;
import com.gardevo.util_ysy.eventbus.EventStartPlayVoice;
import com.gardevo.util_ysy.eventbus.EventSynChatData;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.sortlist.ListChatTime;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the PIM listener and as an EventBus subscriber in onCreateView, and undoes
 * both only in onDestroy, so events can still arrive after the view is destroyed.
 */
public class FragmentChatHistory extends FragmentChat implements PIMListener {
    /**
     * Used only as a pending-message marker on handlerReflush: handleMessage ignores it, and
     * recResult asks hasMessages for it to decide whether a network event should trigger a sync.
     */
    public static final int SYN_DATA = 9911;
    private RecyclerView recyclerHistory;
    private ImageView bg_imageView;
    private LinearLayout getMoreData, cutPlayPos;
    private AdapterChatHistory adapterChatHisotry;
    private ImageView voiceLeft;
    private TextView textViewVoice;
    private EventStartPlayVoice cutPlayIfo;
    /**
     * Set to false once loading the group's users has failed; getChatListResult then stops adding
     * fetched messages to the list.
     */
    private boolean statusNormal = true;
    /**
     * Hides the speaker/receiver banner when its delayed message arrives;
     * playVoice(EventPlayVoice) schedules that message 2000 ms after showing the banner.
     */
    private Handler handlerPlayVoide = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (cutPlayPos != null) {
                cutPlayPos.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Passed to each PJVM.Play call; only the playback-end callback does any work.
     */
    private PJVM.PJVMCallback callback = new PJVM.PJVMCallback() {
        @Override
        public void OnVolumeNotify(int i) {

        }

        @Override
        public void OnRecordBreakNotify() {

        }

        // Unloads and stops the clip, then sends message 0 to playViewVoiceFinish to clear the
        // playing icon and clears the adapter flag so a sensor change no longer restarts playback.
        @Override
        public void OnPlayBreakNotify() {
            LogUtil.i("znh_play_voice", "play finish ");
            PJVM.UnLoadVoiceMessage();
            PJVM.PlayStop();
            playViewVoiceFinish.sendEmptyMessage(0);
            adapterChatHisotry.isPlayVoice = false;
        }
    };
    /**
     * Message 1 marks the row at cutPlayIfo.postion as playing; any other message clears every row
     * whose flag is set. Both paths change only the rows they touch, so the rest of the list is
     * not rebound.
     */
    private Handler playViewVoiceFinish = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Exceptions are caught here, for example when cutPlayIfo.postion no longer indexes a
            // row because the list changed after playback started.
            try {
                if (msg.what == 1) {
                    messageList.get(cutPlayIfo.postion).voicePlaying = true;
                    adapterChatHisotry.notifyItemChanged(cutPlayIfo.postion);
                } else {
                    LogUtil.i("znh_play_voice", "stopPlayInfo");
                    for (int i = 0; i < messageList.size(); i++) {
                        if (messageList.get(i).voicePlaying) {
                            messageList.get(i).voicePlaying = false;
                            adapterChatHisotry.notifyItemChanged(i);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * The same list instance is handed to the adapter in initData, so rows change only after a
     * notify call, and it must only be changed on the thread the adapter is used on.
     */
    private List<PIMMsgInfo> messageList = new ArrayList<>();
    /**
     * A what of 0 rebinds the row stored in sendReflushId after changeSendId renames a message;
     * SYN_DATA messages do nothing here.
     */
    private Handler handlerReflush = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != SYN_DATA) {
                adapterChatHisotry.notifyItemChanged(sendReflushId);
            }
        }
    };
    /**
     * Guards getHistoryChat so that only one page request runs at a time. It is cleared when a
     * page arrives, when a page request fails, and in onResume.
     */
    private boolean isLoadingEerly = false;
    /**
     * Page size for the paged loads and the sync request. A non-sync page shorter than this means
     * the start of the history has been reached.
     */
    private int getHistoryOnceCount = 20;
    /**
     * Becomes false when a page returns fewer than getHistoryOnceCount messages; after that,
     * scrolling to the top and locating by content stop asking for more.
     */
    private boolean hasMoreData = true;
    /**
     * Text of a message to scroll to, taken from the arguments. While it is non-null,
     * getChatListResult keeps loading pages until a match is found or the history runs out, and
     * then sets it to null.
     */
    private String locateContent;
    /**
     * reqId is the id of the latest range request, and both loaders' observers match replies
     * against it. sendReflushId is the row that changeSendId asks handlerReflush to rebind.
     */
    private int reqId, sendReflushId;
    /**
     * Stays false until the first paged result is applied. Until then, getChatListResult clears
     * the list on arrival, recResult drops incoming messages, and getHistoryChat requests from the
     * newest message down.
     */
    private boolean firstHistoryResult = false;
    /**
     * Id of the pending sync request, or -1 when none is pending; recResult routes only a reply
     * with this id to getChatListResult.
     */
    private int synReqId = -1;
    private LinearLayoutManager linearLayoutManager;
    ActivityChatNew act;
    Disposable getChatHistoryDisposable;
    private File fileDownPath;
    /**
     * Closes the progress dialog opened by downAndOpen for both outcomes; only message 0, sent
     * after a successful download, also opens the share chooser.
     */
    private Handler handlerOs = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            act.closeProgressDialog();
            if (msg.what == 0) {
                if (fileDownPath != null) {
                    openShareBox(fileDownPath.getPath());
                }
            }
        }
    };
    private PIMMsgInfo msginfoShare;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes this fragment usable only inside ActivityChatNew, whose dialogs and fail
        // layout are used later.
        act = (ActivityChatNew) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_history, container, false);
        View backView=view.findViewById(R.id.chat_bg);
        // The preference defaults to true, so the bg_main colour is used unless the setting was
        // stored as false.
        boolean style = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true);
        if (style) {
            backView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_main));
        }else {
            backView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_content_item));
        }
        // A null value, when the argument is missing, means no locating; the normal
        // scroll-to-bottom path in getChatListResult is used instead.
        locateContent = getArguments().getString("locate_content");
        recyclerHistory = (RecyclerView) view.findViewById(R.id.recyclerHistory);
        bg_imageView = (ImageView) view.findViewById(R.id.bg_imageView_history);
        getMoreData = (LinearLayout) view.findViewById(R.id.getMoreData);
        cutPlayPos = (LinearLayout) view.findViewById(R.id.cutPlayPos);
        voiceLeft = (ImageView) view.findViewById(R.id.voiceLeft);
        textViewVoice = (TextView) view.findViewById(R.id.textViewVoice);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerHistory.setLayoutManager(linearLayoutManager);
        // Message and notification callbacks reach recResult from here on; they are removed again
        // in onDestroy, not in onDestroyView.
        PIMManager.getInstance().setListener(this);
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe
    public void playVoice(EventPlayVoice e) {
        cutPlayPos.setVisibility(View.VISIBLE);
        handlerPlayVoide.removeMessages(0);
        if (e.isOut) {
            voiceLeft.setImageResource(R.mipmap.icon_speaker);
            textViewVoice.setText("当前为扬声器播放");
        } else {
            voiceLeft.setImageResource(R.mipmap.icon_receiver);
            textViewVoice.setText("当前为听筒播放");
        }
        handlerPlayVoide.removeMessages(0);
        // Dropping the earlier hide message first restarts the 2-second window, so a second event
        // within 2 seconds keeps the banner up for the full time.
        handlerPlayVoide.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a paged load still in progress so that its result does not touch views that no
        // longer exist.
        if(null != getChatHistoryDisposable && !getChatHistoryDisposable.isDisposed()){
            Logger.i("TagIm", "OnGetMessageByRangeResultDispose");
            getChatHistoryDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PIMManager.getInstance().removeListener(this);
        LogUtil.i("PIMListener.RECMSG", "removeListener");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRemoveData(EventCleanUserData date) {
        // Clears the list only when the removed id is the chat shown here; events for other chats
        // are ignored.
        if (date.removeid == ToolChatListener.getInstance().getChatId()) {
            messageList.clear();
            adapterChatHisotry.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void changeSensorChange(EventSensorChange change) {
        // Acts only while a clip is playing. It reloads the same clip path and plays again with
        // the output chosen by the sensor: speaker when isLeave is true, otherwise the earpiece.
        if (adapterChatHisotry.isPlayVoice) {
            PJVM.PlayStop();
            PJVM.LoadVoiceMessage(cutPlayIfo.path);
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (change.isLeave) {
                PJVM.PlaySpeakerON(audioManager, true);//扬声器播放
            } else {
                PJVM.PlaySpeakerON(audioManager, false);
            }

            int error = PJVM.Play(callback);
            // Drops the clear-icon message from the earlier Play call before scheduling a new one
            // for the clip's full dution, so the icon is not cleared before playback ends.
            playViewVoiceFinish.removeMessages(0);
            if (error == 0) {
                LogUtil.i("znh_playVoice_changeplay", cutPlayIfo.postion + "  " + cutPlayIfo.dution);
                adapterChatHisotry.isPlayVoice = true;
                playViewVoiceFinish.sendEmptyMessageDelayed(0, cutPlayIfo.dution);
                playViewVoiceFinish.sendEmptyMessage(1);
            } else {
                adapterChatHisotry.isPlayVoice = false;
                playViewVoiceFinish.sendEmptyMessage(0);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playVoice(EventStartPlayVoice cutInfo) {
        // Stored so that playViewVoiceFinish and a later sensor change know which row and clip are
        // current.
        this.cutPlayIfo = cutInfo;
        // Clears every row still flagged as playing before the new clip is marked, so at most the
        // new row ends up flagged.
        for (int i = 0; i < messageList.size(); i++) {
            //取消上次点击的播放状态显示
            if (messageList.get(i).voicePlaying) {
                messageList.get(i).voicePlaying = false;
                adapterChatHisotry.notifyItemChanged(i);
            }
        }

        // A position of -1 means a stop request; only the pending clear-icon message is dropped
        // here, and the loop above has already cleared the icons.
        if (cutPlayIfo.postion == -1) {
            //停止播放
            playViewVoiceFinish.removeMessages(0);
        } else {
            PJVM.LoadVoiceMessage(cutPlayIfo.path);
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // With a headset or Bluetooth output connected, the speaker is always turned off and
            // no banner is shown.
            if (checkIsWired(audioManager)) {
                PJVM.PlaySpeakerON(audioManager, false);
            } else {
                // When isOutSize is false, the EventPlayVoice posted here reaches
                // playVoice(EventPlayVoice) and shows the earpiece banner; no banner is shown for
                // speaker output.
                if (!adapterChatHisotry.isOutSize) {
                    EventBus.getDefault().post(new EventPlayVoice(adapterChatHisotry.isOutSize));
                }
                PJVM.PlaySpeakerON(audioManager, adapterChatHisotry.isOutSize);
            }
            int error = PJVM.Play(callback);
            // Without this, a clear message from a clip started earlier could fire during the new
            // clip. For example, a 5000 ms clip started 2 s before a new click would clear the new
            // row's icon 3 s later.
            playViewVoiceFinish.removeMessages(0);
            try {
                if (error == 0) {
                    adapterChatHisotry.isPlayVoice = true;//开始播放之后才在id信息里面显示停止播放按钮（回调为播放完毕之后应该是false）
                    playViewVoiceFinish.sendEmptyMessage(1);
                    // The icon is cleared after dution milliseconds, and OnPlayBreakNotify also
                    // clears it when the player reports the end, so the icon is reset even if one
                    // of the two never arrives.
                    playViewVoiceFinish.sendEmptyMessageDelayed(0, cutPlayIfo.dution);
                    LogUtil.i("znh_play_click", "手动点击播放");
                } else {
                    adapterChatHisotry.isPlayVoice = false;//错误播放完毕之后应该是false
                    playViewVoiceFinish.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                playViewVoiceFinish.sendEmptyMessage(0);
            }
        }

    }

    /**
     * Returns true when audio can go to a wired headset or headphones, or to a Bluetooth A2DP or
     * SCO device; callers then keep playback off the loudspeaker.
     */
    private boolean checkIsWired(AudioManager audioManager) {
        // API 23 and later list the actual output devices. Older releases fall back to the
        // AudioManager state flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测是否连接耳机
            AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo deviceInfo : audioDevices) {
                int type = deviceInfo.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return true;
                }
            }
            return false;
        } else {
            if (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Leaving the screen stops any clip. The UI flags are not reset here;
            // OnPlayBreakNotify or the delayed clear message does that, if either arrives.
            PJVM.UnLoadVoiceMessage();
            PJVM.PlayStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the load below, because its success handler and
        // getChatListResult both notify it.
        initData();
        // Fast first load. On an io thread it registers an observer, requests up to 100 messages,
        // blocks on a latch until the matching reply or a timeout, and then turns the reply into
        // success or error.
        Single.create((SingleOnSubscribe<MsgListResult>) emitter -> {
            long currentStamp = System.currentTimeMillis();
            CountDownLatch countDownLatch = new CountDownLatch(1);
            MsgListResult[] msgList = new MsgListResult[1];
            BaseMessageCBInterface bmcbi = new BaseMessageCBInterface() {
                @Override
                public void OnGetMessageByRangeResult(int code, MsgListResult result) {
                    Logger.i("TagIm", "OnGetMessageByRangeReturn:" + FragmentChatHistory.this.reqId + ":" + result.reqId);
                    // The observer can see replies to other requests, so a reply is taken only if
                    // its reqId equals the field set by the request below.
                    if (result.reqId == FragmentChatHistory.this.reqId) {
                        msgList[0] = result;
                        countDownLatch.countDown();
                        Logger.i("TagIm", "OnGetMessageByRangeResult:" + currentStamp + ":" + FragmentChatHistory.this.reqId);
                    }
                }
            };
            PIMManager.getInstance().getMessageService().SetObserver(bmcbi);
            // If the messaging service is not logged in, a re-login is started first; the request
            // is sent straight after without waiting for the login to finish.
            if(!YsyApplication.getApplication().isLoginIm){
                Logger.i("TagIm", "没有登录成功重新登录");
                YsyApplication.getApplication().initImInfo();
                YsyApplication.getApplication().reLoginState();
                YsyApplication.getApplication().loginImReLogin();
            }
            // From -1 to 0 with a count of 100; the paged loader passes a timestamp and
            // getHistoryOnceCount instead and sets the last flag to true.
            reqId = PIMManager.getInstance().getMessageService().GetMessageByRange(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(),
                    -1, 0, (short) 100, false, false, false);
            Logger.i("TagIm", "GetMessageByRange" + ToolChatListener.getInstance().getChatId() + ":" + ToolChatListener.getInstance().getChatType() + ":" + reqId + ":" + currentStamp);
            bmcbi.setReqId(reqId);
            boolean status;
            // A request id of 0 waits 3 seconds; any other id waits 6 seconds before the load
            // counts as timed out.
            if(0 == reqId){
                status = countDownLatch.await(3, TimeUnit.SECONDS);
            }else {
                status = countDownLatch.await(6, TimeUnit.SECONDS);
            }
            // The observer is removed on both the timeout and the reply path, so observers do not
            // pile up across loads.
            PIMManager.getInstance().getMessageService().UnsetObserver(bmcbi);
            if (!status) {
                Logger.i("TagIm", "OnGetMessageByRangeFailTimeOut:" + currentStamp);
                emitter.onError(new BaseException("获取数据超时！"));
            } else {
                if (null == msgList[0]) {
                    Logger.i("TagIm", "OnGetMessageByRangeFailNoData:" + currentStamp);
                    emitter.onError(new BaseException("获取数据失败！"));
                } else if (msgList[0].code == 200) {
                    emitter.onSuccess(msgList[0]);
                } else {
                    Logger.i("TagIm", "OnGetMessageByRangeFailReturn:" + currentStamp + msgList[0].msg + msgList[0].code);
                    emitter.onError(new BaseException(msgList[0].msg));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getHistoryChat())
                .subscribe(result -> {
            try {
                // Fills the list only before the first paged result. getChatListResult clears the
                // list when that first page arrives, so these rows are replaced, not merged.
                if (!firstHistoryResult && result != null && null != result.msgLst) {
                    Logger.i("TagIm", " db data type=" + result.msgLst.size() + ",isFirstResult = " + firstHistoryResult);
                    getMoreData.setVisibility(View.GONE);
                    for (int i = 0; i < result.msgLst.size(); i++) {
                        MsgInfo message = result.msgLst.get(i);
                        PIMMsgInfo info = new PIMMsgInfo();
                        info.setMessage(message);
                        setUserInfo(info);
                        // Type 14 rows get senderRole 3, the same pair that the recall branch of
                        // recResult writes into a recalled message.
                        if (message.getMsgType() == 14) {
                            info.msg.senderRole = 3;
                        }
                        // A type 1100 message whose content is not wrapped in braces is also given
                        // senderRole 3.
                        if (message.getMsgType() == 1100) {
                            if (!message.getContent().startsWith("{") || !message.getContent().endsWith("}")) {
                                info.msg.senderRole = 3;
                            }
                        }
                        // Inserting at 0 and then sorting means the final order comes from
                        // ListChatTime and not from the order of the reply.
                        messageList.add(0, info);
                    }
                    Collections.sort(messageList, new ListChatTime(false));

                }
                adapterChatHisotry.notifyDataSetChanged();
                recyclerHistory.scrollToPosition(messageList.size() - 1);
            } catch (Exception e) {
                Logger.e("TagIm", e.getMessage(), e);
            }
        }, e -> Logger.e("TagIm",e.getMessage(), e));
        // Any touch on the list closes the chat's plus panel; returning false lets the
        // RecyclerView still handle the scroll.
        recyclerHistory.setOnTouchListener((v, event) -> {
            ToolChatListener.getInstance().closeChatPlus();
            return false;
        });
        recyclerHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (firstVisibleItem == -1) {
                        return;
                    }
                    // Reaching the first row when scrolling stops loads an older page, unless a
                    // load is already running or the history is known to be complete.
                    if ((firstVisibleItem == 0) && !isLoadingEerly && hasMoreData) {
                        //滑动到顶部了，加载数据
                        getHistoryChat();
                    }
                    // Each time scrolling settles, the rows on screen are checked for read
                    // receipts to send.
                    setReadStatic(true);
                }
            }
        });
    }

    @Subscribe
    public void scrollverLast(EventMoveLast position) {
        if (position.type == 0) {
            // Posted so that the check runs after pending layout, when the visible positions
            // reflect the newly added row.
            recyclerHistory.post(new Runnable() {
                @Override
                public void run() {
                    // Scrolls to the end only if the reader is near it. For example, with 50
                    // messages, a last fully visible row of 44 or more scrolls; 40 does not.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= messageList.size() - 6) {
                        recyclerHistory.scrollToPosition(adapterChatHisotry.getItemCount() - 1);
                    }
                }
            });
        }
    }

    @Subscribe
    public void removeItem(EventRemoveMsg msgId) {
        if (messageList != null && !TextUtils.isEmpty(msgId.msgId)) {
            // Uses the iterator's remove so that every row with the id can be dropped while
            // looping without a ConcurrentModificationException.
            Iterator<PIMMsgInfo> iterator = messageList.iterator();
            while (iterator.hasNext()) {
                PIMMsgInfo next = iterator.next();
                if (msgId.msgId.equals(next.msg.msgId)) {
                    iterator.remove();
                }
            }
            adapterChatHisotry.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupUserInfoError(EventGetGroupUserError time) {
        if (act != null) {
            // Tapping sure closes the whole activity; the dialog cannot be cancelled, so the user
            // has to answer it.
            MsgDialog dialog = new MsgDialog(act,  (sure)->{
                if(null != sure && sure){
                    act.finish();
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            messageList.clear();
            adapterChatHisotry.notifyDataSetChanged();
            // Makes getChatListResult ignore any pages that arrive after this failure, so the
            // cleared list stays empty.
            statusNormal = false;
            dialog.show("", time.getError(),0, R.string.sure);
        }
    }

    @Subscribe
    public void getGroupUserInfo(EventGetGroupUserFinish finish) {
        if (adapterChatHisotry != null) {
            adapterChatHisotry.notifyDataSetChanged();
        }
    }

    private void initData() {
        // The adapter reads messageList directly, so the notify calls elsewhere are what refresh
        // it.
        adapterChatHisotry = new AdapterChatHistory(getContext(), messageList);
        recyclerHistory.setAdapter(adapterChatHisotry);
        ToolSendChat.getInstance().setListener(new PjimSendLisener() {
            @Override
            public void changeSendId(boolean isImageChange, String oldMsgId, String newMsgId) {
                // Searches from the newest row, because a message being renamed is most likely
                // near the end, and stops at the first match.
                for (int i = messageList.size() - 1; i >= 0; i--) {
                    if (messageList.get(i).msg.msgId.equals(oldMsgId)) {
                        messageList.get(i).msg.msgId = newMsgId;
                        sendReflushId = i;
                        // The rebind goes through handlerReflush so that it runs on the thread
                        // that created the fragment, not on the thread that delivered the
                        // callback.
                        handlerReflush.sendEmptyMessage(0);
                        break;
                    }
                }
            }

            @Override
            public void sendResult(boolean status, Object o) {
                if (o instanceof PIMMsgInfo) {
                    PIMMsgInfo info = (PIMMsgInfo) o;
                    setUserInfo(info);

                    // An unread_num of -1 is also what the type 8 branch of recResult writes once
                    // a send has been confirmed.
                    info.msg.unread_num = -1;
                    messageList.add(info);
                    adapterChatHisotry.notifyDataSetChanged();

                    recyclerHistory.scrollToPosition(adapterChatHisotry.getItemCount() - 1);
                    // Subscribers get a separate PIMMsgInfo whose msg fields are copied one by one
                    // from the sent message; the list row itself is not posted.
                    PIMMsgInfo banShareMesage = new PIMMsgInfo();
                    banShareMesage.msg.resCode = info.msg.resCode;
                    banShareMesage.msg.unread_num = info.msg.unread_num;
                    banShareMesage.msg.senderId = info.msg.senderId;
                    banShareMesage.msg.senderDev = info.msg.senderDev;
                    banShareMesage.msg.senderRole = info.msg.senderRole;
                    banShareMesage.msg.receiverId = info.msg.receiverId;
                    banShareMesage.msg.receiverDev = info.msg.receiverDev;
                    banShareMesage.msg.receiverRole = info.msg.receiverRole;
                    banShareMesage.msg.msgId = info.msg.msgId;
                    banShareMesage.msg.content = info.msg.content;
                    banShareMesage.msg.msgType = info.msg.msgType;
                    banShareMesage.msg.msgAttr = info.msg.msgAttr;
                    banShareMesage.msg.timestamp = info.msg.timestamp;
                    banShareMesage.msg.action = info.msg.action;
                    banShareMesage.msg.res_path = info.msg.res_path;
                    banShareMesage.msg.width = info.msg.width;
                    banShareMesage.msg.height = info.msg.height;
                    banShareMesage.msg.duration = info.msg.duration;
                    banShareMesage.msg.file_size = info.msg.file_size;
                    banShareMesage.msg.senderPic = info.msg.senderPic;
                    banShareMesage.msg.senderName = info.msg.senderName;
                    banShareMesage.msg.status = info.msg.status;
                    EventBus.getDefault().post(new EventMsgDetail(4, banShareMesage));
                } else {
                    // Any result that is not a PIMMsgInfo is cast to String as an error text and
                    // shown as a toast through handlerReflush.
                    String e = (String) o;
                    handlerReflush.post(()->{
                        Toast.makeText(getContext(), e, Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public void sendImageSucc(String msgId, String filePath) {
                // Updates every row with the id but notifies no rows, so the new path shows the
                // next time a row is bound.
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).msg.msgId.equals(msgId)) {
                        messageList.get(i).msg.res_path = filePath;
                    }
                }
            }
        });
    }

    public void getHistoryChat() {
        Logger.i("TagIm", "status:" + isLoadingEerly + ":" + YsyApplication.getApplication().isLoginIm);
        // Returns without any change while a page is loading, which drops repeated requests from
        // scroll events.
        if (isLoadingEerly) return;
        getMoreData.setVisibility(View.VISIBLE);
        isLoadingEerly = true;

        // After the first page, the next page is requested from the oldest loaded message's
        // timestamp. Before that, or when the list is empty, -1 asks for the newest messages.
        long index = firstHistoryResult && !messageList.isEmpty() ? messageList.get(0).msg.getTimestamp() : -1;
        getChatHistory(index);
    }

    private void getChatHistory(long timeStamp) {
        Logger.e("TagIm", "getChatHistory:" + timeStamp);
        // Both values are the call time; currentStamp tags the log lines of each attempt and
        // startTime the final failure log.
        final long currentStamp = System.currentTimeMillis(),startTime = currentStamp;
        // Stored so that onDestroyView can cancel it. The body mirrors the first load but requests
        // getHistoryOnceCount messages from timeStamp, and it reports an exception thrown by the
        // request itself as an error.
        getChatHistoryDisposable = Single.create((SingleOnSubscribe<MsgListResult>)emitter->{
            CountDownLatch countDownLatch = new CountDownLatch(1);
            MsgListResult[] msgList = new MsgListResult[1];
            BaseMessageCBInterface bmcbi = new BaseMessageCBInterface() {
                @Override
                public void OnGetMessageByRangeResult(int code, MsgListResult result) {
                    Logger.i("TagIm", "OnGetMessageByRangeReturn:" + FragmentChatHistory.this.reqId + ":" + result.reqId);
                    if (result.reqId == FragmentChatHistory.this.reqId) {
                        msgList[0] = result;
                        countDownLatch.countDown();
                        Logger.i("TagIm", "OnGetMessageByRangeResult:" + currentStamp + ":" + FragmentChatHistory.this.reqId);
                    }
                }
            };
            PIMManager.getInstance().getMessageService().SetObserver(bmcbi);
            if(!YsyApplication.getApplication().isLoginIm){
                Logger.i("TagIm", "没有登录成功重新登录");
                YsyApplication.getApplication().initImInfo();
                YsyApplication.getApplication().reLoginState();
                YsyApplication.getApplication().loginImReLogin();
            }
            try{
                // The reqId field is overwritten here, so replies to an earlier request no longer
                // match either loader's observer.
                reqId = PIMManager.getInstance().getMessageService().GetMessageByRange(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(),
                        timeStamp, 0, (short) getHistoryOnceCount, false, false, true);
            }catch (Exception e){
                Logger.e("TagIm", "GetMessageByRangeFail:" + currentStamp,e);
                emitter.onError(new BaseException(e.getMessage()));
                return;
            }

            Logger.e("TagIm", "GetMessageByRange" + ToolChatListener.getInstance().getChatId() + ":" + ToolChatListener.getInstance().getChatType() + ":" + reqId + ":" + currentStamp);
            bmcbi.setReqId(reqId);
            boolean status;
            if(0 == reqId){
                status = countDownLatch.await(3, TimeUnit.SECONDS);
            }else {
                status = countDownLatch.await(6, TimeUnit.SECONDS);
            }
            PIMManager.getInstance().getMessageService().UnsetObserver(bmcbi);
            if (!status) {
                Logger.i("TagIm", "OnGetMessageByRangeFailTimeOut:" + currentStamp);
                emitter.onError(new BaseException("获取数据超时！"));
            } else {
                if (null == msgList[0]) {
                    Logger.i("TagIm", "OnGetMessageByRangeFailNoData:" + currentStamp);
                    emitter.onError(new BaseException("获取数据失败！"));
                } else if (msgList[0].code == 200) {
                    emitter.onSuccess(msgList[0]);
                } else {
                    Logger.i("TagIm", "OnGetMessageByRangeFailReturn:" + currentStamp + msgList[0].msg + msgList[0].code);
                    emitter.onError(new BaseException(msgList[0].msg));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3).subscribe(this::getChatListResult, (e)->{
                    Logger.e("TagIm", "GetMessageByRangeFailLast:" + startTime,e);
                    // If no page has ever been applied, the list is emptied and the activity shows
                    // its fail layout; a failure when loading older pages only shows a toast and
                    // hides the loading row.
                    if(!firstHistoryResult){
                        isLoadingEerly = false;
                        getMoreData.setVisibility(View.GONE);
                        messageList.clear();
                        adapterChatHisotry.notifyDataSetChanged();
                        act.showFailLayout(e.getMessage());
                    }else {
                        if(null != getActivity()){
                            Toast.makeText(getActivity(),"加载失败："+e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        getMoreData.setVisibility(View.GONE);
                        isLoadingEerly = false;
                    }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a loading flag that may have been left set while the fragment was paused, so
        // scrolling to the top can load again.
        isLoadingEerly = false;
        // The chat background image is stored per chat id; if the stored path names no existing
        // file, the adapter is told there is no background.
        String path = PreferencesUtil.getStringAttr("bg_chat" + ToolChatListener.getInstance().getChatId());
        File file = new File(path);
        if (file.exists()) {
            Glide.with(this).load(file).into(bg_imageView);
            bg_imageView.setAlpha(0.7f);
            if (adapterChatHisotry != null) {
                adapterChatHisotry.setHasBg(true);
            }
        } else {
            if (adapterChatHisotry != null) {
                adapterChatHisotry.setHasBg(false);
            }
        }

    }

    /**
     * Asks for messages newer than the latest confirmed one; the reply comes back through
     * recResult type 41 and is appended by getChatListResult.
     */
    private void synLastData() {
        long time = -1;
        if (!messageList.isEmpty()) {
            for (int i = messageList.size() - 1; i >= 0; i--) {
                PIMMsgInfo info = messageList.get(i);
                // Ids containing "send" are skipped. The type 8 branch of recResult shows pending
                // ids ending in "sending" and failed ones ending in "send_err", and their
                // timestamps are local ones.
                if (!info.msg.msgId.contains("send")) {
                    time = info.msg.timestamp;
                    break;
                }
            }
        }
        // With an empty list, or only pending and failed rows, the start stays -1. The request id
        // is kept in synReqId so that the reply can be told apart from page replies.
        synReqId = PIMManager.getInstance().getMessageService().GetMessageByRange(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(),
                time, System.currentTimeMillis() * 1000, (short) getHistoryOnceCount, false, false, true);

    }

    @Subscribe
    public void synData(EventSynChatData data) {
        // Only schedules the SYN_DATA marker for 10 seconds. A sync runs only if a type 13 event
        // with code 2 arrives while the marker is still pending.
        handlerReflush.sendEmptyMessageDelayed(SYN_DATA, 10 * 1000);
    }

    @Subscribe
    public void showSelectMore(EventShareEdt showSelect) {
        try {
            adapterChatHisotry.setShowSelectMore(showSelect.isShowLayout);
            adapterChatHisotry.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfSendMsg(EventMsgDetail detail) {
        // Only type 3 events whose receiver is the current chat are appended; the list scrolls to
        // the end when the reader is within 3 rows of it.
        if (detail.type == 3) {
            msginfoShare = detail.msginfo;
            if (msginfoShare.msg.receiverId == ToolChatListener.getInstance().getChatId()) {
                messageList.add(msginfoShare);
                adapterChatHisotry.notifyDataSetChanged();
                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (lastCompletelyVisibleItemPosition >= messageList.size() - 3) {
                    recyclerHistory.scrollToPosition(adapterChatHisotry.getItemCount() - 1);
                }
            }
        }
    }

    @Override
    public void recResult(int type, BaseResult result) {
        Logger.e("TagIm", "@" + type);
        // Only replies to the pending sync are handled here; page replies are taken by the
        // loaders' own observers. synReqId is reset afterwards so that a later reply is not
        // applied twice.
        if (type == 41) {
            if (result.reqId == synReqId) {
                getChatListResult((MsgListResult) result);
                synReqId = -1;
            }
            return;
        }
        // Recall notification: the matching row gets msgType 14 and senderRole 3, the change is
        // posted as EventMsgDetail type 1, and only that row is rebound.
        if (type == 43) {
            PIMRecallMsg recallMsg = (PIMRecallMsg) result;
            for (int i = 0; i < messageList.size(); i++) {
                PIMMsgInfo info = messageList.get(i);
                if (info.msg.msgId.equals(recallMsg.msgId)) {
                    messageList.get(i).msg.senderRole = 3;
                    messageList.get(i).msg.msgType = 14;
                    EventBus.getDefault().post(new EventMsgDetail(1, info));
                    adapterChatHisotry.notifyItemChanged(i);
                    break;
                }
            }
            return;
        }
        // On code 200, the row index comes from ToolChatListener.getCallBack, and it is
        // bounds-checked before use. Other codes show the returned message as a toast.
        if (type == 42) {
            if (result.code == 200) {
                int pos = ToolChatListener.getInstance().getCallBack();
                if (pos >= 0 && pos < messageList.size()) {
                    messageList.get(pos).msg.msgType = 14;
                    messageList.get(pos).msg.senderRole = 3;
                    adapterChatHisotry.notifyItemChanged(pos);
                    EventBus.getDefault().post(new EventMsgDetail(1, messageList.get(pos)));
                }
            } else {
                Toast.makeText(getContext(), " " + result.msg, Toast.LENGTH_SHORT).show();
            }

        }

        if (type == 9) {
            LogUtil.i("PIMListener.RECMSG", "1");
            // Incoming messages are dropped until the first page has been applied;
            // getChatListResult clears the list at that point, so a row added earlier would be
            // lost anyway.
            if (!firstHistoryResult) {
                return;
            }
            LogUtil.i("PIMListener.RECMSG", "2");
            PIMMsgInfo info = (PIMMsgInfo) result;
            List<String> setRead = new ArrayList<>();
            // For messages that ask for a read receipt and are not type 5, the receipt is sent at
            // once and the local unread count is lowered by one.
            if (info.msg.action.read_req_flag != 0 && info.msg.msgType != 5) {
                setRead.add(info.msg.msgId);//需要发送已读回执
                info.msg.unread_num = info.msg.unread_num - 1;
            }
            LogUtil.i("TagIm", "RECMSG:" + info.reqId + ":" + info.msg.msgId + ":" + info.code + ":" + info.msg.content);
            if (setRead.size() > 0) {
                PIMManager.getInstance().getMessageService().SetMsgRead(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), setRead);
            }
            LogUtil.i("PIMListener.RECMSG", "4");
            // Only messages that isCutChat accepts for this chat are added; the list scrolls to
            // the end only if the reader is within 3 rows of it.
            if (ToolChatListener.getInstance().isCutChat(info.msg.receiverId, info.msg.senderId)) {
                setUserInfo(info);
                messageList.add(info);
                LogUtil.i("PIMListener.RECMSG", "5");
                adapterChatHisotry.notifyDataSetChanged();
                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (lastCompletelyVisibleItemPosition >= messageList.size() - 3) {
                    LogUtil.i("PIMListener.RECMSG", "6");
                    recyclerHistory.scrollToPosition(adapterChatHisotry.getItemCount() - 1);
                }
            }
            return;
        }
        // Send confirmation: the first row whose id starts with the request id and ends with
        // "sending" gets the server id, or that id plus "send_err" when the code is not 200.
        if (type == 8) {
            SendMessageResult sendResult = (SendMessageResult) result;
            LogUtil.i("TagIm", "SENDMSG_RESULT:" + sendResult.reqId + ":" + sendResult.msgId + ":" + sendResult.code + ":" + sendResult.timestamp);
            for (int i = 0; i < messageList.size(); i++) {
                String msgId = messageList.get(i).msg.msgId;
                if (msgId.startsWith(String.valueOf(sendResult.reqId)) && msgId.endsWith("sending")) {
                    if (sendResult.code==200) {
                        messageList.get(i).msg.msgId = sendResult.msgId;
                    } else {
                        messageList.get(i).msg.msgId = sendResult.msgId+"send_err";
                    }
                    // The server timestamp replaces the local one, which is why the list is sorted
                    // again below. Type 2 rows get their content from res_path.
                    messageList.get(i).msg.timestamp = sendResult.timestamp;
                    if (messageList.get(i).msg.msgType == 2) {
                        messageList.get(i).msg.content = messageList.get(i).msg.res_path;
                    }
                    messageList.get(i).msg.unread_num = -1;
                    break;
                }
            }
            Collections.sort(messageList, new ListChatTime(false));
            adapterChatHisotry.notifyDataSetChanged();
            recyclerHistory.scrollToPosition(adapterChatHisotry.getItemCount() - 1);
            return;
        }

        //有人离开了群
        if (type == 45) {
            PIMMemberLeaveNotify notify = (PIMMemberLeaveNotify) result;
            // Leaves the screen only when the notification is for the current chat and the chat
            // type is 2.
            if (ToolChatListener.getInstance().getChatId() == notify.id && ToolChatListener.getInstance().getChatType() == 2) {
                Toast.makeText(getContext(),getString(R.string.outputgroup),Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
            return;
        }
        if (type == 21) {
            PIMTribeExitNotify notify = (PIMTribeExitNotify) result;
            if (ToolChatListener.getInstance().getChatId() == notify.postion && ToolChatListener.getInstance().getChatType() == 2) {
                getActivity().finish();
            }
            return;
        }

        if (type == 38) {
            // Finishes the activity when the result's reqId equals the current chat id.
            if (result.reqId == ToolChatListener.getInstance().getChatId()) {
                getActivity().finish();
            }
            return;
        }
        //删除消息

        if (type == 74) {
            // Removes the messages selected for sharing. Ids containing "new_msg" match any row
            // whose id is a prefix of them; other ids must match exactly. The selection is cleared
            // afterwards.
            List<PIMMsgInfo> list = ToolShareIntent.getInstance().getShareContentList();
            try {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < messageList.size(); j++) {
                        if (list.get(i).msg.msgId.contains("new_msg")) {
                            if (list.get(i).msg.msgId.startsWith(messageList.get(j).msg.msgId)) {
                                messageList.remove(j);
                            }
                        } else {
                            if (list.get(i).msg.msgId.equals(messageList.get(j).msg.msgId)) {
                                messageList.remove(j);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            adapterChatHisotry.notifyDataSetChanged();
            ToolShareIntent.getInstance().cleanSelectItem();
            return;
        }
        if (type == 38) {
            getActivity().finish();
            return;
        }

        if (type == 79) {
            LogUtil.i("znh_chat", "@79");
            return;
        }

        if (type == 80) {
            LogUtil.i("znh_chat", "@80");
            return;
        }

        // Read-count update: for each row, every entry in msgIdLst with the same id sets
        // unread_num from unreadNumLst at the same index, cast from long to int.
        if (type == 76) {
            LogUtil.i("znh_chat", "@76   " + result.code);
            PIMMsgReadState readState = (PIMMsgReadState) result;
            boolean change = false;
            for (int i = 0; i < messageList.size(); i++) {
                String msgId = messageList.get(i).msg.msgId;
                for (int j = 0; j < readState.msgIdLst.size(); j++) {
                    if (readState.msgIdLst.get(j).equals(msgId)) {
                        long unReadNum = readState.unreadNumLst.get(j);
                        messageList.get(i).msg.unread_num = (int) unReadNum;
                        change = true;
                    }
                }
            }
            if (change) {
                adapterChatHisotry.notifyDataSetChanged();
            }
            return;
        }
        //更新群（单聊）的人的已读状态
        if (type == 75) {
            PIMMsgReadState readState = (PIMMsgReadState) result;
            boolean change = false;
            for (int i = 0; i < messageList.size(); i++) {
                String msgId = messageList.get(i).msg.msgId;
                for (int j = 0; j < readState.msgIdLst.size(); j++) {
                    if (readState.msgIdLst.get(j).equals(msgId)) {
                        long unReadNum = readState.unreadNumLst.get(j);
                        messageList.get(i).msg.unread_num = (int) unReadNum;
                        change = true;
                    }
                }
            }
            if (change) {
                adapterChatHisotry.notifyDataSetChanged();
            }
            return;
        }
        //网络不好，进行数据同步
        if (type == 13) {
            Logger.i("TagIm", "ChatHistory网络改变:" + result.code);
            // Code 2 triggers a sync only while an EventSynChatData marker from the last 10
            // seconds is still pending; the marker is removed so that the sync runs once.
            if (result.code == 2 && handlerReflush.hasMessages(SYN_DATA)) {
                synLastData();
                handlerReflush.removeMessages(SYN_DATA);
            }
        }
    }

    /**
     * Merges one reply into the list. It serves the first page, older pages and sync replies, told
     * apart by firstHistoryResult and by whether the reply id equals synReqId.
     */
    private void getChatListResult(MsgListResult result) {
        int id = result.reqId;
        // Handed to ImageMessageManager before any rows are built from the reply.
        ImageMessageManager.getInstance().cleanMessage(result.msgLst);
        // The first page replaces whatever the quick first load put in the list and adds this
        // chat's entries from ImageMessageManager to the reply.
        if (!firstHistoryResult) {
            messageList.clear();
            result.msgLst.addAll(ImageMessageManager.getInstance().getListByChat(ToolChatListener.getInstance().getChatId()));
        }
        isLoadingEerly = false;
        firstHistoryResult = true;
        getMoreData.setVisibility(View.GONE);
        Logger.i("TagIm", "size="+result.msgLst.size()+":"+result.getMsg()+":" + id + ":" + synReqId);
        if (result != null && result.code == 200 && result.msgLst != null) {
            if(statusNormal){
                // A short non-sync page ends paging. On the first page the count includes the
                // entries added from ImageMessageManager, so, for example, 15 fetched plus 5 added
                // make 20 and paging continues.
                if (id != synReqId && result.msgLst.size() < getHistoryOnceCount) {
                    hasMoreData = false;
                }
                for (int i = 0; i < result.msgLst.size(); i++) {
                    Logger.i("TagIm", "type=" + result.msgLst.get(i).msgId + "   content=" + result.msgLst.get(i).content);
                    MsgInfo message = result.msgLst.get(i);
                    PIMMsgInfo info = new PIMMsgInfo();
                    info.setMessage(message);
                    setUserInfo(info);
                    if (message.getMsgType() == 14) {
                        info.msg.senderRole = 3;
                    }
                    if (message.getMsgType() == 1100) {
                        if (!message.getContent().startsWith("{") || !message.getContent().endsWith("}")) {
                            info.msg.senderRole = 3;
                        }
                    }
                    // Sync replies are appended at the end; page replies are inserted at the
                    // front. Either way the sort below sets the final order.
                    if (id == synReqId) {
                        messageList.add(info);
                    } else {
                        messageList.add(0, info);
                    }
                }
                Collections.sort(messageList, new ListChatTime(false));
            }
        }
        if (locateContent == null) {
            // A list larger than the reply means older rows already existed. For example, 20 rows
            // plus a page of 20 gives 40, so rows 0 to 19 are reported as inserted and the
            // reader's position is kept.
            if (messageList.size() > result.msgLst.size()) {
                //下拉刷新
                if (id == synReqId) {
                    adapterChatHisotry.notifyDataSetChanged();
                    recyclerHistory.scrollToPosition(messageList.size() - 1);
                } else {
                    adapterChatHisotry.notifyItemRangeInserted(0, result.msgLst.size());
                }
            } else {
                adapterChatHisotry.notifyDataSetChanged();
                recyclerHistory.scrollToPosition(messageList.size() - 1);
            }
        } else {
            locatePositionByContent();
        }
        getReadState();
        setReadStatic(false);
    }

    /**
     * 根据消息定位item
     */
    private void locatePositionByContent() {
        int position = -1;
        for (int i = 0; i < messageList.size(); i++) {
            PIMMsgInfo chatInfo = messageList.get(i);
            if (chatInfo.msg.content.equals(locateContent)) {
                position = i;
            }
        }

        // If no row matches and older pages exist, another page is loaded; its result calls this
        // method again through getChatListResult, so paging repeats until a match is found or the
        // history ends.
        if (position == -1 && hasMoreData) {
            getHistoryChat();
        } else {
            // Clearing the text stops further locating. If several rows match, the last one found
            // is used.
            locateContent = null;
            // The pages merged while locating were not yet shown.
            adapterChatHisotry.notifyDataSetChanged();
            scrollToPosition(position);
        }
    }

    private void scrollToPosition(int id) {
        recyclerHistory.scrollToPosition(id);
    }

    public void getReadState() {
        // Collects the user's own sent messages that asked for read receipts and queries their
        // unread counts in one call; nothing is sent if there are none.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            String userId = ConfigAppInfo.getInstance().getUserInfo().userId;
            String senderId = messageList.get(i).msg.senderId + "";
            try {
                // The ids are compared as strings because senderId is turned into text here; a row
                // that throws is logged and skipped.
                if (messageList.get(i).msg.action.read_req_flag != 0 && userId.equals(senderId)) {
                    list.add(messageList.get(i).msg.msgId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (list.size() > 0) {
            PIMManager.getInstance().getMessageService().QueryMsgUnreadNum(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), list);
        }
    }

    /**
     * Sends read receipts for other people's messages. With isScroll true it uses the visible
     * rows; with false it uses the last 7 messages, as set up below.
     */
    public void setReadStatic(boolean isScroll) {
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        if (firstVisibleItem == -1) {
            if (isScroll) {
                return;
            }
        }

        if (!isScroll) {
            //进入页面发送最后的7 条消息
            lastVisibleItem = messageList.size();
            // For example, 30 messages give indices 23 to 29; with 4 messages the start is clamped
            // to 0, so rows 0 to 3 are used.
            firstVisibleItem = lastVisibleItem - 7;
            if (firstVisibleItem <= 0) {
                firstVisibleItem = 0;
            }

        }
        List<String> list = new ArrayList<>();
        for (int i = firstVisibleItem; i < lastVisibleItem; i++) {
            if (i >= messageList.size()) {
                break;
            }
            String userId = ConfigAppInfo.getInstance().getUserInfo().userId;
            String senderId = messageList.get(i).msg.senderId + "";
            //只有未读和接受者是自己且画面是展示的消息 设置已读
            if (messageList.get(i).msg.action != null) {
                // A receipt is sent only when the message asks for one, was sent by someone else
                // and is not type 5; rows without an action are skipped.
                if (messageList.get(i).msg.action.read_req_flag != 0 && !userId.equals(senderId) && messageList.get(i).msg.msgType != 5) {
                    list.add(messageList.get(i).msg.msgId);
                }
            }
        }
        if (list.size() > 0) {
            Logger.i("TagIm", "SetMsgRead:" + list);
            PIMManager.getInstance().getMessageService().SetMsgRead(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType(), list);
        }
    }

    @Subscribe
    public void getInfo(EventGetInfo info) {
        try {
            for (int i = 0; i < messageList.size(); i++) {
                // Updates the name and icon of every row from the given sender and rebinds the
                // whole list.
                if (info.beanDbNew.user_id.equals(messageList.get(i).msg.senderId + "")) {
                    messageList.get(i).msg.senderName = info.beanDbNew.user_name;
                    messageList.get(i).msg.senderPic = info.beanDbNew.user_icon;
                }
            }
            adapterChatHisotry.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the sender's name and picture, trying the group member cache first, then the logged-in
     * user's own profile, then the local user database.
     */
    public void setUserInfo(PIMMsgInfo info) {
        ItemTeamUser userInfo = ToolChatGroup.getInstance().getUserInfo(info.msg.senderId);
        if (userInfo != null) {
            info.msg.senderPic = userInfo.userPhoto;
            // A group nickname takes precedence over the account user name.
            if (!TextUtils.isEmpty(userInfo.nickName)) {
                info.msg.senderName = userInfo.nickName;
            } else {
                info.msg.senderName = userInfo.userName;
            }
        } else {
            if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(info.msg.senderId + "")) {
                info.msg.senderPic = ConfigAppInfo.getInstance().getUserInfo().userPhoto;
                info.msg.senderName = ConfigAppInfo.getInstance().getUserInfo().userName;
            } else {
                ItemDbUserInfo dbUserInfo = ToolGetUserInfo.getInfo().getUserInfo(info.msg.senderId + "");
                // From the database only non-empty values are written, so names or pictures
                // already on the message are kept otherwise.
                if (dbUserInfo != null) {
                    if (!TextUtils.isEmpty(dbUserInfo.user_name)) {
                        info.msg.senderName = dbUserInfo.user_name;
                    }
                    if (!TextUtils.isEmpty(dbUserInfo.user_icon)) {
                        info.msg.senderPic = dbUserInfo.user_icon;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemShareClick(EventShareOtherApp eventShareOtherApp) {
        LogUtil.i("znh_share", "@@@@" + eventShareOtherApp.filePath);
        try {
            String filePath = eventShareOtherApp.filePath;
            //第一次判断本地文件是否存在
            String[] split = filePath.split("/");
            String exitDistory = ToolFile.exitDistory();
            String fileName = split[split.length - 1];
            String newPath = exitDistory + fileName;
            File file = new File(newPath);
            if (file.exists()) {
                openShareBox(file.getPath());
                return;
            }

            //第二次判断
            //如果是定位信息直接分享
            if (filePath.startsWith("location")) {
                openShareBox(filePath);
                return;
            }
            downAndOpen(filePath,fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downAndOpen(String filePath, String fileName) {
        // The dialog opened here is closed by handlerOs when either the success or the failure
        // callback sends its message.
        act.showProgressDialog("");
        //下载后缓存到本地
        DownloadUtil.get().download(filePath, ToolFile.exitDistory(), fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                fileDownPath=file;
                // The download callbacks hand off to handlerOs, so the dialog and share chooser
                // are used on the thread that created the fragment. The file is stored in
                // fileDownPath first.
                handlerOs.sendEmptyMessage(0);
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
                try {
                    // Closes the dialog without sharing and deletes any partial file, so a later
                    // check does not find a broken cached copy.
                    handlerOs.sendEmptyMessage(1);
                    File file = new File(ToolFile.exitDistory() + fileName);
                    file.delete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开分享框
     */
    public void openShareBox(String shareFilePath) {
        File file = new File(shareFilePath);
        if(!file.exists()){
            return;
        }
        Intent share_intent = new Intent();
        // From API 24 on, a file Uri cannot be handed to another app, so a content Uri from the
        // app's FileProvider is used and the receiver is granted read access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share_intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file));
            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            share_intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("*/*");
        Intent intent = Intent.createChooser(share_intent, getString(R.string.share_to));
        // The chooser is started only if some activity can handle the send intent, which avoids an
        // ActivityNotFoundException.
        if (share_intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

}
