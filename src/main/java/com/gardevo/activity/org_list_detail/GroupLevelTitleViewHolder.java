/*
 * Binds one breadcrumb entry: it shows the title and picks color and arrow by whether the title
 * equals the current level title.
 */
package com.gardevo.activity.org_list_detail;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.activity.create_group.CreatGroupActivity;
import com.gardevo.news.RecyclerViewHolder;

public class GroupLevelTitleViewHolder extends RecyclerViewHolder<String> {
    @BindView(R.id.textView)
    TextView textView;

    public GroupLevelTitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_group_level_title);
    }

    @Override
    public void setData(String data) {
        textView.setText(data);
        boolean isActivityTitle = false;
        if (ActivityOrgGroup.sCurrentLevelTitle != null) {
            isActivityTitle = ActivityOrgGroup.sCurrentLevelTitle.equals(data);
        } else {
            isActivityTitle = false;
        }
        // When CreatGroupActivity.currentLevelTitle is non-null it overrides the ActivityOrgGroup
        // result, so the create-group title decides whenever both are set.
        if (CreatGroupActivity.currentLevelTitle != null) {
            isActivityTitle = CreatGroupActivity.currentLevelTitle.equals(data);
        }
        // Matching is by text, so two levels with the same name both render as current; current
        // entries use friend_tab_color_n and the others color_blue.
        textView.setTextColor(itemView.getResources().getColor(isActivityTitle ? R.color.friend_tab_color_n : R.color.color_blue));
        // The right arrow is set only on non-current entries and is cleared on the current one.
        if (!isActivityTitle) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
