/*
 * Shows chat partners as rows with a round avatar and a name, and reports taps to an
 * InterItemClick with the row position. Avatars load through Glide from the path built by
 * ConfigPath.getImgPathSimp, with a group or person fallback image chosen by the message type. The
 * list is kept by reference, so changes to it only appear after the owner notifies the adapter.
 */
package com.gardevo.activity.activity_share.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Message;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.List;

public class AdatperShareFreind extends RecyclerView.Adapter {
    private List<Message> messageList;
    private InterItemClick listClick;
    /**
     * click may be null, in which case taps are ignored.
     */
    public AdatperShareFreind(List<Message> list, InterItemClick click){
        this.messageList = list;
        listClick = click;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_user,parent,false);
        return new HolderShare(view);
    }

    /**
     * Each bind sets a new listener that reports the position captured at bind time and always
     * passes 0 as the second argument.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HolderShare) holder).setData(messageList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.clickPos(position,0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }
    /**
     * Caches the name and avatar views, looked up once per inflated row.
     */
    public class HolderShare extends RecyclerView.ViewHolder{
        private TextView userName;
        private ImageView userIcon;
        public HolderShare(@NonNull View itemView) {
            super(itemView);
            userName = (TextView)itemView.findViewById(R.id.userName);
            userIcon = (ImageView)itemView.findViewById(R.id.userIconLeft);
        }
        /**
         * The placeholder also serves as the error image, so a failed load shows the same default
         * as a pending one.
         */
        public void setData(Message message){
            // type 2 is a group, which gets the group placeholder
            if (message.getType() == 2){
                Glide.with(itemView.getContext())
                        .load(ConfigPath.getImgPathSimp(message.getAvatar()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.mipmap.default_advance_group)
                        .placeholder(R.mipmap.default_advance_group)
                        .into(userIcon);
            }else {
                Glide.with(itemView.getContext())
                        .load(ConfigPath.getImgPathSimp(message.getAvatar()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.mipmap.default_man)
                        .placeholder(R.mipmap.default_man)
                        .into(userIcon);
            }
            userName.setText(message.getName());
        }
    }
}
