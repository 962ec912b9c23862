/*
 * Shows ItemNotiTypeNew notifications in a RecyclerView, adding one footer row after the list
 * whenever the list is not empty. Message rows show the sender, the time, a label with one of
 * three random colour pairs, HTML content and a title. A normal tap logs the visit through the
 * application's operation log, then either marks the item read and opens its link, or opens
 * NoticeDetailActivity. In manager mode, taps toggle isSelected and, for types other than 103,
 * notify the fragment through onChangeCheckState(false). The footer's visibility follows
 * hasMoreData, and setLoadComplete rewrites the most recently created footer.
 */
package com.gardevo.activity.activity_notification;

import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.YsyApplication;
import com.gardevo.log.GoToNotificationDetail;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.eventbus.EventDeleteMsg;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.get_notification.ItemNotiTypeNew;
import com.gardevo.util_ysy.http.get_notification.PackReadNotiDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.PopWindow;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class AdapterNotificationNew extends RecyclerView.Adapter {


    /**
     * Caller's list, also returned by getMessageList; list index n is adapter position n, and the
     * footer sits at position size.
     */
    private List<ItemNotiTypeNew> messageList;


    /**
     * Supplies the activity used for inflating, popups and navigation, plus resources and the
     * check-state callback.
     */
    FragmentDetailNotificationNew fragment;

    private PopWindow popReSendPop;

    private InterItemClick listener;

    //是否是管理模式
    private boolean isManager = false;

    /**
     * Read only when the footer is bound; setHasMoreData does not redraw by itself.
     */
    private boolean hasMoreData;

    /**
     * Parallel arrays: one random index picks both the background and the text colour, so both
     * arrays need at least three entries because the index comes from nextInt(3).
     */
    private int[] mTagBgRes = {R.color.tag_bg_red, R.color.tag_bg_purple, R.color.tag_bg_green};
    private int[] mTagTextRes = {R.color.tag_text_red, R.color.tag_text_purple, R.color.tag_text_green};

    public void setManager(boolean manager) {
        isManager = manager;
        notifyDataSetChanged();
    }

    /**
     * The default of 103 makes changeCheckState do nothing.
     */
    private int type = 103;

    public void setMsgType(int type) {
        this.type = type;
    }

    public class HolderNoti extends RecyclerView.ViewHolder {
        public TextView publishTimeView, publishPeopleView;
        public View unReadFlag;
        public View item_layout, line;
        public View detailJumpView;
        public TextView name_title;
        public TextView text, tagsView;
        public ImageView itemCheckBox;

        public HolderNoti(View itemView) {
            super(itemView);
            unReadFlag = itemView.findViewById(R.id.unReadFlag);
            item_layout = itemView.findViewById(R.id.item_layout);
            itemCheckBox = (ImageView) itemView.findViewById(R.id.itemCheckBox);
            text = (TextView) itemView.findViewById(R.id.text);
            name_title = (TextView) itemView.findViewById(R.id.name_title);
            detailJumpView = itemView.findViewById(R.id.info_detail);
            line = itemView.findViewById(R.id.line);
            tagsView = (TextView) itemView.findViewById(R.id.tags1);
            publishPeopleView = (TextView) itemView.findViewById(R.id.publish_people);
            publishTimeView = (TextView) itemView.findViewById(R.id.publish_time);


        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {


        public MoreViewHolder(View view) {
            super(view);
        }
    }

    public AdapterNotificationNew(FragmentDetailNotificationNew context, List<ItemNotiTypeNew> messageList, InterItemClick callback) {
        this.fragment = context;
        this.listener = callback;
        this.messageList = messageList;
    }

    public List<ItemNotiTypeNew> getMessageList() {
        return messageList;
    }

    /**
     * Keeps the most recently created footer so setLoadComplete can reach it; it is null until a
     * footer has been created.
     */
    private MoreViewHolder mMoreViewHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 is the footer type that getItemViewType returns for the last position.
        if (viewType == -1) {
            mMoreViewHolder = new MoreViewHolder(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_more, parent, false));
            return mMoreViewHolder;
        }
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View chat_left = inflater.inflate(R.layout.item_noti_msg_new, parent, false);
        return new HolderNoti(chat_left);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 messages the count is 6: position 5 is the footer, and positions 0 to 4 use the
        // default type.
        if (position == getItemCount() - 1) {
            return -1;
        } else
            return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no footer at all; otherwise exactly one extra row is added.
        if (messageList.isEmpty())
            return 0;
        else
            return messageList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer holders go to the else branch, so messageList.get(position) never receives the
        // footer's index, which equals the list size.
        if (holder instanceof HolderNoti) {
            final HolderNoti itemHolder = (HolderNoti) holder;
            final ItemNotiTypeNew info = messageList.get(position);

            //是否已读
            if (info.isRead()) {

                itemHolder.unReadFlag.setVisibility(View.GONE);
            } else {
                itemHolder.unReadFlag.setVisibility(View.VISIBLE);
            }


            try {
                itemHolder.publishTimeView.setText(info.sendTime);

                // With creator A and orgName B the sender line reads A-B; without an orgName it is
                // just the creator.
                String publishPeople = info.creator;
                if (!TextUtils.isEmpty(info.orgName))
                    publishPeople = info.creator + "-" + info.orgName;
                itemHolder.publishPeopleView.setText(publishPeople);

                // A fresh index from 0 to 2 is drawn on every bind, so a label's colours can
                // change whenever its row is rebound.
                int index = new Random().nextInt(3);
                // The label is hidden when msgLabel is empty, but its text and colours are still
                // set.
                itemHolder.tagsView.setVisibility(TextUtils.isEmpty(info.msgLabel) ? View.GONE : View.VISIBLE);
                itemHolder.tagsView.setText(info.msgLabel);
                itemHolder.tagsView.setBackgroundColor(fragment.getResources().getColor(mTagBgRes[index]));
                itemHolder.tagsView.setTextColor(fragment.getResources().getColor(mTagTextRes[index]));

                itemHolder.text.setText(Html.fromHtml(info.content));

                itemHolder.name_title.setText(info.title);



            } catch (Exception e) {
                e.printStackTrace();
            }

            itemHolder.item_layout.setOnClickListener(v -> {
                if (isManager) {
                    // Selection becomes the inverse of the icon's current selected state;
                    // notifyItemChanged rebinds the row, where setSelected displays it.
                    info.isSelected = !itemHolder.itemCheckBox.isSelected();
                    notifyItemChanged(position);
                    changeCheckState();
                } else {
                    // Every normal tap is logged first, with type, title, msgId and linkUrl,
                    // whichever screen follows.
                    YsyApplication.getApplication().getOprLog()
                            .log(new GoToNotificationDetail(info.type, info.title, info.msgId, info.linkUrl));
                    if (!TextUtils.isEmpty(info.linkUrl)) {
                        if (!info.isRead()) {
                            // The read request runs without being awaited: the item is marked read
                            // locally and redrawn at once, and the success callback only logs the
                            // server result.
                            HttpMethods.getInstance().readNotification(info, new HttpResult<PackReadNotiDown>() {

                                @Override
                                public void onSuccess(PackReadNotiDown pack) {
                                    Logger.d("readNotification", "result=" + pack.isSuccess());
                                }
                            });
                            info.isRead = "1";
                            notifyItemChanged(position);
                        }
                        ActivityWebTitle.toWeb(fragment.getActivity(), info.linkUrl);
                    } else {
                        // Items without a link open the detail screen, and this branch does not
                        // mark them read.
                        NoticeDetailActivity.start(v.getContext(), info);
                    }
                }
            });
            // The icon is an ImageView with no checked state of its own, so its selected state
            // mirrors isSelected and is toggled the same way as a row tap.
            itemHolder.itemCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.isSelected = !itemHolder.itemCheckBox.isSelected();
                    notifyItemChanged(position);
                    changeCheckState();
                }
            });

            itemHolder.item_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    showReSendWindow(itemHolder.item_layout, position);

                    return true;
                }
            });

            if (isManager)
                itemHolder.itemCheckBox.setVisibility(View.VISIBLE);
            else
                itemHolder.itemCheckBox.setVisibility(View.GONE);

            itemHolder.itemCheckBox.setSelected(info.isSelected);

            if (position == getItemCount() - 1) {
                listener.clickPos(2, 0);
            }
        } else {
            // The footer collapses to GONE when no more data is expected.
            if (hasMoreData)
                ((MoreViewHolder) holder).itemView.setVisibility(View.VISIBLE);
            else
                ((MoreViewHolder) holder).itemView.setVisibility(View.GONE);
        }
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasData) {
        hasMoreData = hasData;
    }

    /**
     * Reports a selection change to the fragment, always with false, and only when the type was
     * set to something other than 103.
     */
    private void changeCheckState() {
        if (type != 103)
            fragment.onChangeCheckState(false);
    }

    public boolean isDaiBan = false;

    public void setDaiBan(boolean isDaiBan) {
        this.isDaiBan = isDaiBan;
    }

    /**
     * 长按弹出删除消息弹出框
     */
    protected void showReSendWindow(View view, final int cutposMsg) {
        // The delete text in this popup dismisses it and posts EventDeleteMsg with the position
        // captured when the row was bound.
        popReSendPop = new PopWindow(fragment.getActivity(), R.layout.pop_msg_delete);
        TextView textView = (TextView) popReSendPop.getView().findViewById(R.id.textView);
        popReSendPop.setBackgroundDrawable(new BitmapDrawable());
        popReSendPop.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popReSendPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popReSendPop.setOutsideTouchable(true); // 设置其他点击消失
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popReSendPop.dismiss();
                EventBus.getDefault().post(new EventDeleteMsg(cutposMsg));
            }
        });
        // Same offsets as AdapterNotification: half the row width minus dp2px(37) across, and
        // lifted above the row by its height plus dp2px(30).
        popReSendPop.showAsDropDown(view, (view.getWidth() / 2) - ToolScreenDensity.dp2px(fragment.getActivity(), 37), -view.getHeight() - ToolScreenDensity.dp2px(fragment.getActivity(), 30));
    }

    /**
     * Changes only the footer held in mMoreViewHolder, hiding its progress view and showing the
     * all-loaded text, and does nothing before a footer exists. A later rebind of that holder
     * keeps these changes because onBindViewHolder only toggles the footer's visibility.
     */
    public void setLoadComplete() {
        if (mMoreViewHolder != null) {
            mMoreViewHolder.itemView.findViewById(R.id.pull_to_refresh_load_progress).setVisibility(View.GONE);
            ((TextView) mMoreViewHolder.itemView.findViewById(R.id.pull_to_refresh_loadmore_text)).setText(R.string.all_load_complete);
        }
    }


}
