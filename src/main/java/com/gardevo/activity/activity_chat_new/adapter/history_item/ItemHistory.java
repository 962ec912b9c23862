/*
 * Binds one chat-message row in a RecyclerView and supplies the common parts every message row
 * shares: avatar, sender name, time header, multi-select checkbox, send status, read receipts, a
 * resend popup and a long-press action menu. The constructor asks the contentView hook for a
 * type-specific view, adds it to subLayout and runs initView. The six-argument setData resets and
 * fills the shared widgets, then calls the two-argument setData hook so the row's own content is
 * filled last. Call setViewType and setShowMoreSelect before setData, because binding and later
 * clicks read itemType and showSelectMore.
 */
package com.gardevo.activity.activity_chat_new.adapter.history_item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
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
import com.gardevo.activity.activity_chat_new.adapter.AdapterChatHistory;
import com.gardevo.activity.activity_chat_new.adapter.AdapterPopMsg;
import com.gardevo.activity.activity_chat_new.adapter.ItemMsgPop;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolMyEmoji;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolSendChat;
import com.gardevo.activity.activity_msg_read_list.ActivityMsgReadList;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.activity_user_detail.ActivityMyDetail;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.application.ImageMessageManager;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.util_ysy.ToolAtCommentUser;
import com.gardevo.util_ysy.ToolAtGroupUser;
import com.gardevo.util_ysy.ToolDate;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.ToolYsyCom;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.config.MyLocationInfo;
import com.gardevo.util_ysy.eventbus.EventAtPerson;
import com.gardevo.util_ysy.eventbus.EventPlayVoice;
import com.gardevo.util_ysy.eventbus.EventQuote;
import com.gardevo.util_ysy.eventbus.EventRemoveMsg;
import com.gardevo.util_ysy.eventbus.EventShareEdt;
import com.gardevo.util_ysy.eventbus.EventShareOtherApp;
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

public class ItemHistory extends RecyclerView.ViewHolder {

    //加载中
    public static final String Loading = "loading";
    //发送异常
    public static final String LoadingFail = "send_err";
    //发送中
    public static final String Sending = "sending";

    /**
     * Prefix on message content that marks a path to be stripped before a resend; for example
     * "location/sdcard/a.jpg" is resent as "/sdcard/a.jpg".
     */
    public static final String flagLocation = "location";

    /**
     * Row kind set through setViewType; 0 until set. setData checks it for the voice-file case
     * (5), and the resend popup picks its rebuild branch from it.
     */
    private int itemType = 0;

    /**
     * Message, list, adapter and position from the latest setData call; they are replaced on every
     * bind because the holder is recycled.
     */
    protected PIMMsgInfo info;
    protected RecyclerView.Adapter adapter;
    protected List<PIMMsgInfo> messageList;
    protected int pos;//当前消息位置
    /**
     * Multi-select mode flag. It is read during binding and again inside click listeners, so
     * changing it affects rows already bound.
     */
    protected boolean showSelectMore;

    /**
     * Chooses the time-header colour: text_time when true, text_time_nor when false.
     */
    protected boolean hasBg = false;

    //copy,long_show
    private PopWindow popWindow;
    /**
     * Long-press menu widgets, created lazily on the first showPopWindow and reused afterwards.
     * dataListPop is the list the menu adapter displays, and it is cleared and refilled on each
     * show.
     */
    private RecyclerView recycler_pop_view;
    private AdapterPopMsg adapterPopMsg;
    private List<ItemMsgPop> dataListPop = new ArrayList<>();

    //ReSend
    private PopWindow popReSendPop;

    public CheckBox checkBox;
    public TextView unReadTxt;

    public TextView useNameLeft, messageTime;
    public ImageView userIconLeft, userIconRight, sendMsgErr, msgStateOther;
    public ProgressBar sendMsgProgress;

    public LinearLayout centerLayout;
    protected LinearLayout subLayout;
    public View sendState;

    /**
     * Looks up the shared widgets first, because setData assumes they all exist in the row layout.
     */
    public ItemHistory(View itemView) {
        super(itemView);

        checkBox = itemView.findViewById(R.id.checkBox);
        unReadTxt = itemView.findViewById(R.id.unReadTxt);

        userIconLeft = itemView.findViewById(R.id.userIconLeft);
        userIconRight = itemView.findViewById(R.id.userIconRight);

        useNameLeft = itemView.findViewById(R.id.useNameLeft);
        messageTime = itemView.findViewById(R.id.messageTime);

        centerLayout = itemView.findViewById(R.id.centerLayout);
        subLayout = itemView.findViewById(R.id.subLayout);
        sendMsgErr = itemView.findViewById(R.id.sendMsgErr);
        msgStateOther = itemView.findViewById(R.id.msgStateOther);
        sendMsgProgress = itemView.findViewById(R.id.sendMsgProgress);

        // contentView is called twice, once for this null check and again for addView, so the view
        // added is the one the second call returns. When it returns null, no content is added and
        // initView is skipped. Both hooks run inside this super constructor, before any subclass
        // field initialisers have run.
        if (contentView() != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subLayout.addView(contentView(), params);

            initView();
        }
    }

    public void setViewType(int type) {
        itemType = type;
    }

    /**
     * Binding order: store the arguments, reset every status widget, set the checkbox and the time
     * header, branch on whether the current user sent the message, and finally call the subclass
     * hook. The time argument is in the unit ToolDate.getTimeChat expects; zero or less hides the
     * header.
     */
    public void setData(int position, PIMMsgInfo info, long time, List<PIMMsgInfo> list, RecyclerView.Adapter adapter, boolean hasBg) {

        this.hasBg = hasBg;
        this.pos = position;
        this.info = info;
        this.messageList = list;
        this.adapter = adapter;

        // Holders are recycled, so each bind starts from a hidden state. Without this reset, the
        // avatar, progress or unread label of a previous message would stay visible on this row.
        userIconLeft.setVisibility(View.INVISIBLE);
        userIconRight.setVisibility(View.INVISIBLE);

        msgStateOther.setVisibility(View.GONE);

        sendMsgProgress.setVisibility(View.GONE);
        sendMsgErr.setVisibility(View.GONE);
        unReadTxt.setVisibility(View.GONE);

        unReadTxt.setText("");
        //如果进入多选
        int msgType = ToolImMsg.getMsgType(info.msg);
        // A message whose type is 234 never gets a checkbox. For other types the checkbox reflects
        // whether ToolShareIntent already holds this message as selected.
        if (showSelectMore && msgType != 234) {
            checkBox.setVisibility(View.VISIBLE);
            if (ToolShareIntent.getInstance().isSelectHistory(info)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            //是否能选择
            if (ToolImMsg.getMsgType(info.msg) == 2 && ImageMessageManager.getInstance().contain(info.msg.msgId)) {
                // An image message that ImageMessageManager still contains cannot be selected. It
                // is also removed from the shared selection, so it cannot stay selected from an
                // earlier tap.
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
                ToolShareIntent.getInstance().setShareClickItem(info, false);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }

        } else {
            checkBox.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind so that it captures the current info, not a
        // message this holder showed earlier.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录位置，然后统一进行发送
                ToolShareIntent.getInstance().setShareClickItem(info, checkBox.isChecked());
            }
        });

        if (time <= 0) {
            messageTime.setVisibility(View.GONE);
        } else {
            messageTime.setVisibility(View.VISIBLE);
            // The header is shown only for a positive time, with its colour chosen by hasBg.
            if (hasBg) {
                messageTime.setTextColor(itemView.getContext().getResources().getColor(R.color.text_time));
            } else {
                messageTime.setTextColor(itemView.getContext().getResources().getColor(R.color.text_time_nor));
            }

            messageTime.setText(ToolDate.getTimeChat(time) + "");
        }

        // Own messages are detected by comparing the logged-in userId string with senderId turned
        // into a string. Own rows align right and show the right avatar, a send status and a read
        // label; other rows align left and show the left avatar and a name.
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals("" + info.msg.senderId)) {//自己

            userIconRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Avatar taps are ignored in multi-select mode so that taps only toggle
                    // selection.
                    if (showSelectMore) {
                        return;
                    }
                    Intent intent = new Intent(itemView.getContext(), ActivityMyDetail.class);
                    itemView.getContext().startActivity(intent);
                }
            });
            useNameLeft.setVisibility(View.GONE);
            userIconRight.setVisibility(View.VISIBLE);
            int picSize = itemView.getResources().getDimensionPixelSize(R.dimen.dp_46);
            //加载头像图片
            Glide.with(itemView.getContext())
                    .load(ConfigPath.getImgPathSimp(info.msg.senderPic, false))
                    .placeholder(R.mipmap.default_man)
                    //圆形
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).override(picSize, picSize))
                    .error(R.mipmap.default_man)
                    .into(userIconRight);

            sendMsgErr.setVisibility(View.GONE);
            sendMsgProgress.setVisibility(View.GONE);

            // Send state is carried as a suffix of msgId: an id ending in "sending" shows the
            // spinner, and one ending in "send_err" shows the error icon, which opens the resend
            // popup for this message and position.
            if (info.msg.msgId.endsWith(Sending)) {
                sendMsgProgress.setVisibility(View.VISIBLE);
            } else if (info.msg.msgId.endsWith(LoadingFail)) {
                sendMsgErr.setVisibility(View.VISIBLE);
                sendMsgErr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReSendWindow(sendMsgErr, info, pos);
                    }
                });
            }

            // The read label is hidden when the message has no action object or msgType is 14.
            // Otherwise its text depends on the chat type from ToolChatListener.
            if (info.msg.action == null || info.msg.msgType == 14) {
                unReadTxt.setVisibility(View.GONE);
            } else {
                unReadTxt.setVisibility(View.VISIBLE);
                if (ToolChatListener.getInstance().getChatType() == 2) {
                    // In chat type 2, an unread_num of -1 shows the team count minus one; a team
                    // of 8 shows 7. A value of 0 shows the all-read text in gray, and any other
                    // value shows that count in blue.
                    if (info.msg.unread_num == -1) {
                        int allNumb = ToolChatListener.getInstance().getTeamNumb();
                        allNumb -= 1;
                        unReadTxt.setText(allNumb + "人未读");
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_blue));
                    } else if (info.msg.unread_num == 0) {
                        unReadTxt.setText("全部已读");
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.gray));
                    } else {
                        unReadTxt.setText(info.msg.unread_num + "人未读");
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_blue));
                    }
                } else {
                    // Outside chat type 2 only two states exist: 0 shows the readed string in
                    // gray, and any other value shows willread in blue.
                    if (info.msg.unread_num == 0) {
                        unReadTxt.setText(YsyApplicationLike.getResString(R.string.readed));
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.gray));
                    } else {
                        unReadTxt.setText(YsyApplicationLike.getResString(R.string.willread));
                        unReadTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_blue));
                    }
                }
            }

            // The read list opens only in chat type 2 and only when the message's read_req_flag is
            // non-zero; in every other case the tap does nothing.
            unReadTxt.setOnClickListener(v -> {
                if (info.msg.action.read_req_flag != 0 && ToolChatListener.getInstance().getChatType() == 2) {
                    ActivityMsgReadList.toMsgReadList(itemView.getContext(), info.msg.msgId);
                }
            });

            centerLayout.setGravity(Gravity.RIGHT);
            // The long-press menu for own messages passes canRecall as true, so the recall entry
            // can be offered.
            subLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // In multi-select mode no menu opens.
                    if (showSelectMore) {
                        return false;
                    }
                    showPopWindow(subLayout, info, pos, true);
                    return true;
                }
            });
        } else {//不是自己
            centerLayout.setGravity(Gravity.LEFT);

            // A voice row looks for the file named after the last "/" segment of content inside
            // the voice root. For example, content ".../v/abc.amr" is checked as voiceRoot +
            // "abc.amr". msgStateOther is shown while that file is missing.
            if (itemType == 5) {//音频格式特殊处理
                String[] split = info.msg.content.split("/");
                String url = ToolFile.getVoiceRoot(itemView.getContext()) + split[split.length - 1];
                File file = new File(url);
                if (file.exists()) {
                    msgStateOther.setVisibility(View.GONE);
                } else {
                    msgStateOther.setVisibility(View.VISIBLE);
                }
            }

            int picSize = itemView.getResources().getDimensionPixelSize(R.dimen.dp_46);
            //加载头像图片
            Glide.with(itemView.getContext())
                    .load(ConfigPath.getImgPathSimp(info.msg.senderPic, false))
                    .placeholder(R.mipmap.default_man)
                    //圆形
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).override(picSize, picSize))
                    .error(R.mipmap.default_man)
                    .into(userIconLeft);

            // When senderName is empty the numeric senderId is shown instead. The name is hidden
            // in chat type 1 and visible in every other type.
            if (TextUtils.isEmpty(info.msg.senderName)) {
                useNameLeft.setText(info.msg.senderId + "");
            } else {
                useNameLeft.setText(info.msg.senderName + "");
            }
            if (ToolChatListener.getInstance().getChatType() == 1) {
                useNameLeft.setVisibility(View.GONE);
            } else {
                useNameLeft.setVisibility(View.VISIBLE);
            }

            userIconLeft.setVisibility(View.VISIBLE);
            userIconLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showSelectMore) {
                        return;
                    }
                    ActivityAttributeCardFriend.toUserCardFriend(itemView.getContext(), info.msg.senderId, true);
                }
            });

            userIconLeft.setLongClickable(true);
            // Long-pressing the other user's avatar posts EventAtPerson with the sender id and
            // name, and consumes the press.
            userIconLeft.setOnLongClickListener(v -> {
                EventBus.getDefault().post(new EventAtPerson(info.msg.senderId, info.msg.senderName));
                return true;
            });

            // Messages from others open the menu with canRecall false, so they get delete instead
            // of recall.
            subLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (showSelectMore) {
                        return false;
                    }
                    showPopWindow(subLayout, info, pos, false);
                    return true;
                }
            });

            sendMsgErr.setVisibility(View.GONE);
            sendMsgProgress.setVisibility(View.GONE);
        }

        // Runs last so the subclass hook sees pos, info, adapter and the other fields already set
        // for this bind.
        setData(position, info);
    }

    /**
     * The popup is created once per holder and reused. Tapping its text removes the failed message
     * and then sends a fresh copy built from content according to itemType.
     */
    protected void showReSendWindow(View view, PIMMsgInfo info, int pos) {

        if (popReSendPop == null) {
            popReSendPop = new PopWindow(itemView.getContext(), R.layout.pop_msg_re_send);

            popReSendPop.setBackgroundDrawable(new BitmapDrawable());
            popReSendPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popReSendPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popReSendPop.setOutsideTouchable(true);
        }

        TextView textView = popReSendPop.getView().findViewById(R.id.textView);

        // bound on every call so the message currently shown is the one resent
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popReSendPop.dismiss();

                //移除原消息
                EventBus.getDefault().post(new EventRemoveMsg(info.msg.msgId));
                ImageMessageManager.getInstance().onDelete(info.msg.msgId);

                if (itemType == 1) {

                    ToolSendChat.getInstance().sendText(info.msg.content);

                    return;
                }
                if (itemType == 2) {

                    // Only the leading flag is stripped: location/sdcard/a.jpg becomes /sdcard/a.jpg.
                    String path = info.msg.content.replaceFirst("^" + flagLocation, "");
                    ToolSendChat.getInstance().sendImage(path);

                    return;
                }
                if (itemType == 5) {

                    String path = info.msg.content.replaceFirst("^" + flagLocation, "");
                    // The voice is resent with the original duration next to the stripped local
                    // path.
                    ToolSendChat.getInstance().sendVoice(path, info.msg.duration);

                    return;
                }
                if (itemType == 6) {

                    try {
                        ImageBean bean = new ImageBean();

                        // Video content is JSON: the "video" and "snapshoot" paths lose the
                        // location prefix and go into an ImageBean together with the message
                        // duration.
                        JSONObject jsonObject = new JSONObject(info.msg.content);
                        bean.setPath(jsonObject.optString("video").replaceFirst("^" + flagLocation, ""));
                        bean.setVideoThumbnail(jsonObject.optString("snapshoot").replaceFirst("^" + flagLocation, ""));
                        bean.setDuration(info.msg.duration);

                        ToolSendChat.getInstance().sendVideo(bean);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (itemType == 10) {

                    try {
                        JSONObject jsonObject = new JSONObject(info.msg.content);

                        // Only the "remote_path" field of the file JSON is resent.
                        ToolSendChat.getInstance().sendFile(jsonObject.optString("remote_path"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return;
                }
                if (itemType == 100 ||
                        itemType == 11 ||
                        itemType == 14) {

                    return;
                }
                if (itemType == 88) {//地图

                    MyLocationInfo myLocationInfo = new MyLocationInfo();

                    try {
                        // Map content nests its fields under a "content" object. name, address,
                        // longitude and latitude are copied into a new MyLocationInfo before it is
                        // sent.
                        JSONObject rootObject = new JSONObject(info.msg.content);
                        JSONObject jsonObject = rootObject.optJSONObject("content");

                        myLocationInfo.name = jsonObject.optString("name");
                        myLocationInfo.description = jsonObject.optString("address");
                        myLocationInfo.longitude = jsonObject.optDouble("longitude");
                        myLocationInfo.latitude = jsonObject.optDouble("latitude");

                        ToolSendChat.getInstance().sendMap(myLocationInfo);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return;
                }
                if (itemType == 22) {//ID卡

                    try {
                        // The ID-card branch rebuilds a Contacts object from the nested "content"
                        // object: user name, organisation name, numeric user id and the photo JSON
                        // string.
                        JSONObject rootObject = new JSONObject(info.msg.content);
                        JSONObject jsonObject = rootObject.optJSONObject("content");

                        String name = jsonObject.optString("frientUserName");
                        String company = jsonObject.optString("rootOrgName");

                        Contacts contacts = new Contacts(name);
                        contacts.orgName = company;
                        contacts.setId(jsonObject.optInt("frientUserId"));
                        contacts.picJsonArrStr = jsonObject.optString("userPhoto");

                        ToolSendChat.getInstance().sendIdCard(contacts);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return;
                }
            }
        });

        // The popup opens below the error icon, shifted 37dp left and 55dp up, so it sits beside
        // and above the icon.
        popReSendPop.showAsDropDown(view, -ToolScreenDensity.dp2px(itemView.getContext(), 37), -ToolScreenDensity.dp2px(itemView.getContext(), 55));
    }

    /**
     * Builds the long-press action list for this message and shows it above the pressed view.
     * canRecall decides whether a recall entry may appear. Message kinds rejected by
     * ToolImMsg.isNotPopMsg get no menu.
     */
    protected void showPopWindow(View view, PIMMsgInfo info, int pos, boolean canRecall) {

        LogUtil.i("znh_chat_video_pop", info.msg.content);

        //排除一些类型的消息
        if (ToolImMsg.isNotPopMsg(info.msg)) {
            return;
        }

        //对选择项目进行清空
        ToolShareIntent.getInstance().cleanSelectItem();

        if (popWindow == null) {
            popWindow = new PopWindow(itemView.getContext(), R.layout.pop_msg_long_click);
            recycler_pop_view = popWindow.getView().findViewById(R.id.recycler_pop_view);
            recycler_pop_view.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The click callback is created only once, so it reads the message from the tapped
            // ItemMsgPop, never from the captured info. itr indexes the current dataListPop, which
            // matches the list built in the latest show.
            adapterPopMsg = new AdapterPopMsg(dataListPop, new InterItemClick() {
                @Override
                public void clickPos(int itr, int type) {

                    popWindow.dismiss();

                    ItemMsgPop itemMsgPop = dataListPop.get(itr);

                    // Every action first reports the entry's row position to ToolChatListener.
                    ToolChatListener.getInstance().setCallBack(itemMsgPop.pos);

                    if (itemMsgPop.type == 2) {
                        ClipboardManager cm = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", itemMsgPop.info.msg.content);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                    } else if (itemMsgPop.type == 1) {//撤回

                        // Recall records the message id in ToolYsyCom before calling the IM
                        // recall, so the later recall result can be matched to this message.
                        ToolYsyCom.getInstance().setRecallMsgId(itemMsgPop.info.msg.msgId);
                        //调用IM撤回接口
                        PIMManager.getInstance().getMessageService().RecallMsg(itemMsgPop.info.msg.msgId);
                    } else if (itemMsgPop.type == 6) {//收藏
                        collectionSingleMsg(itemMsgPop);
                    } else if (itemMsgPop.type == 4) {//转发
                        Intent intent = new Intent(itemView.getContext(), ActivityShare.class);
                        intent.setAction("app_share");
                        // Forwarding puts the message into the shared selection before opening the
                        // share screen, which reads it from there.
                        ToolShareIntent.getInstance().setShareClickItem(itemMsgPop.info, true);
                        itemView.getContext().startActivity(intent);
                    } else if (itemMsgPop.type == 7) {//转为表情
                        String imgPath = itemMsgPop.info.msg.content;

                        ToolMyEmoji.with().setEmoji(imgPath, itemMsgPop.info.msg.width, itemMsgPop.info.msg.height);

                    } else if (itemMsgPop.type == 5) {//多选
                        // Multi-select starts with this message selected and posts
                        // EventShareEdt(true) so listeners can enter selection mode.
                        ToolShareIntent.getInstance().setShareClickItem(itemMsgPop.info, true);
                        EventBus.getDefault().post(new EventShareEdt(true));

                    } else if (itemMsgPop.type == 10) {

                        // Both branches do the same thing: flip the shared
                        // AdapterChatHistory.isOutSize flag and post its new value in
                        // EventPlayVoice.
                        if (AdapterChatHistory.isOutSize) {
                            AdapterChatHistory.isOutSize = !AdapterChatHistory.isOutSize;
                            EventBus.getDefault().post(new EventPlayVoice(AdapterChatHistory.isOutSize));
                        } else {
                            AdapterChatHistory.isOutSize = !AdapterChatHistory.isOutSize;
                            EventBus.getDefault().post(new EventPlayVoice(AdapterChatHistory.isOutSize));
                        }

                    } else if (itemMsgPop.type == 8) {
                        // A quote carries the content, sender id and sender name in EventQuote for
                        // another component to consume.
                        EventQuote eventQuote = new EventQuote();
                        eventQuote.content = itemMsgPop.info.msg.content;
                        eventQuote.userid = itemMsgPop.info.msg.senderId;
                        eventQuote.sendName = itemMsgPop.info.msg.senderName;
                        EventBus.getDefault().post(eventQuote);
                    } else if (itemMsgPop.type == 11) {

                        shareToOtherApp(itemMsgPop.info);

                    } else if (itemMsgPop.type == 3) {

                        // Delete marks the message as selected, then deletes it locally using the
                        // sender id, sender role and msgId.
                        ToolShareIntent.getInstance().setShareClickItem(itemMsgPop.info, true);
                        PIMManager.getInstance().getMessageService().DeleteLocalMessage(itemMsgPop.info.msg.getSenderId(), itemMsgPop.info.msg.getSenderRole(), itemMsgPop.info.msg.msgId);
                    }
                }
            });
            recycler_pop_view.setAdapter(adapterPopMsg);

            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setOutsideTouchable(true); //点击消失
        }

        dataListPop.clear();

        // Voice messages (msgType 5) get the output toggle first; its label is changeVoicePos2
        // while isOutSize is false and changeVoicePos while it is true.
        if (info.msg.msgType == 5) {

            ItemMsgPop pop = new ItemMsgPop();
            if (!AdapterChatHistory.isOutSize) {
                pop.msgTxt = YsyApplicationLike.getResString(R.string.changeVoicePos2);
            } else {
                pop.msgTxt = YsyApplicationLike.getResString(R.string.changeVoicePos);
            }
            pop.info = info;
            pop.pos = pos;
            pop.type = 10;
            dataListPop.add(pop);
        }

        // Exactly one of recall or delete is added. Recall needs canRecall and nowTime minus
        // sendTime below 180000, where sendTime is the message timestamp divided by 1000; in every
        // other case delete is added.
        long nowTime = System.currentTimeMillis();
        long sendTime = info.msg.timestamp / 1000;
        if ((nowTime - sendTime) < 180000L && canRecall) {

            ItemMsgPop itemMsgPop = new ItemMsgPop();
            itemMsgPop.msgTxt = YsyApplicationLike.getResString(R.string.rebackMsg);
            itemMsgPop.info = info;
            itemMsgPop.pos = pos;
            itemMsgPop.type = 1;
            dataListPop.add(itemMsgPop);
        } else {
            ItemMsgPop itemMsgPop = new ItemMsgPop();
            itemMsgPop.msgTxt = YsyApplicationLike.getResString(R.string.delete);
            itemMsgPop.info = info;
            itemMsgPop.pos = pos;
            itemMsgPop.type = 3;
            dataListPop.add(itemMsgPop);
        }

        // Copy is offered only for msgType 1, and collect for every type except 23. Forward and
        // multi-select are always added.
        if (info.msg.msgType == 1) {
            ItemMsgPop itemMsgPop = new ItemMsgPop();
            itemMsgPop.msgTxt = YsyApplication.getResString(R.string.copy);
            itemMsgPop.info = info;
            itemMsgPop.pos = pos;
            itemMsgPop.type = 2;
            dataListPop.add(itemMsgPop);
        }

        if (info.msg.msgType != 23) {
            ItemMsgPop itemMsgPop = new ItemMsgPop();
            itemMsgPop.msgTxt = YsyApplication.getResString(R.string.msgCollect);
            itemMsgPop.info = info;
            itemMsgPop.pos = pos;
            itemMsgPop.type = 6;
            dataListPop.add(itemMsgPop);
        }

        ItemMsgPop itemMsgPop2 = new ItemMsgPop();
        itemMsgPop2.msgTxt = YsyApplication.getResString(R.string.changeSend);
        itemMsgPop2.info = info;
        itemMsgPop2.pos = pos;
        itemMsgPop2.type = 4;
        dataListPop.add(itemMsgPop2);

        ItemMsgPop itemMsgPop3 = new ItemMsgPop();
        itemMsgPop3.msgTxt = YsyApplication.getResString(R.string.moreSelect);
        itemMsgPop3.info = info;
        itemMsgPop3.pos = pos;
        itemMsgPop3.type = 5;
        dataListPop.add(itemMsgPop3);

        //多选文件分享
        if (info.msg.msgType == 2 || info.msg.msgType == 6 || info.msg.msgType == 10) {
            ItemMsgPop itemMsgPop4 = new ItemMsgPop();
            itemMsgPop4.msgTxt = YsyApplication.getResString(R.string.moreSelectShare);
            itemMsgPop4.info = info;
            itemMsgPop4.pos = pos;
            itemMsgPop4.type = 11;
            dataListPop.add(itemMsgPop4);
        }

        if (info.msg.msgType == 2) {
            ItemMsgPop itemMsgPop5 = new ItemMsgPop();
            itemMsgPop5.msgTxt = YsyApplication.getResString(R.string.toEmoj);
            itemMsgPop5.info = info;
            itemMsgPop5.pos = pos;
            itemMsgPop5.type = 7;
            dataListPop.add(itemMsgPop5);
        }

        // The adapter is refreshed before the size of dataListPop is used for placement below.
        adapterPopMsg.notifyDataSetChanged();

        //面板基于View中心位置
        int x = (view.getLeft() + view.getRight()) / 2 - dataListPop.size() * ToolScreenDensity.dp2px(itemView.getContext(), 30) / 2;

        // Row count rounded up: with 7 entries and itemSiz 5, 7 / 5 gives 1 and a remainder bumps
        // it to 2.
        boolean flag = (dataListPop.size() % AdapterPopMsg.itemSiz) != 0;
        int siz = dataListPop.size() / AdapterPopMsg.itemSiz;
        if (flag) {
            siz += 1;
        }

        // y lifts the panel above the view by the view's height, a 10dp gap and 40dp per row. With
        // height 200, 10dp equal to 30px and 40dp equal to 120px over 2 rows, y = -200 - 30 - 240
        // = -470.
        int y = -(view.getBottom() - view.getTop()) - ToolScreenDensity.dp2px(itemView.getContext(), 10) - siz * ToolScreenDensity.dp2px(itemView.getContext(), 40);

        popWindow.showAsDropDown(view, x, y);
    }

    /**
     * Posts EventShareOtherApp with kind 1 for images, 2 for video and 3 for files; any other
     * message type posts nothing. Content starting with "location" or "http" is passed as it is,
     * and other paths go through ConfigPath.getRealUrl.
     */
    private void shareToOtherApp(PIMMsgInfo info) {
        //原图片需要进行处理
        if (info.msg.msgType == 2) {

            String content = info.msg.content;

            if (content.startsWith("location")) {
                content = info.msg.content;
            } else if (content.startsWith("http")) {
                content = info.msg.content;
            } else {
                content = ConfigPath.getRealUrl(info.msg.content);
            }

            EventBus.getDefault().post(new EventShareOtherApp(1, content));

        } else if (info.msg.msgType == 6) {
            try {
                // For video and file types the path comes from the "video" or "remote_path" JSON
                // field. A parse failure is only printed, and nothing is posted.
                JSONObject jsonObject = new JSONObject(info.msg.content);

                String path = jsonObject.optString("video");
                if (!path.startsWith("location")) {
                    path = ConfigPath.getRealUrl(path);
                }

                EventBus.getDefault().post(new EventShareOtherApp(2, path));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (info.msg.msgType == 10) {
            try {
                JSONObject jsonObject = new JSONObject(info.msg.content);
                String path = jsonObject.optString("remote_path");

                if (!path.startsWith("location")) {
                    path = ConfigPath.getRealUrl(path);
                }

                EventBus.getDefault().post(new EventShareOtherApp(3, path));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves one message through the collect HTTP request. ToolImMsg supplies the type, title and
     * content from the menu entry, and the current chat title is sent as the remark.
     */
    private void collectionSingleMsg(ItemMsgPop itemMsgPop) {

        String title;
        int collectType = ToolImMsg.setConnetInfoType(itemMsgPop);
        String content = ToolImMsg.setConnetInfoContent(itemMsgPop);

        title = ToolImMsg.setConnetInfoTitle(itemMsgPop);

        // At-mention ids in the content are turned back into display text, first for group
        // mentions and then for comment mentions, before upload.
        content = ToolAtGroupUser.getInstance().replaceIdToText(content).toString();
        content = ToolAtCommentUser.getInstance().replaceIdToText(content).toString();

        PackCollectUp up = new PackCollectUp();
        up.collectType = "" + collectType;
        up.title = title;
        up.content = content;
        up.remark = ToolChatListener.getInstance().getChatTitleDetial();

        up.start(new PackCollectDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(final PackHttpDown down) {
                // A response code of 0 counts as success and any other code as failure; each shows
                // its own toast.
                if (down.code == 0) {
                    Toast.makeText(itemView.getContext(), "收藏完成", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(itemView.getContext(), "收藏失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Takes effect at the next bind for the checkbox, and immediately for the click listeners that
     * read this flag.
     */
    public void setShowMoreSelect(boolean moreSelect) {
        this.showSelectMore = moreSelect;
    }

    /**
     * Subclass hook that returns the message-specific view; the default null leaves subLayout
     * empty and skips initView.
     */
    public View contentView() {
        return null;
    }

    public void initView() {

    }

    /**
     * Subclass hook called at the end of the six-argument setData to fill the content view; the
     * default does nothing.
     */
    public void setData(int pos, PIMMsgInfo info) {

    }
}
