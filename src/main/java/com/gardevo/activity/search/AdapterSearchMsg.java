/*
 * Shows the filtered recent sessions as rows with a name, the last message text and a circular
 * avatar, and opens the chat for a row when it is tapped. It reads the list it was given by
 * reference, so row count and content follow the owner's in-place changes once the owner calls
 * notifyDataSetChanged.
 */
package com.gardevo.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Message;

import java.util.List;

public class AdapterSearchMsg extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<Message> likeListDate;
    private Context context;

    /**
     * The list is kept as passed, so it stays the same object the activity clears and refills.
     */
    public AdapterSearchMsg(Context context, List<Message> likeListDate) {
        this.context = context;
        this.likeListDate = likeListDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_search_msg, whatever viewType is passed.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_msg, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Message mesg = likeListDate.get(position);
        Holder holders = (Holder) holder;
        holders.name.setText(mesg.getName());
        holders.text.setText(mesg.getMessage());
        // Type 2 rows are groups and show the group image while loading or on error; any other
        // type uses the person image. Both paths load through ConfigPath.getImgPathSimp with a
        // circle crop.
        if (mesg.getType() == 2) {
            Glide.with(holders.itemView.getContext())
                    .load(ConfigPath.getImgPathSimp(mesg.getAvatar()))
                    .placeholder(R.mipmap.default_advance_group)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.default_advance_group)
                    .into(holders.avatar);
        } else {
            Glide.with(holders.itemView.getContext())
                    .load(ConfigPath.getImgPathSimp(mesg.getAvatar()))
                    .placeholder(R.mipmap.default_man)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.default_man)
                    .into(holders.avatar);
        }
        // The listener captures this row's Message and opens ActivityChatNew with that session's
        // id and type.
        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityChatNew.startChat(context, mesg.getId(), mesg.getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return likeListDate.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding only sets their content.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView name,text;
        ImageView avatar;
        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            text = itemView.findViewById(R.id.text);
            avatar = itemView.findViewById(R.id.avatar);
        }
    }
}
