/*
 * Binds a list of PIMMsgInfo messages to notification rows in a RecyclerView, using one layout for
 * every row. Each message's content string is parsed as JSON to fill in the time, the HTML body,
 * the title and the link. When isDaiBan is set, the applicant name and apply time are shown too;
 * if parsing fails, the row is blanked and falls back to the name passed in. A normal tap records
 * the id in ToolReadNotification and then opens the link in ActivityWebTitle; in manager mode a
 * tap or a checkbox click toggles the message's voicePlaying field as its selection flag. A long
 * press opens a popup whose delete text posts an EventDeleteMsg on the default EventBus.
 */
package com.gardevo.activity.activity_notification;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.eventbus.EventDeleteMsg;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.PopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AdapterNotification extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, so its size is the item count, and any change to it needs a
     * notify call before it shows on screen.
     */
    private List<PIMMsgInfo> messageList;


    private Context context;

    private PopWindow popReSendPop;

    private InterItemClick listener;

    //是否是管理模式
    private boolean isManager = false;

    /**
     * name is the fallback title, shown when a message has no title or when its content fails to
     * parse.
     */
    private String name, img;

    /**
     * Chooses the row icon: 101 and 102 each pick their own icon, and any other value, including
     * the default 103, picks the third.
     */
    private int tyep = 103;

    /**
     * Redraws every row because both checkbox visibility and the tap action depend on this flag.
     */
    public void setManager(boolean manager) {
        isManager = manager;
        notifyDataSetChanged();
    }

    public void setMsgType(int tyep) {
        this.tyep = tyep;
    }

    public class HolderNoti extends RecyclerView.ViewHolder {
        public ImageView imageItem;
        public View unReadFlag;
        public View item_layout;
        public TextView time;
        public TextView apply_user;
        public TextView apply_time;
        public TextView name_title;
        public TextView text;
        public CheckBox itemCheckBox;

        public HolderNoti(View itemView) {
            super(itemView);
            imageItem = (ImageView) itemView.findViewById(R.id.imageItem);
            unReadFlag = itemView.findViewById(R.id.unReadFlag);
            item_layout = itemView.findViewById(R.id.item_layout);
            itemCheckBox = (CheckBox) itemView.findViewById(R.id.itemCheckBox);
            time = (TextView) itemView.findViewById(R.id.time);
            text = (TextView) itemView.findViewById(R.id.text);
            name_title = (TextView) itemView.findViewById(R.id.name_title);
            apply_user = itemView.findViewById(R.id.apply_user);
            apply_time = itemView.findViewById(R.id.apply_time);
        }
    }

    public AdapterNotification(Context context, String name, String img, List<PIMMsgInfo> messageList, InterItemClick callback) {
        this.messageList = messageList;
        this.context = context;
        this.name = name;
        this.img = img;
        this.listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View chat_left = inflater.inflate(R.layout.item_noti_msg, parent, false);
        return new HolderNoti(chat_left);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String content = "";
        final HolderNoti itemHolder = (HolderNoti) holder;
        // The unread dot is hidden only when ToolReadNotification lists this message's msgId.
        final PIMMsgInfo info = messageList.get(position);

        //是否已读
        if (ToolReadNotification.getInstance().listHasId(info.msg.msgId)) {
            itemHolder.unReadFlag.setVisibility(View.GONE);
        } else {
            itemHolder.unReadFlag.setVisibility(View.VISIBLE);
        }

        if (tyep == 101) {
            itemHolder.imageItem.setImageResource(R.mipmap.icon_notification_noti);
        } else if (tyep == 102) {
            itemHolder.imageItem.setImageResource(R.mipmap.icon_notification_news);
        } else {
            itemHolder.imageItem.setImageResource(R.mipmap.icon_notification_will);
        }

        try {
            // info.msg.content must be a JSON object; anything else throws and drops to the catch
            // block. Missing keys come back from optString as an empty string, so a message
            // without a title gets name as its title.
            JSONObject json = new JSONObject(info.msg.content);
            itemHolder.time.setText(json.optString("dateTime"));
            LogUtil.i("znh_content", "" + info.msg.content);
            itemHolder.text.setText(Html.fromHtml(json.optString("content")));

            String title = json.optString("title");
            // The link is kept in content so the click handler can open it; it stays empty when
            // parsing fails.
            content = json.optString("linkUrl");

            if (TextUtils.isEmpty(title)) {
                itemHolder.name_title.setText(name);
            } else {
                itemHolder.name_title.setText(title);
            }
            // Applicant lines are filled only after setDaiBan(true), using the applyTime and
            // applyUser string formats with the JSON's applyTime and formName values.
            if (isDaiBan) {
                itemHolder.apply_user.setVisibility(View.VISIBLE);
                itemHolder.apply_time.setVisibility(View.VISIBLE);
                itemHolder.apply_time.setText(context.getString(R.string.applyTime, json.optString("applyTime")));
                itemHolder.apply_user.setText(context.getString(R.string.applyUser, json.optString("formName")));
            } else {
                itemHolder.apply_user.setVisibility(View.GONE);
                itemHolder.apply_time.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            itemHolder.time.setText("");
            itemHolder.text.setText("");
            itemHolder.name_title.setText(name);
            itemHolder.apply_user.setVisibility(View.GONE);
            itemHolder.apply_time.setVisibility(View.GONE);
        }

        // Copied into a final local because the anonymous listener can only capture effectively
        // final values.
        final String finalContent = content;
        itemHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In manager mode the new state is the inverse of what the checkbox shows, and
                // rebinding the row applies it through setChecked. Otherwise the id is saved as
                // read and the row is rebound before the web page opens, so the dot is already
                // gone on return.
                if (isManager) {
                    info.voicePlaying = !itemHolder.itemCheckBox.isChecked();
                    notifyItemChanged(position);
                } else {
                    ToolReadNotification.getInstance().saveItem(info.msg.msgId);
                    notifyItemChanged(position);
                    ActivityWebTitle.toWeb(context, finalContent);
                }
            }
        });

        itemHolder.itemCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself when this runs, so its current state is
                // copied straight into the message.
                info.voicePlaying = itemHolder.itemCheckBox.isChecked();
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

        itemHolder.itemCheckBox.setChecked(info.voicePlaying);

        // Binding the last row reports clickPos(2, 0) to the callback on every bind of that row;
        // with 20 messages this fires at position 19.
        if (position == getItemCount() - 1) {
            listener.clickPos(2, 0);
        }
    }

    /**
     * Read during each bind; setting it does not redraw rows already on screen.
     */
    public boolean isDaiBan = false;

    public void setDaiBan(boolean isDaiBan) {
        this.isDaiBan = isDaiBan;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 长按弹出删除消息弹出框
     */
    protected void showReSendWindow(View view, final int cutposMsg) {
        // The position sent in the event is the one captured when the row was bound; nothing is
        // removed from the list here.
        popReSendPop = new PopWindow(context, R.layout.pop_msg_delete);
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
        // The popup is placed relative to the row's lower-left corner: x is half the row width
        // minus dp2px(37), and y is minus the row height minus dp2px(30), which lifts it above the
        // row. For a 1080 by 300 pixel row with dp2px results of 111 and 90, that gives x = 429
        // and y = -390.
        popReSendPop.showAsDropDown(view, (view.getWidth() / 2) - ToolScreenDensity.dp2px(context, 37), -view.getHeight() - ToolScreenDensity.dp2px(context, 30));
    }

}
