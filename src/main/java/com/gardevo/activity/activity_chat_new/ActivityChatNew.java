/*
 * Runs one chat conversation, private (type 1) or group (type 2), chosen by the "id" and "type"
 * intent extras. Each load goes through initChatNewData, which reads the extras, swaps in fresh
 * input and history fragments, hands the ids and this activity to ToolChatListener, refreshes the
 * title with a friend or group network query, and clears the session badge. The edit fragment and
 * EventBus events drive the plus/emoji bottom panel, the voice-recording overlay and multi-select
 * sharing. Query results set isDel and isInTeam, which isDeleteGroupOrFriend reads to block
 * actions. The static recResultCount decides whether onResume reloads and is reset on finish and
 * destroy.
 */
package com.gardevo.activity.activity_chat_new;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.FontSizeActivity;
import com.gardevo.activity.activity_chat_new.chat_utils.AudioSensorBinder;
import com.gardevo.activity.activity_chat_new.chat_utils.EventTakeVoice;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatGroup;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolMyEmoji;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolSendChat;
import com.gardevo.activity.activity_chat_new.fragment.FragmentChatEdt;
import com.gardevo.activity.activity_chat_new.fragment.FragmentChatHistory;
import com.gardevo.activity.activity_chat_new.fragment.FragmentEmojRoot;
import com.gardevo.activity.activity_chat_new.fragment.FragmentPlus;
import com.gardevo.activity.activity_chat_new.inter.InterChatNew;
import com.gardevo.activity.activity_chat_set_detail.ActivityAttributeCardGroup;
import com.gardevo.activity.activity_chat_set_detail.ActivityFriendSet;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.application.base.BaseException;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.SoftKeyBoardListener;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.eventbus.EventGetInfo;
import com.gardevo.util_ysy.eventbus.EventMoveLast;
import com.gardevo.util_ysy.eventbus.EventReadState;
import com.gardevo.util_ysy.eventbus.EventRemoveUserFromGroup;
import com.gardevo.util_ysy.eventbus.EventShareEdt;
import com.gardevo.util_ysy.eventbus.EventToast;
import com.gardevo.util_ysy.eventbus.EventUserDelete;
import com.gardevo.util_ysy.eventbus.TribeDissmisEvent;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoDown;
import com.gardevo.util_ysy.http.query_team_info.PackQueryTeamInfoUp;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendUp;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ActivityChatNew extends ActivitySubBase implements InterChatNew {
    private RelativeLayout recVoice;
    private TextView textVoiceInfo;
    private ImageView imageViewVoiceInfo;
    /**
     * Friend user id or group id of the open chat; 0 when the "id" extra is missing.
     */
    private int chat_id = 0;
    /**
     * 1 means private chat and 2 means group chat; any other value, such as the default 0, takes
     * the group branch in initTitle and opens no settings screen.
     */
    private int chat_type = 0;
    private LinearLayout editPlues;
    private FragmentEmojRoot fraEmoj;
    private FragmentPlus fraPlus;
    private FragmentChatEdt fragementEdit;
    /**
     * Bottom panel type that addOrEmo last loaded (1 plus, 2 emoji), so edtMoreViewClick can tell
     * a repeated tap, which closes the panel, from a switch, which reloads it.
     */
    private int proMoreViewType = 0;//获取每一次加号或者表情选择标记，先把这个标记
    /**
     * Disposed before each new group query and in onPause, so at most one query is live and none
     * delivers into a paused screen.
     */
    Disposable getGroupInfoDisposable;//获取群组最新数据标记。
    /**
     * 1 for a private chat or when in the group, 0 otherwise; it starts at 0, so
     * isDeleteGroupOrFriend reports true until initTitle or a group result sets it.
     */
    private int isInTeam = 0;
    /**
     * Copy of the latest friend query's searchType; the response callback reads this field rather
     * than its own argument, so a newer call changes how a still-pending response is handled.
     */
    private int cutUserType = 1;//1获取好友 2 获取自己
    /**
     * isJoinGroup of the latest group query; the result overwrites isDel and isInTeam only while
     * this is empty.
     */
    private String cutType = "";//如果用户主动获取正常不需要
    private DialogStyleMy myLinkTo;//发送link文本消息
    private EditText editInput;
    /**
     * True from the start of getGroupInfo until a result arrives or the stream ends.
     */
    public boolean isGetGroupInfo = false;//是否在获取群组信息
    /**
     * Static, so other classes read the scale without an instance; initView refreshes it from
     * FontSizeActivity on every load.
     */
    public static float fontScale = 1.0f;
    /**
     * Compared as a string; "1" marks the group as deleted and makes isDeleteGroupOrFriend return
     * true.
     */
    protected String isDel = "0";//是否删除群账号
    /**
     * Set to "1" when a friend query returns a non-zero code, and back to "0" only when a
     * searchType 2 query succeeds.
     */
    protected String isDelFriend = "0";//是否删除好友 默认不删除
    private String chat_locate_content;//聊天定位的文本
    /**
     * "locate_content" is put only when non-null, so getStringExtra later yields null and the
     * history fragment receives a null locate argument.
     */
    public static void startChat(Context act, int chatId, int chatType, String locateContent) {
        Intent inte =new Intent(act,ActivityChatNew.class);
        inte.putExtra("id",chatId);
        inte.putExtra("type",chatType);
        if (locateContent != null)
            inte.putExtra("locate_content",locateContent);
        act.startActivity(inte);
    }

    /**
     * Opens a chat with no locate text.
     */
    public static void startChat(Context act,int chatId,int chatType){
        startChat(act,chatId,chatType,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeleteUser(EventRemoveUserFromGroup event) {
        // Rebuilds the title through initTitle when a member is removed, which also reissues the
        // friend or group query.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initTitle();
            }
        });
    }

    /**
     * Shows the text from getStringDelete; runOnUiThread lets callers on any thread use it.
     */
    public void showIsGroupDel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getStringDelete());
            }
        });
    }

    /**
     * 显示更多处理，首先判断自己在不在群，或者群是不是已经被删除了
     */
    public void showSelectMore(EventShareEdt event) {
        // Multi-select is refused for a dissolved group, a group the user has left, or any state
        // where isInTeam is still 0.
        if (isDeleteGroupOrFriend()) {
            showIsGroupDel();
            return;
        }
        if (event.isShowLayout) {
            // The cancel button posts EventShareEdt(false) on the EventBus rather than hiding the
            // bar itself.
            showCancelTopLayout(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventShareEdt(false));
                }
            });
        } else {
            hitCancel();
        }
    }

    @Override
    protected void topBackClick() {
        // Top-bar back first leaves multi-select; while the share-to panel is open it is ignored;
        // only otherwise does the screen close.
        if (fragementEdit != null && fragementEdit.isVisiShareEdit())
            closeMoreSelectMsg();
        else if (fragementEdit != null && fragementEdit.isShowMoreShareTo()) {
            //do nothing，
        } else
            super.topBackClick();
    }

    public void closeMoreSelectMsg() {
        EventBus.getDefault().post(new EventShareEdt(false));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends any multi-select in progress.
        if (fragementEdit != null && fragementEdit.isVisiShareEdit())
            closeMoreSelectMsg();

        if (fragementEdit != null && fragementEdit.isShowMoreShareTo()) {
            //do nothing
        }

        //结束获取群信息
        if (getGroupInfoDisposable != null && !getGroupInfoDisposable.isDisposed())
            getGroupInfoDisposable.dispose();

        //推出聊天界面，刷新已读状态
        EventBus.getDefault().post(new EventReadState(chat_id, -1));
    }

    /**
     * Created in onCreate and released in onDestroy.
     */
    private AudioSensorBinder juli;//麦克风

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_new);
        EventBus.getDefault().register(this);
        // Extras are read here as well, so chat_id and chat_type hold values before onResume calls
        // initChatNewData.
        this.chat_id = getIntent().getIntExtra("id", 0);
        this.chat_type = getIntent().getIntExtra("type", 0);
        //距离感应
        juli = new AudioSensorBinder(this);

        setRightImage(R.mipmap.icon_to_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings button is blocked in the deleted state; otherwise chat_type picks
                // the group or friend settings screen and logs a usage event first.
                if (isDeleteGroupOrFriend()) {
                    showIsGroupDel();
                } else {
                    if (chat_type == 2) {
                        UseDataHelper.getInstance().onEvent("usedFunc", "chat", "聊天-群聊设置", "chat_group_setting", null);
                        ActivityAttributeCardGroup.toGroupSet(ActivityChatNew.this, chat_id);
                    } else if (chat_type == 1) {
                        UseDataHelper.getInstance().onEvent("usedFunc", "chat", "聊天-私聊设置", "chat_contact_setting", null);
                        ActivityFriendSet.toFriendCard(ActivityChatNew.this, chat_id);
                    }
                }
            }
        }).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press sends test link messages only in debug builds; returning false leaves
                // the long click unconsumed.
                if (YsyApplicationLike.isDebug) {
                    sendLinkTo();
                }
                return false;
            }
        });
        // The watermark is shown only when orgInfo exists and its groupWaterMark is "1".
        if (ConfigAppInfo.getInstance().orgInfo != null && ConfigAppInfo.getInstance().orgInfo.groupWaterMark.equals("1")) {
            showWatermark();
        }
        // The router is applied both on creation and on each new intent.
        OfflineMsgRouterUtils.applyRouter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads the whole chat from that intent's extras.
        initChatNewData(intent);
        OfflineMsgRouterUtils.applyRouter(this);
    }

    /**
     * Static count of chat loads shared by all instances; finish and onDestroy set it back to 0.
     */
    private static int recResultCount = 0; //加载聊天数据的次数，退出聊天界面时清零

    @Override
    protected void onResume() {
        super.onResume();
        //权限全部通过，或者第一次进入的时候，加载聊天数据
        if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != -1
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != -1
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != -1
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION) != -1
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != -1
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission_group.LOCATION) != -1
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission_group.MICROPHONE) != -1
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission_group.STORAGE) != -1)
                || recResultCount <= 0) {
            // Counted before loading, so only the first resume bypasses the permission check.
            recResultCount++;
            initChatNewData(getIntent());
        }
    }

    private void initChatNewData(Intent intent) {
        // Extras must be read before initView, which passes chat_locate_content to the history
        // fragment, and the ids must reach ToolChatListener before initTitle and initData run.
        this.chat_id = intent.getIntExtra("id", 0);
        this.chat_type = intent.getIntExtra("type", 0);
        this.chat_locate_content = intent.getStringExtra("locate_content");
        LogUtil.i("znh_chat", chat_id + "  @  " + chat_type);
        // Each call replaces the previous fragments; commit is asynchronous, so they attach after
        // this method returns.
        initView();//加载了新的 fragment
        ToolChatListener.getInstance().setChatIdType(chat_id, chat_type);
        //更新标题
        initTitle();
        //聊天界面的数据模块传递
        ToolChatListener.getInstance().setActChatNew(this);
        //数据加载
        initData();
        //清除角标数据
        PIMManager.getInstance().getSessionService().ClearBadge(chat_id, chat_type);
    }


    /**
     * Debug dialog with an editable URL: the "link消息" button sends a link message built from the
     * text, the "网页" button sends a fixed web message, and any other button only dismisses.
     */
    public void sendLinkTo() {
        editInput = new EditText(this);
        editInput.setText("https://www.baidu.com");
        myLinkTo = new DialogStyleMy(ActivityChatNew.this,
                editInput, "link消息", "网页", "取消", new DialogListener() {
            @Override
            public void click(String rtnValue) {
                myLinkTo.dismiss();
                if (rtnValue.equals("link消息")) {
                    String linkUrl = editInput.getText().toString().trim();
                    // Link payload is a JSON object with title, img and url keys, sent as a
                    // string.
                    JSONObject linkJson = new JSONObject();
                    try {
                        linkJson.put("title", "链接类消息");
                        linkJson.put("img", "");
                        linkJson.put("url", linkUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToolSendChat.getInstance().sendLinkText(linkJson.toString());
                } else if (rtnValue.equals("网页")) {
                    ToolSendChat.getInstance().sendMsgWeb("网页消息", "简略消息", "", "http://www.baidu.com");
                }
            }
        });
        myLinkTo.show();
    }

    @Subscribe
    public void outGroup(TribeDissmisEvent event) {
        // Closes only for a group chat whose id matches the dissolved group.
        if (chat_type == 2 && event.id == chat_id) {
            finish();
        }
    }

    //删除
    @Subscribe
    public void deleteGroup(EventUserDelete event) {
        // Closes on a matching id whatever the chat type.
        if (event.id == chat_id)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset so the next chat screen loads on its first resume.
        recResultCount = 0;//聊天界面退出的时候，重新初始化
        if (juli != null)
            juli.onDestroy();
        // Uses the ids held by ToolChatListener, which initChatNewData last set.
        PIMManager.getInstance().getSessionService().ClearBadge(ToolChatListener.getInstance().getChatId(), ToolChatListener.getInstance().getChatType());
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void showToast(EventToast event) {
        showToast(event.toast);
    }

    @Subscribe
    public void takeVoice(EventTakeVoice event) {
        // Levels 0 to 6 map to increasing microphone images; any other level leaves the current
        // image unchanged.
        switch (event.size) {
            case 0://各个等级的图片
                imageViewVoiceInfo.setImageResource(R.mipmap.icon_get_voice_0);
                break;
            case 1://各个等级的图片
                imageViewVoiceInfo.setImageResource(R.mipmap.icon_get_voice_1);
                break;
            case 2:
                imageViewVoiceInfo.setImageResource(R.mipmap.icon_get_voice_3);
                break;
            case 3:
                imageViewVoiceInfo.setImageResource(R.mipmap.icon_get_voice_5);
                break;
            case 4:
                imageViewVoiceInfo.setImageResource(R.mipmap.icon_get_voice_7);
                break;
            case 5:
                imageViewVoiceInfo.setImageResource(R.mipmap.icon_get_voice_9);
                break;
            case 6:
                imageViewVoiceInfo.setImageResource(R.mipmap.icon_get_voice_10);
                break;
        }
    }

    /**
     * 实时处理好友信息以及群组信息的修改提供标题
     */
    private void initTitle() {
        // Private chat: counts as in team, starts a friend query that may retry once, and shows
        // the cached name right away; the network result later replaces it.
        if (chat_type == 1) {
            isInTeam = 1;//是好友既是在群中
            requestFriendInfo(1, true);
            ItemDbUserInfo userInfo = ToolGetUserInfo.getInfo().getUserInfo(String.valueOf(chat_id));
            if (userInfo != null)
                setTitleText(userInfo.user_name);
        } else {
            // Group chat: isInTeam drops to 0 so actions stay blocked until the query returns; the
            // empty isJoinGroup lets that result update isDel and isInTeam.
            isInTeam = 0;//不在群中
            //chat_id赋予群id 刷新房间信息
            ToolChatGroup.getInstance().getGroupUser(chat_id);//立即取群用户列表
            getGroupInfo("");
            ItemDbUserInfo groupInfo = ToolGetUserInfo.getInfo().getGroupInfo(String.valueOf(chat_id));
            if (groupInfo != null)
                setTitleText(groupInfo.user_name);
        }
    }

    @Override
    public void finish() {
        // Reset here too, so a chat opened before this instance is destroyed still loads on its
        // first resume.
        super.finish();
        recResultCount = 0;
    }

    /**
     * On code 0 it builds an ItemDbUserInfo, stores it and posts EventGetInfo with type 0;
     * otherwise it marks the friend deleted. Example: initTitle calls (1, true); a failure sets
     * isDelFriend to "1" and calls (1, false); a second failure stops there.
     */
    private void requestFriendInfo(int searchType, boolean isRetry) {
        cutUserType = searchType;
        PackSearchFriendUp up = new PackSearchFriendUp();
        up.frientUserId = chat_id;
        up.searchType = cutUserType;
        up.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                PackSearchFriendDown rec = (PackSearchFriendDown) down;
                if (rec.code == 0) {
                    if (cutUserType == 2) {
                        isDelFriend = "0";
                    }
                    try {
                        ItemDbUserInfo info = new ItemDbUserInfo();
                        info.user_id = rec.userInfo.userId;
                        info.user_icon = rec.userInfo.userPhoto;
                        // The friend's own name for the contact wins over the user's name; if both
                        // are empty the title falls back to chat_id.
                        if (!TextUtils.isEmpty(rec.userInfo.frientUserName)) {
                            info.user_name = rec.userInfo.frientUserName;
                        } else {
                            info.user_name = rec.userInfo.userName;
                        }
                        if (TextUtils.isEmpty(info.user_name)) {
                            setTitleText("" + chat_id);
                        } else {
                            setTitleText("" + info.user_name);
                        }
                        //更换标题头那边的信息，防止被修改，影响显示
                        ToolChatListener.getInstance().setChatTitleDetail(info.user_name);
                        ToolChatListener.getInstance().setChatTitle(info.user_name);
                        ToolGetUserInfo.getInfo().setUserInfo(info.user_id, info);
                        EventBus.getDefault().post(new EventGetInfo(info, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {//好友不存在，则说明删除
                    isDelFriend = "1";
                    if (isRetry) {//第一次失败的时候进行再次获取
                        requestFriendInfo(1, false);
                    }
                }
            }
        });
    }

    /**
     * Wraps the callback-style HTTP call in a Single: an io thread waits up to 6 seconds on a
     * latch, and timeout, no response or a non-zero code become errors. retry(6) resubscribes up
     * to six more times, so up to 7 attempts of 6 seconds each, about 42 seconds, pass before the
     * error handler closes the screen.
     */
    public void getGroupInfo(String isJoinGroup) { //群就取群信息。返回后在做处理。【更新成员信息，更新房间信息】
        if (getGroupInfoDisposable != null && !getGroupInfoDisposable.isDisposed())
            getGroupInfoDisposable.dispose();

        // Tags every log line of this call so attempts of one request can be matched.
        final long time = System.currentTimeMillis();

        isGetGroupInfo = true;
        getGroupInfoDisposable = Single.<PackQueryTeamInfoDown>create(e -> {
            //获取群信息
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // A one-element array lets the HTTP callback hand its result out to the waiting
            // lambda.
            final PackQueryTeamInfoDown[] msgList = new PackQueryTeamInfoDown[1];
            PackQueryTeamInfoUp up = new PackQueryTeamInfoUp();
            up.groupId = chat_id;
            up.isInGroup = isJoinGroup;
            // Written on the io thread on every attempt, before the response arrives.
            cutType = isJoinGroup;
            up.start(new PackQueryTeamInfoDown(), new HttpRunable.HttpListener() {

                @Override
                public void result(PackHttpDown down) {
                    PackQueryTeamInfoDown rec = (PackQueryTeamInfoDown) down;
                    msgList[0] = rec;
                    countDownLatch.countDown();
                }
            });
            // await returns false when the 6 seconds pass without countDown.
            if (!countDownLatch.await(6, TimeUnit.SECONDS)) {
                Logger.i("ActivityNewChat", "OnGetGroupInfoFailTimeOut:" + time);
                e.onError(new BaseException("获取数据超时！"));
            } else {
                if (msgList[0] == null) {
                    //没有数据就是没有返回
                    Logger.i("ActivityNewChat", "OnGetGroupInfoFailNoData:" + time);
                    e.onError(new BaseException("获取数据失败！"));
                } else {
                    if (msgList[0].code == 0) {
                        Logger.i("ActivityNewChat", "OnGetGroupInfoReturn:" + time);
                        e.onSuccess(msgList[0]);
                    } else {
                        Logger.i("ActivityNewChat", "OnGetGroupInfoFailReturn:" + time + msgList[0].errStr + msgList[0].code);
                        e.onError(new BaseException(msgList[0].errStr));
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(6)
                .doFinally(() -> {
                    Logger.i("ActivityNewChat", "OnGetGroupInfoFinish:" + time);
                    isGetGroupInfo = false;
                })
                .subscribe(packQueryTeamInfoDown -> {
                    // Membership and delete state come only from queries made with an empty
                    // isJoinGroup.
                    if (TextUtils.isEmpty(cutType)) {
                        isDel = packQueryTeamInfoDown.userInfo.isDel;
                        isInTeam = packQueryTeamInfoDown.userInfo.isInTeam;
                    }
                    setGroupInfo(packQueryTeamInfoDown);
                    isGetGroupInfo = false;
                }, ex -> {
                    // After the last retry fails, the user counts as out of the group, sees the
                    // error text, and the chat closes.
                    isInTeam = 0;
                    Logger.e("ActivityNewChat", "OnGetGroupInfoError", ex);
                    Toast.makeText(ActivityChatNew.this, "数据加载错误：" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                });
    }

    private void setGroupInfo(PackQueryTeamInfoDown rec) {
        try {
            // A non-numeric member count is printed and skipped; the title still uses the raw
            // string.
            int memberCnt = Integer.parseInt(rec.userInfo.memberCnt);
            ToolChatListener.getInstance().setTeamUserNum(memberCnt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String groupName = rec.userInfo.groupName;
        // Names over 10 characters keep the first 5 and last 5 around an ellipsis: a 14-character
        // name shows as 11 characters.
        if (groupName.length() > 10) {
            groupName = groupName.substring(0, 5) + "…" + groupName.substring(groupName.length() - 5, groupName.length());
        }
        String title = getString(R.string.chatTitle2, groupName, getTitleStr(rec.userInfo.memberCnt));
        setTitleText(title);
        ToolChatListener.getInstance().setChatTitle(title);
        // The detail title keeps the full group name while the bar shows the shortened one.
        ToolChatListener.getInstance().setChatTitleDetail(rec.userInfo.groupName);
        ItemDbUserInfo groupUserInfo = new ItemDbUserInfo();
        groupUserInfo.user_id = rec.userInfo.groupId;
        groupUserInfo.user_icon = rec.userInfo.groupPhoto;
        groupUserInfo.user_name = rec.userInfo.groupName;
        ToolGetUserInfo.getInfo().setGroupInfo("" + groupUserInfo.user_id, groupUserInfo);
        //推送相应数据库已经变化的信息
        EventBus.getDefault().post(new EventGetInfo(groupUserInfo, 1));
    }

    /**
     * Returns the member count as given; string concatenation turns a null count into "null".
     */
    public String getTitleStr(String mSum) {
        String nowSum = "";
        if (isInTeam == 1) {
            nowSum = "" + mSum;
        } else {
            nowSum = "" + mSum;
        }
        return nowSum;
    }

    /**
     * Default text is the dissolved message; a group with isInTeam 0 gets the not-in-group text
     * and any private chat the friend-deleted text.
     */
    public String getStringDelete() {
        String rtnStr = "群已解散";
        if (chat_type == 2) {//群聊
            if (isInTeam == 0) {
                rtnStr = "你已不在此群";
            }
        } else if (chat_type == 1) {//私聊
            rtnStr = "该好友已删除";
        }
        return rtnStr;
    }

    //是否删除或者不在房间里面
    public boolean isDeleteGroupOrFriend() {
        // isDel "1" wins; otherwise the answer is isInTeam == 0, so a private chat reports false
        // once initTitle has set isInTeam to 1.
        if (isDel.equals("1"))
            return true;
        return isInTeam == 0;
    }

    public void initData() {
        // Runs on every load, so the keyboard listener is set again each time.
        ToolMyEmoji.with().getServiceData();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        SoftKeyBoardListener.setListener(ActivityChatNew.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Showing the keyboard hides the bottom panel, asks the history to scroll to the
                // last message, and pads the content view by the keyboard height so the input
                // stays visible.
                hitPlus();
                EventBus.getDefault().post(new EventMoveLast());
                final View decorView = findViewById(android.R.id.content);
                if (decorView.getPaddingBottom() != height){
                    decorView.setPadding(0, 0, 0, height);
                }

            }

            @Override
            public void keyBoardHide(int height) {
                final View decorView = findViewById(android.R.id.content);
                // Padding is reset only when it differs, which avoids a relayout on repeated
                // callbacks.
                if (decorView.getPaddingBottom() != 0){
                    decorView.setPadding(0, 0, 0, 0);
                }

            }
        });
    }

    /**
     * 执行添加语音 和其他区域的fragment
     */

    public void initView() {
        // Views are looked up again on each load; the fragment replace calls swap out any earlier
        // edit and history fragments.
        recVoice = (RelativeLayout) findViewById(R.id.recVoice);
        textVoiceInfo = (TextView) findViewById(R.id.textVoiceInfo);
        imageViewVoiceInfo = (ImageView) findViewById(R.id.imageViewVoiceInfo);
        editPlues = (LinearLayout) findViewById(R.id.editPlues);

        fragementEdit = new FragmentChatEdt();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.buttonEditLayout, fragementEdit);
        FragmentChatHistory fragmentChatHistory = new FragmentChatHistory();
        Bundle boundle = new Bundle();
        boundle.putString("locate_content", chat_locate_content);
        fragmentChatHistory.setArguments(boundle);
        fragmentTransaction.replace(R.id.chatHistory, fragmentChatHistory);
        fragmentTransaction.commit();


        // The bottom panel starts hidden after every load.
        editPlues.setVisibility(View.GONE);
        fontScale = FontSizeActivity.getFontScale();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open bottom panel.
        if (editPlues != null && editPlues.getVisibility() == View.VISIBLE)
            hitPlus();
        else
            super.onBackPressed();
    }

    public void addOrEmo() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // bottomClickType 1 loads the reused plus fragment and 2 an emoji fragment; any other
        // value commits nothing but is still recorded.
        proMoreViewType = ToolChatListener.getInstance().bottomClickType();
        if (ToolChatListener.getInstance().bottomClickType() == 1) {
            if (fraPlus == null)
                fraPlus = new FragmentPlus();
            fragmentTransaction.replace(R.id.editPlues, fraPlus);
            fragmentTransaction.commit();
        } else if (ToolChatListener.getInstance().bottomClickType() == 2) {
            if (fraEmoj == null)
                fraEmoj = new FragmentEmojRoot();
            fragmentTransaction.replace(R.id.editPlues, new FragmentEmojRoot());
            fragmentTransaction.commit();
        }
    }

    // show hit底部。show hit软键盘。
    public void showPlus() {
        // The keyboard is hidden so it and the panel never show together.
        editPlues.setVisibility(View.VISIBLE);
        hitSoftWindow();
    }

    public void hitPlus() {
        editPlues.setVisibility(View.GONE);
    }

    @Override
    public void hitSoftBoxMore(){
        // Without microphone permission this only starts the request and leaves both panel and
        // keyboard as they are.
        if(checkRecordAudioPermission()){
            hitPlus();
            hitSoftWindow();
        }
    }

    private boolean checkRecordAudioPermission(){
        // Returns false at once while the asynchronous permission dialog (request code 1000) is
        // shown.
        if(ContextCompat.checkSelfPermission(ActivityChatNew.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(ActivityChatNew.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1000);
            return false;
        }
        return true;
    }

    @Override
    public void closeAllBox() {
        // Hides both the bottom panel and the soft keyboard.
        hitPlus();
        hitSoftWindow();
    }

    @Override
    public void edtMoreViewClick() {
        if (isDeleteGroupOrFriend()) {
            showIsGroupDel();
            return;
        }
        // Example: panel hidden and plus tapped, so it loads and shows; plus tapped again, the
        // type matches and the panel hides; emoji tapped while plus is open, the type differs and
        // the content swaps without hiding.
        if (editPlues.getVisibility() == View.VISIBLE) {
            if (proMoreViewType == ToolChatListener.getInstance().bottomClickType()) {//只有更多按钮，表情按钮发生变化的时候才刷新页面
                hitPlus();
            } else {
                addOrEmo();
            }
        } else {
            addOrEmo();
            showPlus();
        }
    }

    //对于传入信息的状态提示，取消提示，滑动提示。
    @Override
    public void revVoiceState(int stateType, int offset) {
        // State 1 shows the overlay with the slide-up hint, 0 hides it, 2 restores the slide-up
        // hint and 3 shows the release-to-cancel hint; other states change nothing.
        if (stateType == 1) {
            recVoice.setVisibility(View.VISIBLE);
            textVoiceInfo.setText(ActivityChatNew.this.getString(R.string.fingersslideup));
        } else if (stateType == 0) {
            recVoice.setVisibility(View.GONE);
        } else if (stateType == 2) {
            textVoiceInfo.setText(ActivityChatNew.this.getString(R.string.fingersslideup));
        } else if (stateType == 3) {
            textVoiceInfo.setText(ActivityChatNew.this.getString(R.string.fingersslideupcancel));
        }
    }
}
