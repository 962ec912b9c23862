package com.gardevo.activity.activity_main.fra_message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.databinding.ItemMessageBinding;
import com.gardevo.databinding.MsgLastAdapterBinding;
import com.gardevo.util_ysy.ToolAtCommentUser;
import com.gardevo.util_ysy.ToolAtGroupUser;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.List;

/**
 * Rows of the message tab. Each row is a swipe layout: the session (ItemMessageBinding) on top,
 * pin and delete under it (swiped open to the left). Clicks go to the listener with the row position and a type: 0 open the
 * chat, -1 open a notice row, 1 the avatar, 3 delete, 4 pin or unpin. The list is held by
 * reference.
 */
public class AdapterLastMessage extends RecyclerView.Adapter<AdapterLastMessage.Holder> {
    private Context context;
    private List<Message> dataList;
    private InterItemClick itemClick;

    public AdapterLastMessage(Context context, List<Message> dataList, InterItemClick itemClick) {
        this.context = context;
        this.dataList = dataList;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MsgLastAdapterBinding swipeBinding = MsgLastAdapterBinding.inflate(inflater, parent, false);
        ItemMessageBinding itemBinding = ItemMessageBinding.inflate(inflater, swipeBinding.swipeLayout, false);
        // The session row is added last, so it is the swipe layout's surface and pin/delete lie
        // under it.
        swipeBinding.swipeLayout.addView(itemBinding.getRoot());
        return new Holder(swipeBinding, itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Message message = dataList.get(position);
        ItemMessageBinding item = holder.item;

        item.name.setText(message.getName());
        item.text.setText(ToolAtCommentUser.getInstance().replaceIdToText(ToolAtGroupUser.getInstance().replaceIdToText(message.getMessage())));
        item.time.setText(message.getTime());
        int unread = message.getUnRead();
        if (unread > 0) {
            item.unread.setVisibility(View.VISIBLE);
            item.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            item.unread.setVisibility(View.GONE);
        }
        item.isTopTag.setVisibility(message.isTop ? View.VISIBLE : View.GONE);
        item.sessionLine.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);

        int placeholder = message.getType() == 2 ? R.mipmap.default_advance_group : R.mipmap.default_man;
        Glide.with(context)
                .load(ConfigPath.getImgPathSimp(message.getAvatar()))
                .placeholder(placeholder)
                .error(placeholder)
                .into(item.avatar);

        holder.swipe.setTop.setText(message.isTop ? R.string.msg_cancel_top : R.string.msg_set_top);

        // Chats with a user (1) or a group (2) open the chat; any other row is a notice.
        final boolean isChat = (message.getType() == 1 || message.getType() == 2) && !isNotice(message);
        item.getRoot().setOnClickListener(v -> click(holder, isChat ? 0 : -1));
        item.iconUserH.setOnClickListener(v -> click(holder, isChat ? 1 : -1));
        holder.swipe.delete.setOnClickListener(v -> click(holder, 3));
        holder.swipe.setTop.setOnClickListener(v -> click(holder, 4));
    }

    private boolean isNotice(Message message) {
        return "101".equals(message.msgId) || "102".equals(message.msgId) || "103".equals(message.msgId);
    }

    private void click(Holder holder, int type) {
        int position = holder.getAdapterPosition();
        if (itemClick != null && position != RecyclerView.NO_POSITION) {
            itemClick.clickPos(position, type);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final MsgLastAdapterBinding swipe;
        final ItemMessageBinding item;

        Holder(MsgLastAdapterBinding swipe, ItemMessageBinding item) {
            super(swipe.getRoot());
            this.swipe = swipe;
            this.item = item;
        }
    }
}
