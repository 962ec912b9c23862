/*
 * Shows a list of MsgInfo objects, one row per message, and picks a holder class from the type
 * that ToolImMsg.getMsgType reports for each item. Every row starts from the same
 * item_msg_share_detail layout, and the holder subclass then supplies its own content. Binding
 * hands each holder both the whole list and its own message and position.
 */
package com.gardevo.activity.activity_sharemsg_chat_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.msg.MsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgFile;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgGIF;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgIdCard;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgImage;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgLink;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgMap;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgShareMsg;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgText;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgVoice;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgVoide;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemMsgWork;
import com.gardevo.activity.activity_sharemsg_chat_info.itemView.ItemRoot;

import java.util.List;

public class AdapterMsgList extends RecyclerView.Adapter {
    /**
     * Holds the caller's list object itself, not a copy, so later changes to that list show up
     * once the adapter is notified.
     */
    private List<MsgInfo> listMsgInfo;

    public AdapterMsgList(List listMsgInfo) {
        this.listMsgInfo = listMsgInfo;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_share_detail,parent,false);

        // Each type value maps to one holder class; a value not listed here, for example 3, falls
        // through to ItemMsgText.
        if (viewType == 1) {
            return new ItemMsgText(view);
        } else if (viewType == 2) {
            return new ItemMsgImage(view);
        } else if (viewType == 5) {
            return new ItemMsgVoice(view);
        } else if (viewType == 6) {
            return new ItemMsgVoide(view);
        } else if (viewType == 10) {
            return new ItemMsgFile(view);
        } else if (viewType == 100) {
            return new ItemMsgGIF(view);
        } else if (viewType == 11) {
            return new ItemMsgLink(view);
        } else if (viewType == 88) {
            return new ItemMsgMap(view);
        } else if (viewType == 23) {
            return new ItemMsgWork(view);
        } else if (viewType == 24) {
            return new ItemMsgShareMsg(view);
        }else if (viewType == 22) {
            return new ItemMsgIdCard(view);
        }

        return new ItemMsgText(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder receives, so both
        // methods must agree on the values.
        return ToolImMsg.getMsgType(listMsgInfo.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast needs every holder built above to extend ItemRoot, or it throws
        // ClassCastException.
        ItemRoot item = (ItemRoot) holder;
        // The full list is passed on each bind, before the single item and its position.
        item.setRootList(listMsgInfo);
        item.setDataRoot(listMsgInfo.get(position),position);
    }

    @Override
    public int getItemCount() {
        return listMsgInfo.size();
    }

}
