package com.gardevo.news.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;

/**
 * Selectable text row whose selection is recorded per item, not on the recycled item view.
 */
public class RevealInfoViewHolder extends RecyclerViewHolder<String> {
    /** Chosen items of this list, shared by its rows through a tag on the list view. */
    private final Set<String> mSelectedItems;

    @BindView(R.id.selected)
    ImageView mSelected;
    @BindView(R.id.tv)
    TextView mTv;

    public RevealInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_reveal_info_item);
        Set<String> selected = (Set<String>) parent.getTag(R.id.selected);
        if (selected == null) {
            selected = new HashSet<>();
            parent.setTag(R.id.selected, selected);
        }
        mSelectedItems = selected;
    }

    @Override
    public void setData(String item) {
        mTv.setText(item);
        // The bind restores the selected state recorded for this item.
        itemView.setSelected(mSelectedItems.contains(item));
        mSelected.setVisibility(itemView.isSelected() ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(v -> {
            // Each click flips the selected state, records it for the item and updates the check mark to match.
            itemView.setSelected(!itemView.isSelected());
            if (itemView.isSelected()) {
                mSelectedItems.add(item);
            } else {
                mSelectedItems.remove(item);
            }
            mSelected.setVisibility(itemView.isSelected() ? View.VISIBLE : View.GONE);
        });
    }

}
