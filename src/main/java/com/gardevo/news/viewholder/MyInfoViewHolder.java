/*
 * Binds a foldable settings-style row from a MyInfo: a title, an optional trailing icon, an
 * optional subtitle and an arrow. The whole row gets the item's click listener. Every part is set
 * or hidden on each bind, so a recycled row keeps nothing from its previous item.
 */
package com.gardevo.news.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.set_pack.MyInfo;
import com.gardevo.news.FoldRecyclerViewHolder;

public class MyInfoViewHolder extends FoldRecyclerViewHolder<MyInfo> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.end_title)
    TextView endTitle;
    @BindView(R.id.end_icon)
    ImageView endIcon;
    @BindView(R.id.arrowView)
    ImageView arrowView;

    public MyInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_my_info_item);
    }

    @Override
    public void setData(MyInfo myInfo) {
        // The item's value becomes the row's click listener. A null value leaves the row with no
        // listener.
        itemView.setOnClickListener(myInfo.getClickRunnable());
        title.setText(myInfo.getTitle());
        if (myInfo.getEndIcon() != null) {
            // A String icon is loaded through Glide. Any other non-null value is cast to Integer
            // as a resource id, so a value of another type throws ClassCastException.
            if(myInfo.getEndIcon() instanceof String){
                Glide.with(itemView.getContext()).load(myInfo.getEndIcon()).into(endIcon);
            }else {
                // Clearing the Glide request first stops a pending load from an earlier String
                // icon from overwriting the resource set next.
                Glide.with(itemView.getContext()).clear(endIcon);
                endIcon.setImageResource((Integer) myInfo.getEndIcon());
            }
            endIcon.setVisibility(View.VISIBLE);
        } else {
            endIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(myInfo.getSubTitle())) {
            endTitle.setText(myInfo.getSubTitle());
            endTitle.setVisibility(View.VISIBLE);
        }else {
            endTitle.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without an arrow
        // stay aligned.
        arrowView.setVisibility(myInfo.isHideArrow() ? View.INVISIBLE : View.VISIBLE);
    }
}
