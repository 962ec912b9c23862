/*
 * Binds a list of user records to rows that show a name and a round avatar. Tapping a row opens
 * that user's card through ActivityAttributeCardFriend with the user id parsed to an int. The list
 * is kept by reference, so its owner changes it in place and then calls a notify method.
 */
package com.gardevo.activity.activity_msg_read_list;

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
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;

import java.util.List;

public class AdapterRecyclerMsgList extends RecyclerView.Adapter {
    /**
     * The list is the caller's own object, not a copy. getItemCount and every bind read it
     * directly.
     */
    private List<ItemDbUserInfo> datalist;


    public AdapterRecyclerMsgList(List<ItemDbUserInfo> datalist) {
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_read_list, parent, false);
        return new HolderMsg(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HolderMsg holderMsg = (HolderMsg) holder;
        holderMsg.userName.setText(datalist.get(position).user_name);
        // The avatar URL comes from ConfigPath.getImgPathSimp. default_man is shown while the
        // image loads and when it fails, and CircleCrop makes it round.
        Glide.with(holder.itemView.getContext())
                .load(ConfigPath.getImgPathSimp(datalist.get(position).user_icon))
                .placeholder(R.mipmap.default_man)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.default_man)
                .into(holderMsg.userIcon);
        // The position is read from holder.getAdapterPosition() at click time, so a row that has
        // moved since binding opens the right user. A user_id that is not a number, or a position
        // of -1, throws inside the try; the error is printed and the click does nothing.
        holderMsg.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ActivityAttributeCardFriend.toUserCardFriend(holder.itemView.getContext(), Integer.parseInt(datalist.get(holder.getAdapterPosition()).user_id), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * The name and icon views are looked up once per holder and reused on every bind.
     */
    public class HolderMsg extends RecyclerView.ViewHolder {
        private TextView userName;
        private ImageView userIcon;

        public HolderMsg(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.userName);
            userIcon = itemView.findViewById(R.id.userIcon);
        }
    }


}
