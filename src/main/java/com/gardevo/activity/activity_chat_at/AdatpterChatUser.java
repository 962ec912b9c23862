/*
 * Adapter for the mention list that keeps the full member list and a filtered copy that is
 * actually displayed. filter rebuilds the displayed list from the full one and refreshes the view.
 * Each bound row shows the nick with a circular avatar loaded by Glide, and a tap hands that row's
 * SearchUserInfo to the ItemListener given at construction.
 */
package com.gardevo.activity.activity_chat_at;

import android.content.Context;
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
import com.taldalia.sdk.user.SearchUserInfo;
import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigPath;

import java.util.ArrayList;
import java.util.List;

public class AdatpterChatUser extends RecyclerView.Adapter {
    /**
     * Rows currently shown; getItemCount and binding read only this list.
     */
    private List<SearchUserInfo> userInfos=new ArrayList<>();
    /**
     * The full set of rows, which is the source for every filter pass.
     */
    private List<SearchUserInfo> allInfos=new ArrayList<>();
    private Context context;
    private ItemListener itemClickListener;

    /**
     * Each list gets its own copy of the caller's entries, so clearing userInfos during filtering
     * never touches allInfos or the caller's list.
     */
    public AdatpterChatUser( Context context, List<SearchUserInfo> list, ItemListener listener) {
        this.allInfos.addAll(list);
        this.userInfos.addAll(list);
        this.context=context;
        itemClickListener=listener;
    }

    public interface ItemListener{
        void onItemClick(SearchUserInfo info);
    }

    /**
     * Case-sensitive substring match on the nick: "an" keeps "Joan" but drops "Andy", and rows
     * with a null nick never pass, not even for empty text.
     */
    public void filter(String text){
        userInfos.clear();
        for (SearchUserInfo info : allInfos){
            if (info.getNick() != null && info.getNick().contains(text)){
                userInfos.add(info);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_at,null);
        // RecyclerView.ViewHolder is abstract, so an anonymous subclass that adds nothing wraps
        // the inflated row.
        return new RecyclerView.ViewHolder(view) {
            @Override
            public String toString() {
                return super.toString();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView avatar=holder.itemView.findViewById(R.id.avatar);
        TextView nick=holder.itemView.findViewById(R.id.nick);
        nick.setText(userInfos.get(position).nick);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    // Reads the row at the position captured when this row was bound; filter's
                    // notifyDataSetChanged rebinds rows, so the captured position follows the
                    // current list.
                    itemClickListener.onItemClick(userInfos.get(position));
                }
            }
        });

        // The stored picture value goes through ConfigPath.getImgPathSimp before loading, and
        // default_man shows until the circle-cropped image arrives.
        Glide.with(context).load(ConfigPath.getImgPathSimp(userInfos.get(position).getPic()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_man)
                .into(avatar);
    }

    @Override
    public int getItemCount() {
        if (userInfos!=null){
            return userInfos.size();
        }else {
            return 0;
        }
    }
}
