/*
 * A BaseAdapter that shows search results, either users or groups mapped into ItemUserInfo, with
 * the search key highlighted in each name. It reads the list it was given directly, so the owner
 * edits that list and calls notifyDataSetChanged. The owner sets the key with repliceKey before a
 * search. getView passes each name through changeKey and renders the result with Html.fromHtml.
 * Tapping a row's add button reports its position through InterItemClick.
 */
package com.gardevo.activity.search_friedn;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.CircleImageView;

import java.util.List;

public class AdapterSearchUser extends BaseAdapter {

    private List<ItemUserInfo> listData;
    private InterItemClick itemClick;

    public AdapterSearchUser(List<ItemUserInfo> listData,
                             InterItemClick itemClick) {
        this.listData = listData;
        this.itemClick = itemClick;

    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_search_user, null);
            holder.userUseId = (TextView) convertView.findViewById(R.id.userUseId);
            holder.userName = (TextView) convertView.findViewById(R.id.userName);
            holder.btnAdd = (TextView) convertView.findViewById(R.id.btn_add);
            holder.userIcon = (CircleImageView) convertView
                    .findViewById(R.id.userIconLeft);

            holder.item_line = convertView.findViewById(R.id.item_line);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ItemUserInfo itemUserInfo = listData.get(position);

        if (position == listData.size() - 1) {
            // 集合中的最后一行隐藏
            holder.item_line.setVisibility(View.GONE);
        } else {
            // 集合中的其他行都显示
            holder.item_line.setVisibility(View.VISIBLE);
        }

        // changeKey wraps the key in a font tag, and Html.fromHtml turns that tag into coloured
        // text.
        holder.userName.setText(Html.fromHtml(changeKey(itemUserInfo.userName)));
        holder.userUseId.setText("" + itemUserInfo.orgName);

        // The photo path is built through ConfigPath and loaded by Glide, which shows the default
        // avatar while loading and on failure.
        Glide.with(parent.getContext()).load(ConfigPath.getImgPathSimp(listData.get(
                position).userPhoto))
                .placeholder(R.mipmap.default_man)
                .error(R.mipmap.default_man)
                .into(holder.userIcon);


        // A new listener is set on every bind so a recycled view reports its current position;
        // this adapter always passes 1 as the type.
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.clickPos(position, 1);
                }
            }
        });
        return convertView;
    }

    /**
     * Search text to highlight; an empty value leaves names unchanged.
     */
    private String replacKey = "";

    public void repliceKey(String replacKey) {
        this.replacKey = replacKey;
    }

    /**
     * Returns userName with every occurrence of replacKey wrapped in a blue font tag. The match is
     * case-sensitive: with key "an", "Dan and Ann" has the "an" in "Dan" and in "and" wrapped, but
     * not the "An" in "Ann".
     */
    private String changeKey(String userName) {
        if (TextUtils.isEmpty(replacKey)) {
            return userName;
        } else {
            if (userName.contains(replacKey)) {
                return userName.replace(replacKey, "<font  color='#067dff'>" +
                        replacKey
                        + "</font>");
            } else {
                return userName;
            }

        }
    }

    private class Holder {
        TextView userUseId;
        TextView userName;
        TextView btnAdd;
        CircleImageView userIcon;
        View item_line;
    }
}
