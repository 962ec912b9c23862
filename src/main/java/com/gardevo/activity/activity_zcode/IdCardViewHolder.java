/*
 * Fills one row inflated from item_idcard_changed from an ItemOrgRoot. Glide loads the icon into
 * mIvIcon and falls back to a default image on error, and the organisation name goes into mOrg.
 */
package com.gardevo.activity.activity_zcode;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

public class IdCardViewHolder extends RecyclerViewHolder<ItemOrgRoot>{

    @BindView(R.id.icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_name)
    TextView mName;

    @BindView(R.id.tv_dep)
    TextView mDep;

    @BindView(R.id.tv_org)
    TextView mOrg;

    public IdCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_idcard_changed);
    }

    @Override
    public void setData(ItemOrgRoot data) {
        Glide.with(mIvIcon)
                .load(data.orgIcon)
                .error(R.mipmap.default_man)
                .into(mIvIcon);
        mOrg.setText(data.orgName);
        // Only the exact string "1" marks the row selected; null or any other value clears it.
        // This also resets a recycled row's old state.
        itemView.setSelected("1".equals(data.selected));
    }
}
