package com.gardevo.news.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;

/**
 * Selectable text row whose selection is kept on the item view, not in the data.
 */
public class RevealInfoViewHolder extends RecyclerViewHolder<String> {
    @BindView(R.id.selected)
    ImageView mSelected;
    @BindView(R.id.tv)
    TextView mTv;

    public RevealInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_reveal_info_item);
    }

    @Override
    public void setData(String item) {
        mTv.setText(item);
        // The bind reads whatever selected state the view already holds.
        mSelected.setVisibility(itemView.isSelected() ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(v -> {
            // Each click flips the selected state and updates the check mark to match.
            itemView.setSelected(!itemView.isSelected());
            mSelected.setVisibility(itemView.isSelected() ? View.VISIBLE : View.GONE);
        });
    }

}
