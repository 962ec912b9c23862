/*
 * Base holder for shared-message rows. Its constructor asks the subclass for a content view and
 * adds it to the row's msgContent container. setDataRoot then fills the sender name, time and
 * avatar before delegating to the subclass's setData. A long press on the content opens a popup
 * menu whose items are rebuilt on each press into a list shared by a lazily created adapter and
 * click handler. Menu actions copy to the clipboard, send a collect request, open the share screen
 * or post an event.
 */
package com.gardevo.activity.activity_sharemsg_chat_info.itemView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.AdapterPopMsg;
import com.gardevo.activity.activity_chat_new.adapter.ItemMsgPop;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolMyEmoji;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.ToolDate;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventQuote;
import com.gardevo.util_ysy.http.collect.PackCollectDown;
import com.gardevo.util_ysy.http.collect.PackCollectUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class ItemRoot extends RecyclerView.ViewHolder {
    public ImageView userIconLeft;
    public TextView useNameLeft;
    public TextView messageTime;
    protected LinearLayout msgContent;
    private GridLayoutManager gridManager;
    private RecyclerView recycler_pop_view;
    private AdapterPopMsg adapterPopMsg;
    /**
     * Shared between showPopWindow, which refills it on every long press, and the adapter's click
     * handler, which reads the chosen item from it.
     */
    private List<ItemMsgPop> dataListPop = new ArrayList<>();
    private PopWindow popWindow;
    /**
     * Set through setRootList and read at pos - 1, so it must be the same list the adapter binds
     * from.
     */
    protected List<MsgInfo> listMsgInfo;

    public ItemRoot(@NonNull View itemView) {
        super(itemView);

        userIconLeft = itemView.findViewById(R.id.userIconLeft);
        useNameLeft = itemView.findViewById(R.id.useNameLeft);
        messageTime = itemView.findViewById(R.id.messageTime);
        msgContent = itemView.findViewById(R.id.msgContent);
        msgContent = itemView.findViewById(R.id.msgContent);
        try {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // addContentView runs before the subclass constructor finishes, so subclass fields
            // assigned there must have no initializers, since those would run afterwards and
            // overwrite them; any exception here leaves the row without content.
            msgContent.addView(addContentView(), layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setRootList(List<MsgInfo> data) {
        listMsgInfo = data;
    }

    /**
     * Requires setRootList to have been called whenever pos is above 0.
     */
    public void setDataRoot(final MsgInfo mspm, final int pos) {
        boolean sameImg = false;
        // A row whose previous message has the same sender picture hides its avatar, so senders A,
        // A, B show avatars at positions 0 and 2 only.
        if(pos > 0 && listMsgInfo.get(pos - 1).senderPic.equals(mspm.senderPic)){
            sameImg = true;
        }
        useNameLeft.setText(mspm.senderName);
        messageTime.setText(ToolDate.getTimeChat(mspm.timestamp / 1000));
        if (!sameImg) {
            Glide.with(itemView.getContext()).load(ConfigPath.getImgPathSimp(mspm.senderPic))
                    .placeholder(R.mipmap.default_man)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.default_man).into(userIconLeft);
            userIconLeft.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space, so content stays aligned under
            // the visible avatar above.
            userIconLeft.setVisibility(View.INVISIBLE);
        }

        // Runs after the shared header is filled; subclasses set the click listener on msgContent
        // there, and the long-click listener below is separate from it.
        setData(mspm, pos);

        msgContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PIMMsgInfo chatInfo = new PIMMsgInfo();
                chatInfo.msg = mspm;
                showPopWindow(v, chatInfo, pos);
                // Returning true consumes the long press, so the click listener does not also
                // fire, even when showPopWindow returns early.
                return true;
            }
        });
    }

    public abstract View addContentView();

    public abstract void setData(MsgInfo mspm, int pos);

    protected void showPopWindow(View v, PIMMsgInfo chatInfo, int pos) {
        LogUtil.i("znh_chat_video_pop", chatInfo.msg.content);
        /*被禁止的消息*/
        if (ToolImMsg.isNotPopMsg(chatInfo.msg)) {
            return;
        }
        /*清除分享选中消息*/
        ToolShareIntent.getInstance().cleanSelectItem();

        // The popup, its list view and adapter are built once per holder and reused; the click
        // handler reads dataListPop at click time, so it sees the items from the latest long
        // press.
        if (popWindow == null) {
            popWindow = new PopWindow(itemView.getContext(), R.layout.pop_msg_long_click);
            recycler_pop_view = popWindow.getView().findViewById(R.id.recycler_pop_view);
            recycler_pop_view.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            adapterPopMsg = new AdapterPopMsg(dataListPop, new InterItemClick() {
                @Override
                public void clickPos(int position, int type) {
                    /*关闭对话框*/
                    popWindow.dismiss();
                    /*数据处理*/
                    ItemMsgPop chatInfo = dataListPop.get(position);
                    // The message position is handed to ToolChatListener before any action runs.
                    ToolChatListener.getInstance().setCallBack(chatInfo.pos);
                    /*复制，但只做了文本*/
                    if (chatInfo.type == 2) {
                        ClipboardManager cmb = (ClipboardManager) itemView.getContext().
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the raw message content as plain text; this item is only added
                        // for msgType 1.
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", chatInfo.info.msg.content));
                    }
                    /*收藏*/
                    else if (chatInfo.type == 6) {
                        collectionSingleMsg(chatInfo);
                    }
                    /*分享(转发)*/
                    else if (chatInfo.type == 4) {
                        Intent intent = new Intent(itemView.getContext(), ActivityShare.class);
                        intent.setAction("app_share");
                        // The share selection is stored on the ToolShareIntent singleton before
                        // the share screen starts, and it was cleared when this popup opened.
                        ToolShareIntent.getInstance().setShareClickItem(chatInfo.info, true);
                        itemView.getContext().startActivity(intent);
                    }
                    /*表情*/
                    else if (chatInfo.type == 7) {
                        String emojiName = chatInfo.info.msg.content;
                        ToolMyEmoji.with().setEmoji(emojiName, chatInfo.info.msg.width,chatInfo.info.msg.height);
                    }
                    /*引用*/
                    else if (chatInfo.type == 8) {
                        EventQuote eventMsg = new EventQuote();
                        eventMsg.content = chatInfo.info.msg.content;
                        EventBus.getDefault().post(eventMsg);
                    }
                }
            });
            recycler_pop_view.setAdapter(adapterPopMsg);

            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            popWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            popWindow.setOutsideTouchable(true);
        }

        // Rebuilt on every long press: copy only for text messages (msgType 1), then collect and
        // forward, so the list holds two or three items.
        dataListPop.clear();
        /*如果是文本，添加复制*/
        if (chatInfo.msg.msgType == 1) {
            ItemMsgPop mInfo2 = new ItemMsgPop();
            mInfo2.msgTxt = YsyApplication.getResString(R.string.copy);
            mInfo2.info = chatInfo;
            mInfo2.pos = pos;
            mInfo2.type = 2;
            dataListPop.add(mInfo2);
        }
        ItemMsgPop mInfo3 = new ItemMsgPop();
        mInfo3.msgTxt = YsyApplication.getResString(R.string.msgCollect);
        mInfo3.info = chatInfo;
        mInfo3.pos = pos;
        mInfo3.type = 6;
        dataListPop.add(mInfo3);
        ItemMsgPop mInfo4 = new ItemMsgPop();
        mInfo4.msgTxt = YsyApplication.getResString(R.string.changeSend);
        mInfo4.info = chatInfo;
        mInfo4.pos = pos;
        mInfo4.type = 4;
        dataListPop.add(mInfo4);

        adapterPopMsg.notifyDataSetChanged();
        /*弹窗显示在视图上方*/
        int j = (v.getLeft() + v.getRight()) / 2 - (AdapterPopMsg.itemSiz
                * ToolScreenDensity.dp2px(itemView.getContext(),40));
        // The horizontal offset is the anchor's center minus itemSiz times 40dp; for example, left
        // 100 and right 500 with itemSiz 3 at 3 px per dp give 300 - 360 = -60. The vertical
        // offset lifts the popup by the anchor's height plus 45dp so it opens above the anchor
        // instead of below it.
        int k = -(v.getBottom() - v.getTop()) - (ToolScreenDensity.dp2px(itemView.getContext(),
                45) * 1);
        popWindow.showAsDropDown(v, j, k);
    }

    /*收藏单条消息*/
    private void collectionSingleMsg(ItemMsgPop itemInfo) {
        LogUtil.i("znh_chat_video_pop2", itemInfo.info.msg.content);
        // The type, content and title of the collect request all come from ToolImMsg helpers
        // applied to the same menu item.
        int collectionType = ToolImMsg.setConnetInfoType(itemInfo);
        String strContent = ToolImMsg.setConnetInfoContent(itemInfo);
        String strCollectTitle = ToolImMsg.setConnetInfoTitle(itemInfo);
        PackCollectUp up = new PackCollectUp();
        up.collectType = "" + collectionType;
        up.title = strCollectTitle;
        up.content = strContent;
        /*来源的名字*/
        up.remark = ToolChatListener.getInstance().getChatTitleDetial();
        up.start(new PackCollectDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                // A response code of 0 shows the success toast, and any other code shows the
                // failure toast.
                if (packHttpDown.code == 0) {
                    Toast.makeText(itemView.getContext(), "收藏完成", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(itemView.getContext(), "收藏失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
