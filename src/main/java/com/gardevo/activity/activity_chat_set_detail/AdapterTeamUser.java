/*
 * Avatar grid adapter whose trailing items are action tiles. In private mode there are entries + 1
 * items, with the add tile at index size. Otherwise there are entries + 2, with add at size and
 * delete at size + 1. allData is the caller's list held by reference; showPart and showAll copy
 * from it into dataList, which is what binding reads, so setData changes nothing on screen until
 * one of them runs. Avatar taps open the member's card, and action tiles send their position with
 * 1 for add or 2 for delete to the InterItemClick.
 */
package com.gardevo.activity.activity_chat_set_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//设置用户头像，设置加人减人
public class AdapterTeamUser extends RecyclerView.Adapter {
    /**
     * Entries actually bound; refilled only by showPart and showAll.
     */
    private List<ItemTeamUser> dataList = new ArrayList<>();
    /**
     * Source list; the constructor and setData store the caller's list itself, not a copy.
     */
    private List<ItemTeamUser> allData = new ArrayList<>();
    private Context context;
    private InterItemClick itemClick;
    private boolean isPrivate;
    private int id = 0;
    private int creaId;


    /**
     * The list is stored by reference, so the caller can add to it and then call showAll to
     * display the new entries.
     */
    public AdapterTeamUser(Context context, List<ItemTeamUser> all, boolean isPrivate, InterItemClick itemClick) {
        this.allData = all;
        this.isPrivate = isPrivate;
        this.context = context;
        this.itemClick = itemClick;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreateId(int cre) {
        this.creaId = cre;
    }

    /**
     * For example, 12 entries become indices 0 to 7 and 3 entries stay 3; the action tiles still
     * follow them.
     */
    public void showPart() {
        dataList.clear();
        if (allData != null) {
            // Shows at most the first 8 entries of allData.
            dataList.addAll(allData.subList(0, Math.min(8, allData.size())));
        }
        notifyDataSetChanged();
    }

    /**
     * Copies every source entry; a null source leaves only the action tiles.
     */
    public void showAll() {
        dataList.clear();
        if (allData != null) {
            dataList.addAll(allData);
        }
        notifyDataSetChanged();
    }

    public void setData(List<ItemTeamUser> data) {
        allData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_user, parent,
                false);
        return new TeamHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamHolder hold = (TeamHolder) holder;
        // Positions at or past dataList.size() are action tiles, not members.
        if (isPrivate) { //私聊添加
            if (position == dataList.size()) { //如果是最后一位，那就是添加按钮
                hold.imageUser.setImageResource(R.mipmap.icon_team_add);
                hold.userName.setText(context.getString(R.string.invatial));
                hold.imageUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClick != null) {
                            // The position captured at bind time is what the callback receives.
                            itemClick.clickPos(position, 1);
                        }
                    }
                });
            } else {
                // Private mode builds the avatar URL with getRealUrl plus the avaEnd suffix; both
                // modes fall back to default_man on load or error.
                Glide.with(context).load(ConfigPath.getRealUrl(dataList.get(position).userPhoto + ConfigPath.avaEnd))
                        .placeholder(R.mipmap.default_man)
                        .error(R.mipmap.default_man).into(hold.imageUser);
                hold.userName.setText(dataList.get(position).nickName);
                //点击头像跳转到个人详情
                hold.imageUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the member's card with false as the third argument; group mode
                        // passes true.
                        ActivityAttributeCardFriend.toUserCardFriend(context,
                                Integer.parseInt(dataList.get(position).userId), false);
                    }
                });
            }
        } else { //群聊管理
            // With 4 members, items 0 to 3 are avatars, 4 is add and 5 is delete, for 6 items in
            // total.
            if (position == dataList.size() + 1) {
                hold.imageUser.setImageResource(R.mipmap.icon_team_delete);
                hold.userName.setText(context.getString(R.string.delete));
                hold.imageUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClick != null) {
                            itemClick.clickPos(position, 2);
                        }
                    }
                });
            } else if (position == dataList.size()) { //如果是最后一位，那就是添加按钮
                hold.imageUser.setImageResource(R.mipmap.icon_team_add);
                hold.userName.setText(context.getString(R.string.invatial));
                hold.imageUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClick != null) {
                            itemClick.clickPos(position, 1);
                        }
                    }
                });
            } else {
                Glide.with(context).load(ConfigPath.getImgPathSimp(dataList.get(position).userPhoto))
                        .placeholder(R.mipmap.default_man)
                        .error(R.mipmap.default_man).into(hold.imageUser);
                String name = "";
                // The label falls back to userName when nickName is empty.
                if (!TextUtils.isEmpty(dataList.get(position).nickName)) {
                    name = dataList.get(position).nickName;
                } else {
                    name = dataList.get(position).userName + "";
                }
                hold.userName.setText(name);
                LogUtil.i("znh_user", name);
                //点击头像跳转到个人详情
                hold.imageUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If userId does not parse, the trace is printed and no card opens.
                        try {
                            ActivityAttributeCardFriend.toUserCardFriend(context,
                                    Integer.parseInt(dataList.get(position).userId), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Must match the tile layout in onBindViewHolder: one extra item in private mode, two
     * otherwise.
     */
    @Override
    public int getItemCount() {
        if (isPrivate) {
            return dataList.size() + 1;
        } else {
            return dataList.size() + 2;
        }
    }

    /**
     * Holds the avatar image and the name label, looked up once per inflated item.
     */
    private class TeamHolder extends RecyclerView.ViewHolder {
        private CircleImageView imageUser;
        TextView userName;

        public TeamHolder(View itemView) {
            super(itemView);
            imageUser = itemView.findViewById(R.id.imageUser);
            userName = itemView.findViewById(R.id.userName);
        }
    }
}
