/*
 * Binds one Workbench search result into a row of the adapter_my_work_item layout. Glide loads the
 * module icon from its path made absolute by ConfigPath.wrapBaseUrl, showing the default work icon
 * until it arrives. The module name is shown as text, and tapping the open view starts a titled
 * web page for the module URL.
 */
package com.gardevo.activity.activity_search_workbench;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.search_workbench.Workbench;

public class MyWorkSearchViewHolder extends RecyclerViewHolder<Workbench> {
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.open)
    TextView mOpen;

    public MyWorkSearchViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_my_work_item);
    }

    @Override
    public void setData(final Workbench workbench) {
        Glide.with(itemView.getContext())
                .load(ConfigPath.wrapBaseUrl(workbench.getModuleIcon()))
                .placeholder(R.drawable.ic_work_default)
                .into(mIcon);
        mTv.setText(workbench.getModuleName());
        // The listener captures this workbench, so each rebind replaces it with the current item's
        // URL and name.
        mOpen.setOnClickListener(v -> ActivityWebTitle.toWebTitle(itemView.getContext(), workbench.getModuleUrl(),
                workbench.getModuleName(), false));
    }

}
