/*
 * Binds a list of ItemDbUserInfo rows to item_friend_click views and reports taps as row positions
 * through InterItemClick. The list is the caller's own object, kept by reference. Once notified,
 * the adapter therefore shows whatever the owning activity last put in it.
 */
package com.gardevo.activity.activity_click_friend;

import android.annotation.SuppressLint;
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
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.List;

public class AdatperMyFreind extends RecyclerView.Adapter {
    private List<ItemDbUserInfo> messageList;
    private InterItemClick listClick;

    public AdatperMyFreind(List<ItemDbUserInfo> messageList, InterItemClick listClick) {
        this.messageList = messageList;
        this.listClick = listClick;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_click, parent, false);
        return new HolderShare(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        HolderShare userHolder = (HolderShare) holder;
        final ItemDbUserInfo userData = messageList.get(position);
        userHolder.setData(userData);
        // A new listener is set at every bind and captures the position of that bind; clicks
        // always pass type 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
               // With a null listClick, tapping a row does nothing.
               if(listClick != null){
                   listClick.clickPos(position, 0);
               }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }


    public class HolderShare extends RecyclerView.ViewHolder{
        private TextView userName;
        private ImageView userIcon;

        public HolderShare(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.userName);
            userIcon = itemView.findViewById(R.id.userIconLeft);
        }

        @SuppressLint("SetTextI18n")
        public void setData(ItemDbUserInfo data) {
            // A positive itemIcon is a local image resource and takes precedence, as for group
            // rows. Otherwise the avatar path is resolved through ConfigPath, loaded and cropped
            // to a circle, with default_man shown while loading and on error.
            if(data.itemIcon > 0){
                userIcon.setImageResource(data.itemIcon);
            }else {
                Glide.with(itemView.getContext())
                        .load(ConfigPath.getImgPathSimp(data.user_icon))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.mipmap.default_man).placeholder(R.mipmap.default_man).into(userIcon);
            }
            // The name is set in both branches, so a recycled holder never keeps an old name.
            userName.setText(data.user_name);
        }
    }
}
