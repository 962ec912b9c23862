/*
 * Shows an organisation row with its icon and name, plus a verified mark whose selected state
 * follows the item.
 */
package com.gardevo.news.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.news.FoldRecyclerViewHolder;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

public class OrgInfoViewHolder extends FoldRecyclerViewHolder<ItemOrgRoot> {
    @BindView(R.id.icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.verified)
    TextView mVerified;
    @BindView(R.id.tv_org)
    TextView mOrg;

    public OrgInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_org_info_item);
    }

    @Override
    public void setData(ItemOrgRoot item) {
        // If the icon fails to load, the launch image is shown instead.
        Glide.with(mIvIcon).load(item.orgIcon).error(R.mipmap.launch).into(mIvIcon);
        mOrg.setText(item.orgName);
        // Only the exact string "1" selects the mark. Null or any other value leaves it
        // unselected.
        mVerified.setSelected("1".equals(item.selected));
    }

}
