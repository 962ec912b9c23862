/*
 * Binds one organisation row: its name, an avatar and a remark button. When a short name exists it
 * becomes the main label and the full name moves to a second line. Tapping the remark button opens
 * OrgRemarkActivity with the bound item and the parent value set by setParent.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gardevo.R;
import com.gardevo.activity.activity_main.OrgRemarkActivity;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

public class CompanyItemViewHolder  extends RecyclerViewHolder<ItemOrgRoot> {
    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.nameRoot)
    View nameRoot;
    @BindView(R.id.defaultNameView)
    TextView defaultNameView;
    @BindView(R.id.markView)
    TextView markView;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.line)
    View line;

    private ItemOrgRoot data;
    private String mParent;

    public CompanyItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_company);
    }

    @Override
    public void setData(ItemOrgRoot data) {
        this.data = data;
        updateNem();
        // The same drawable is the placeholder while loading and the fallback if the icon path
        // fails.
        RequestBuilder<Drawable> reqBuilder = Glide.with(avatar).load(ConfigPath.getImgPathSimp(this.data.orgIcon));
        reqBuilder = reqBuilder.placeholder(R.drawable.ic_org_remark);
        reqBuilder.error(R.drawable.ic_org_remark).into(avatar);

        // The listener reads the fields only when tapped, so it sees the latest bound item and
        // whatever parent was set before the tap.
        markView.setOnClickListener(v -> {
            if (this.data != null) {
                OrgRemarkActivity.start(v.getContext(),  this.data, mParent);
            }
        });
    }

    /**
     * With no short name, the full name goes in the main label and the second line is hidden.
     * Otherwise the short name leads and the full name is shown below it.
     */
    private void updateNem() {
        if (TextUtils.isEmpty(this.data.orgShortName)) {
            this.nameView.setText(this.data.orgName);
            this.defaultNameView.setVisibility(View.GONE);
        } else {
            this.nameView.setText(this.data.orgShortName);
            this.defaultNameView.setVisibility(View.VISIBLE);
            this.defaultNameView.setText(this.data.orgName);
        }
    }

    public void setParent(String parent) {
        this.mParent = parent;
    }
}
