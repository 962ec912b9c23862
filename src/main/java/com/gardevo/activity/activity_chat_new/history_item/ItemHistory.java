/*
 * Binds the parts every chat-history message row shares: avatars, sender name, time header, send
 * progress or failure icon, read-receipt text and the multi-select checkbox. The message body
 * itself comes from the contentView, initView and two-argument setData hooks, which return or do
 * nothing here. The six-argument setData resets and fills the shared views, attaches the click
 * handlers, and ends by calling the two-argument hook. A long press opens an action popup that
 * routes to the clipboard, the SDK's recall or delete, a collect request, the share screen or
 * EventBus events. Tapping the failure icon opens a resend popup that resends through ToolSendChat
 * according to itemType.
 */
package com.gardevo.activity.activity_chat_new.history_item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ToolImMsg;
import com.gardevo.activity.activity_chat_new.adapter.AdapterPopMsg;
import com.gardevo.activity.activity_chat_new.adapter.ItemMsgPop;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolMyEmoji;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolSendChat;
import com.gardevo.activity.activity_msg_read_list.ActivityMsgReadList;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.activity_user_detail.AttributeCardFriendActivity;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.ToolDate;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.config.MyLocationInfo;
import com.gardevo.util_ysy.eventbus.EventQuote;
import com.gardevo.util_ysy.eventbus.EventRemoveMsg;
import com.gardevo.util_ysy.eventbus.EventShareEdt;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.collect.PackCollectDown;
import com.gardevo.util_ysy.http.collect.PackCollectUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.PopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each holder creates its own two popups the first time they are needed and reuses them on later
 * binds, so their click handlers read holder fields rather than values captured at creation.
 */
public class ItemHistory extends RecyclerView.ViewHolder {
    /**
     * Set through setViewType; picks the resend call in showReSendWindow, and a value of 5 turns
     * on the local voice-file check in setData.
     */
    private int itemType = 0;
    protected RecyclerView.Adapter adapter;
    /**
     * pos, info, messageList and adapter are overwritten on every setData call and are protected
     * so subclasses can reach the current binding.
     */
    protected int pos;
    protected PIMMsgInfo info;
    protected boolean showSelectMore;
    protected List<PIMMsgInfo> messageList;
    public CheckBox checkBox;
    public TextView unReadTxt;
    public ImageView userIconLeft;
    public ImageView userIconRight;
    public ImageView sendMsgErr;
    public ImageView msgStateOther;
    public ProgressBar sendMsgProgress;
    public TextView useNameLeft;
    public TextView messageTime;
    public LinearLayout centerLayout;
    //holds the content view supplied by subclasses
    protected LinearLayout subLayout;
    /**
     * Set on each bind; decides whether the time header uses text_time or text_time_nor.
     */
    protected boolean hasBg = false;

    /**
     * contentView() runs here inside the superclass constructor, so a subclass override runs
     * before that subclass's own field initializers. It is also called twice, once for the null
     * check and once for addView, so an override should return the same view both times. initView
     * runs only when a content view was added.
     */
    public ItemHistory(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        unReadTxt = (TextView) itemView.findViewById(R.id.unReadTxt);
        userIconLeft = (ImageView) itemView.findViewById(R.id.userIconLeft);
        userIconRight = (ImageView) itemView.findViewById(R.id.userIconRight);
        useNameLeft = (TextView) itemView.findViewById(R.id.useNameLeft);
        messageTime = (TextView) itemView.findViewById(R.id.messageTime);
        centerLayout = (LinearLayout) itemView.findViewById(R.id.centerLayout);
        subLayout = (LinearLayout) itemView.findViewById(R.id.subLayout);
        sendMsgErr = (ImageView) itemView.findViewById(R.id.sendMsgErr);
        msgStateOther = (ImageView) itemView.findViewById(R.id.msgStateOther);
        sendMsgProgress = (ProgressBar) itemView.findViewById(R.id.sendMsgProgress);
        if(contentView()!=null){
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            subLayout.addView(contentView(), layoutParams);
            initView();
        }
    }

    public void setViewType(int type) {
        itemType = type;
    }

    /**
     * Sending and LoadingFail are matched as suffixes of msgId to choose the progress or error
     * icon; flagLocation is stripped as a leading prefix from stored paths before a resend.
     */
    public static final String Loading = "loading";
    public static final String Sending = "sending";
    public static final String LoadingFail = "send_err";
    public static final String flagLocation = "location";

    /**
     * Holders are recycled, so every optional view is first hidden or cleared and then shown again
     * only for this message. showSelectMore and itemType are read during this call, so
     * setShowMoreSelect and setViewType must be called before it to take effect. lastTimesmp of
     * zero or less hides the time header.
     */
    public void setData(int pos, final PIMMsgInfo info, long lastTimesmp, List<PIMMsgInfo> messageList, RecyclerView.Adapter adapter,boolean hasBg) {
        this.hasBg  = hasBg;
        this.pos = pos;
        this.info = info;
        this.messageList = messageList;
        this.adapter = adapter;
        userIconLeft.setVisibility(View.INVISIBLE);
        userIconRight.setVisibility(View.INVISIBLE);

        msgStateOther.setVisibility(View.GONE);
        sendMsgProgress.setVisibility(View.GONE);
        sendMsgErr.setVisibility(View.GONE);
        unReadTxt.setVisibility(View.GONE);//右侧的消息状态
        unReadTxt.setText("");


        int msgType = ToolImMsg.getMsgType(info.msg);
        // The checkbox appears only in multi-select mode, and never for the message type ToolImMsg
        // reports as 234. Its checked state is taken from the share selection, so a recycled row
        // does not keep the previous message's tick.
        if (showSelectMore && msgType != 234) {
            checkBox.setVisibility(View.VISIBLE);
            if (ToolShareIntent.getInstance().isSelectHistory(info)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // A CheckBox toggles before its click listener runs, so isChecked() already holds the new
        // state that is written to the share selection.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolShareIntent.getInstance().setShareClickItem(info, checkBox.isChecked());
            }
        });

        if (lastTimesmp <= 0) {
            messageTime.setVisibility(View.GONE);
        } else {
            messageTime.setVisibility(View.VISIBLE);

            if(hasBg){
                messageTime.setTextColor(itemView.getContext().getResources().getColor(R.color.text_time));
            }else{
                messageTime.setTextColor(itemView.getContext().getResources().getColor(R.color.text_time_nor));
            }//效果，时间只有在有背景效果才改变颜色

            messageTime.setText(ToolDate.getTimeChat(lastTimesmp));
        }

        // senderId is turned into a string by concatenation with "" so it can be compared with the
        // logged-in user's string id; a match renders the row as the user's own message on the
        // right.
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + info.msg.senderId)) {
            useNameLeft.setVisibility(View.GONE);
            userIconRight.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(ConfigPath.getImgPathSimp(info.msg.senderPic))
                    .placeholder(R.mipmap.default_man)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.default_man).into(userIconRight);


            //err
            sendMsgErr.setVisibility(View.GONE);
            //progress
            sendMsgProgress.setVisibility(View.GONE);
            // For example a msgId ending in "sending" shows the spinner, and one ending in
            // "send_err" shows the error icon, whose tap opens the resend popup for this message
            // and position.
            if (info.msg.msgId.endsWith(Sending)) {
                sendMsgProgress.setVisibility(View.VISIBLE);
            } else if (info.msg.msgId.endsWith(LoadingFail)) {
                sendMsgErr.setVisibility(View.VISIBLE);
                sendMsgErr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showReSendWindow(sendMsgErr, info, pos);
                    }
                });
            }

            // Read-receipt text is shown only when action is non-null and msgType is not 14.
            if (info.msg.action != null && info.msg.msgType != 14) {
                //right tx
                unReadTxt.setVisibility(View.VISIBLE);
                // In chat type 2, unread_num of -1 is replaced by the team size minus one, so a
                // team of 8 shows "7人未读"; 0 shows "全部已读" in gray, and any other count is shown as
                // is in blue.
                if (ToolChatListener.getInstance().getChatType() == 2) {
                    if (info.msg.unread_num == -1) {
                        int numb = ToolChatListener.getInstance().getTeamNumb() - 1;
                        unReadTxt.setText(numb + "人未读");
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_blue));
                    } else if (info.msg.unread_num == 0) {
                        unReadTxt.setText("全部已读");
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.gray));
                    } else {
                        unReadTxt.setText(info.msg.unread_num + "人未读");
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_blue));
                    }
                } else {
                    // Outside chat type 2 only zero versus non-zero matters, choosing the readed
                    // or willread string.
                    if (info.msg.unread_num == 0) {
                        unReadTxt.setText(YsyApplication.getResString(R.string.readed));
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.gray));
                    } else {
                        unReadTxt.setText(YsyApplication.getResString(R.string.willread));
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_blue));
                    }
                }
            } else {
                //right tx
                unReadTxt.setVisibility(View.GONE);
            }

            unReadTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The read-list screen opens only in chat type 2; in other chat types the tap
                    // does nothing.
                    if (ToolChatListener.getInstance().getChatType() == 2) {//群聊
                        ActivityMsgReadList.toMsgReadList(itemView.getContext(), info.msg.msgId);
                    }
                }
            });

            centerLayout.setGravity(Gravity.RIGHT);
            subLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // In multi-select mode there is no menu.
                    if (showSelectMore) return false;
                    showPopWindow(subLayout, info, pos, true);
                    return true;
                }
            });
        } else {
            centerLayout.setGravity(Gravity.LEFT);

            // For a voice message (itemType 5), the last path segment of content is looked up
            // under the voice root. For example, content "a/b/c.amr" checks voiceRoot + "c.amr",
            // and msgStateOther is shown only when that file is missing.
            if (itemType == 5) {
                String[] loc = info.msg.content.split("/");
                String name = loc[loc.length - 1];
                String path = ToolFile.getVoiceRoot(itemView.getContext()) + name;
                if (new File(path).exists()) {
                    msgStateOther.setVisibility(View.GONE);
                } else {
                    msgStateOther.setVisibility(View.VISIBLE);
                }
            }

            Glide.with(itemView.getContext()).load(ConfigPath.getImgPathSimp(info.msg.senderPic))
                    .placeholder(R.mipmap.default_man)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.default_man).into(userIconLeft);
            useNameLeft.setText("" + info.msg.senderName);

            // The sender name is hidden when the chat type is 1 and shown for every other chat
            // type.
            if(ToolChatListener.getInstance().getChatType()==1){
                useNameLeft.setVisibility(View.GONE);
            }else{
                useNameLeft.setVisibility(View.VISIBLE);
            }

            userIconLeft.setVisibility(View.VISIBLE);
            userIconLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Avatar taps are ignored in multi-select mode so a tap there does not leave
                    // the selection screen.
                    if (showSelectMore) return;
                    AttributeCardFriendActivity.toUserCardFriend(itemView.getContext(), info.msg.senderId, true);
                }
            });
            subLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (showSelectMore) return false;
                    // Messages from others pass canBack false, so their popup never offers recall.
                    showPopWindow(subLayout, info, pos, false);
                    return true;
                }
            });
        }
        // Runs after all shared views are set, so a subclass hook can override any of them.
        setData(pos, info);
    }

    public void setShowMoreSelect(boolean showMoreSelect) {
        showSelectMore = showMoreSelect;
    }

    private PopWindow popReSendPop;
    /**
     * The resend handler is attached once, when the popup is built, so it reads this field instead
     * of its captured info; otherwise every later resend from this holder would send the first
     * message again.
     */
    private PIMMsgInfo reSendInfo;

    //重发消息
    protected void showReSendWindow(View view, final PIMMsgInfo info, final int pos) {
        reSendInfo = info;
        if (popReSendPop == null) {
            popReSendPop = new PopWindow(itemView.getContext(), R.layout.pop_msg_re_send);
            TextView textView = (TextView) popReSendPop.getView().findViewById(R.id.textView);
            popReSendPop.setBackgroundDrawable(new BitmapDrawable());
            popReSendPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popReSendPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popReSendPop.setOutsideTouchable(true);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popReSendPop.dismiss();
                    PIMMsgInfo info = reSendInfo;
                    // The removal event for the failed msgId is posted before any send attempt. A
                    // JSON parse failure below therefore still removes the old entry, only
                    // printing a stack trace.
                    EventBus.getDefault().post(new EventRemoveMsg(info.msg.msgId));
                    if (itemType == 1) {
                        // Text is resent as is; image (2) and voice (5) paths have a leading
                        // "location" prefix removed first, and voice keeps its stored duration.
                        ToolSendChat.getInstance().sendText(info.msg.content);
                    } else if (itemType == 2) {
                        String path = info.msg.content.replaceFirst("^" + flagLocation, "");
                        ToolSendChat.getInstance().sendImage(path);
                    } else if (itemType == 5) {
                        ToolSendChat.getInstance().sendVoice(info.msg.content.replaceFirst("^" + flagLocation, ""), info.msg.duration);
                    } else if (itemType == 6) {
                        // Video content is a JSON object whose "video" and "snapshoot" values,
                        // each stripped of the "location" prefix, become the path and thumbnail of
                        // a new ImageBean sent with the stored duration.
                        try {
                            ImageBean imageBean = new ImageBean();
                            JSONObject jsonObject = new JSONObject(info.msg.content);
                            imageBean.setPath(jsonObject.optString("video").replaceFirst("^" + flagLocation, ""));
                            imageBean.setVideoThumbnail(jsonObject.optString("snapshoot").replaceFirst("^" + flagLocation, ""));
                            imageBean.setDuration(info.msg.duration);
                            ToolSendChat.getInstance().sendVideo(imageBean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (itemType == 10) {
                        try {
                            JSONObject jsonObject = new JSONObject(info.msg.content);
                            ToolSendChat.getInstance().sendFile(jsonObject.optString("remote_path"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (itemType == 100) {

                    } else if (itemType == 11) {

                    } else if (itemType == 14) {

                    } else if (itemType == 88) {//重发地图
                        // A location resend reads name, address, longitude and latitude from the
                        // nested "content" object of the message JSON.
                        MyLocationInfo myLocationInfo = new MyLocationInfo();
                        try {
                            JSONObject jsonObject = new JSONObject(info.msg.content);
                            JSONObject mapInfo = jsonObject.optJSONObject("content");
                            myLocationInfo.name=mapInfo.optString("name");
                            myLocationInfo.description=mapInfo.optString("address");
                            myLocationInfo.longitude=mapInfo.optDouble("longitude");
                            myLocationInfo.latitude = mapInfo.optDouble("latitude");
                            ToolSendChat.getInstance().sendMap(myLocationInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (itemType == 22) {//身份卡
                        // An ID card resend rebuilds a Contacts entry from the nested "content"
                        // object's name, org name, user id and photo fields.
                        try {
                            JSONObject jsonObject = new JSONObject(info.msg.content);
                            JSONObject userInfo = jsonObject.optJSONObject("content");
                            Contacts contacts = new Contacts(userInfo.optString("frientUserName"));
                            contacts.orgName = userInfo.optString("rootOrgName");
                            contacts.setId(userInfo.optInt("frientUserId"));
                            contacts.picJsonArrStr = userInfo.optString("userPhoto");
                            ToolSendChat.getInstance().sendIdCard(contacts);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // The popup is shifted 37dp left and 55dp up from the default position below the error
        // icon.
        popReSendPop.showAsDropDown(view, -ToolScreenDensity.dp2px(itemView.getContext(), 37), -ToolScreenDensity.dp2px(itemView.getContext(), 55));
    }



    private PopWindow popWindow;
    private AdapterPopMsg adapterPopMsg;
    private RecyclerView recycler_pop_view;

    /**
     * The action adapter keeps this same list; it is cleared and refilled on every show, so the
     * list object must never be replaced.
     */
    private List<ItemMsgPop> dataListPop = new ArrayList<>();

    protected void showPopWindow(View view, final PIMMsgInfo info, final int pos, boolean canBack) {
        LogUtil.i("znh_chat_video_pop", info.msg.content);

        // Messages that ToolImMsg.isNotPopMsg rejects get no popup at all, and the share selection
        // is cleared only after this check.
        if (ToolImMsg.isNotPopMsg(info.msg)) return;

        ToolShareIntent.getInstance().cleanSelectItem();
        if (popWindow == null) {
            popWindow = new PopWindow(itemView.getContext(), R.layout.pop_msg_long_click);
            recycler_pop_view = (RecyclerView) popWindow.getView().findViewById(R.id.recycler_pop_view);
            recycler_pop_view.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            adapterPopMsg = new AdapterPopMsg(dataListPop, new InterItemClick() {
                @Override
                public void clickPos(int posPop, int backPos) {
                    // Each branch acts on itemPop.info from the refilled list, not on the info
                    // captured when the adapter was first created, so later binds act on the right
                    // message. setCallBack receives the row position stored on the entry.
                    popWindow.dismiss();
                    ItemMsgPop itemPop = dataListPop.get(posPop);
                    ToolChatListener.getInstance().setCallBack(itemPop.pos);
                    if (itemPop.type == 2) {
                        ClipboardManager myClipboard = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("Label", itemPop.info.msg.content);
                        myClipboard.setPrimaryClip(myClip);
                    } else if (itemPop.type == 1) {
                        // The msgId is recorded with ToolYsyCom before the SDK recall request is
                        // made.
                        ToolYsyCom.getInstance().setRecallMsgId(itemPop.info.msg.msgId);
                        PIMManager.getInstance().getMessageService().RecallMsg(itemPop.info.msg.msgId);
                    } else if (itemPop.type == 6) {//收藏详情
                        collectionSingleMsg(itemPop);
                    } else if (itemPop.type == 4) {//转发
                        Intent intent = new Intent(itemView.getContext(), ActivityShare.class);
                        intent.setAction("app_share");
                        // Forward, multi-select and delete all first mark the message as selected
                        // in ToolShareIntent; forward then opens ActivityShare with action
                        // "app_share", and multi-select posts EventShareEdt(true).
                        ToolShareIntent.getInstance().setShareClickItem(itemPop.info, true);
                        itemView.getContext().startActivity(intent);
                    } else if (itemPop.type == 7) {
                        String path = itemPop.info.msg.content;
                        ToolMyEmoji.with().setEmoji(path, itemPop.info.msg.width, itemPop.info.msg.height);
                    } else if (itemPop.type == 5) {//多选
                        ToolShareIntent.getInstance().setShareClickItem(itemPop.info, true);
                        EventBus.getDefault().post(new EventShareEdt(true));
                    } else if (itemPop.type == 8) {//引用
                        EventQuote eventQuote = new EventQuote();
                        eventQuote.content = itemPop.info.msg.content;
                        eventQuote.userid = itemPop.info.msg.senderId;
                        eventQuote.sendName = itemPop.info.msg.senderName;
                        EventBus.getDefault().post(eventQuote);
                    } else if (itemPop.type == 3) {//删除
                        ToolShareIntent.getInstance().setShareClickItem(itemPop.info, true);
                        PIMManager.getInstance().getMessageService().DeleteLocalMessage(itemPop.info.msg.senderId, itemPop.info.msg.senderRole, itemPop.info.msg.msgId);
                    }
                }
            });
            recycler_pop_view.setAdapter(adapterPopMsg);
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setOutsideTouchable(true);
        }
        dataListPop.clear();
        // The first entry is recall (type 1) when canBack is true and the current millisecond
        // clock minus timestamp/1000 is under 180000; otherwise it is delete (type 3).
        long msgTime = info.msg.timestamp / 1000;
        long timeNow = System.currentTimeMillis();

        if (timeNow - msgTime < 60 * 3 * 1000 && canBack) {
            ItemMsgPop itemMsgPop = new ItemMsgPop();
            itemMsgPop.msgTxt = YsyApplication.getResString(R.string.rebackMsg);
            itemMsgPop.info = info;
            itemMsgPop.pos = pos;
            itemMsgPop.type = 1;
            dataListPop.add(itemMsgPop);
        } else {
            ItemMsgPop itemMsgPop = new ItemMsgPop();
            itemMsgPop.msgTxt = YsyApplication.getResString(R.string.delete);
            itemMsgPop.info = info;
            itemMsgPop.pos = pos;
            itemMsgPop.type = 3;
            dataListPop.add(itemMsgPop);
        }

        // Copy is added only for msgType 1 and the emoji entry only for msgType 2, so at most one
        // of them appears. With collect skipped for msgType 23, the list always holds 3 to 5
        // entries.
        if (info.msg.msgType == 1) {
            ItemMsgPop itemMsgPopCopy = new ItemMsgPop();
            itemMsgPopCopy.msgTxt = YsyApplication.getResString(R.string.copy);
            itemMsgPopCopy.info = info;
            itemMsgPopCopy.pos = pos;
            itemMsgPopCopy.type = 2;
            dataListPop.add(itemMsgPopCopy);//复制
        }

        if (info.msg.msgType != 23) {
            ItemMsgPop itemMsgPopCollect = new ItemMsgPop();
            itemMsgPopCollect.msgTxt = YsyApplication.getResString(R.string.msgCollect);//收藏
            itemMsgPopCollect.info = info;
            itemMsgPopCollect.pos = pos;
            itemMsgPopCollect.type = 6;
            dataListPop.add(itemMsgPopCollect);
        }

        ItemMsgPop itemMsgPopChangeSend = new ItemMsgPop();
        itemMsgPopChangeSend.msgTxt = YsyApplication.getResString(R.string.changeSend);//转发
        itemMsgPopChangeSend.info = info;
        itemMsgPopChangeSend.pos = pos;
        itemMsgPopChangeSend.type = 4;
        dataListPop.add(itemMsgPopChangeSend);

        ItemMsgPop itemMsgPopMoreSelect = new ItemMsgPop();
        itemMsgPopMoreSelect.msgTxt = YsyApplication.getResString(R.string.moreSelect);// 多选
        itemMsgPopMoreSelect.info = info;
        itemMsgPopMoreSelect.pos = pos;
        itemMsgPopMoreSelect.type = 5;
        dataListPop.add(itemMsgPopMoreSelect);


        if (info.msg.msgType == 2) {
            ItemMsgPop itemMsgPopMoreToEmoj = new ItemMsgPop();
            itemMsgPopMoreToEmoj.msgTxt = YsyApplication.getResString(R.string.toEmoj);//表情
            itemMsgPopMoreToEmoj.info = info;
            itemMsgPopMoreToEmoj.pos = pos;
            itemMsgPopMoreToEmoj.type = 7;
            dataListPop.add(itemMsgPopMoreToEmoj);
        }


        adapterPopMsg.notifyDataSetChanged();

        // Centers the strip over the anchor, assuming 30dp per entry. For example, with view left
        // 100 and right 500, 5 entries and 30dp = 90px: 300 - 450/2 = 75.
        int offSetX = (view.getLeft() + view.getRight()) / 2 - dataListPop.size() * ToolScreenDensity.dp2px(itemView.getContext(), 30) / 2;
        // Rows are the entry count divided by AdapterPopMsg.itemSiz, rounded up; for example 6
        // entries at 5 per row give 1 + 1 = 2.
        int row = dataListPop.size() % AdapterPopMsg.itemSiz != 0 ? 1 : 0;
        int l = dataListPop.size() / AdapterPopMsg.itemSiz + row;
        // showAsDropDown places the popup below the anchor, so the offset moves it up by the view
        // height, 10dp and 40dp per row. For example, a 120px view at 3x density with 2 rows gives
        // -120 - 30 - 240 = -390.
        int offSetY = -(view.getBottom() - view.getTop()) - ToolScreenDensity.dp2px(itemView.getContext(), 10) - l * ToolScreenDensity.dp2px(itemView.getContext(), 40);
        popWindow.showAsDropDown(view, offSetX, offSetY);
    }


    /**
     * Builds the collect request from ToolImMsg's type, title and content helpers, with the
     * current chat title as remark. It is sent with PackCollectUp.start, whose callback shows
     * "收藏完成" only for code 0 and "收藏失败" for any other code.
     */
    private void collectionSingleMsg(ItemMsgPop itemPop) {
        int type = ToolImMsg.setConnetInfoType(itemPop);
        String detial = ToolImMsg.setConnetInfoContent(itemPop);
        String title = ToolImMsg.setConnetInfoTitle(itemPop);
        PackCollectUp packCollectUp = new PackCollectUp();
        packCollectUp.collectType = type + "";
        packCollectUp.title = title;
        packCollectUp.content = detial;
        packCollectUp.remark = ToolChatListener.getInstance().getChatTitleDetial();
        packCollectUp.start(new PackCollectDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                if (packHttpDown.code == 0) {
                    Toast.makeText(itemView.getContext(), "收藏完成", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(itemView.getContext(), "收藏失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returning null means the base holder adds no body view and skips initView.
     */
    public View contentView() {
        return null;
    }

    public void initView() {
    }

    /**
     * Called at the end of the six-argument setData, after the shared views are bound.
     */
    public void setData(int pos, PIMMsgInfo info) {
    }
}
