/*
 * Shows a work module as a large tile with its name and an icon loaded through Glide. It also
 * hands out its check image to callers through getDelView.
 */
package com.gardevo.news.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.util_ysy.http.work_info.MyItemWorkInfo;

public class MyWorkBigViewHolder extends RecyclerViewHolder<MyItemWorkInfo> {
    @BindView(R.id.tv)
    TextView name;
    @BindView(R.id.iv)
    ImageView icon;
    @BindView(R.id.check)
    ImageView check;

    Context context;

    public MyWorkBigViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_my_item_big);
        // The parent's context is kept so that setData can start Glide loads.
        this.context = parent.getContext();
    }

    @Override
    public void setData(MyItemWorkInfo item) {
        name.setText(item.moduleName);
        // The default work icon shows while the image loads and when the load fails, so a tile
        // always has an icon.
        Glide.with(context)
                .load(item.getModuleIcon())
                .placeholder(R.drawable.ic_work_default)
                .error(R.drawable.ic_work_default)
                .into(icon);
    }

    /**
     * Returns the bound check image itself, not a copy or wrapper.
     */
    public View getDelView() {
        return check;
    }
}
