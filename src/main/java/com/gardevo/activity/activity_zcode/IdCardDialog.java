/*
 * Shows a titled list dialog of ItemOrgRoot rows, drawn by IdCardViewHolder, and hands the tapped
 * row's item to the click listener kept by the base dialog. The current list sits in mList, and
 * the click handler reads from it by position.
 */
package com.gardevo.activity.activity_zcode;

import android.content.Context;

import com.gardevo.R;
import com.gardevo.news.IItemDecoration;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.widget.BListDialog;

import java.util.List;

public class IdCardDialog extends BListDialog<ItemOrgRoot, IdCardViewHolder>{

    public IdCardDialog(Context context) {
        super(context);
        mTvTitle.setText(R.string.toggle_idcard);
    }

    /**
     * Adapter and decoration are built on the first call only. Later calls hand the new list to the
     * adapter, because adding the decoration again would stack its spacing.
     */
    public void show(List<ItemOrgRoot> list){
        this.mList = list;
        if (adapter == null){
            adapter = new RecyclerViewAdapter<IdCardViewHolder, ItemOrgRoot>(mList) {
                @Override
                public void onBindViewHolder(IdCardViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The item is read from the dialog's mList, not from the adapter, so the two
                    // must hold the same list. It is captured on each bind, so a recycled row
                    // always reports its current item.
                    ItemOrgRoot itemOrgRoot = IdCardDialog.this.mList.get(position);
                    holder.itemView.setOnClickListener(v -> {
                        // With no listener set, a tap does nothing.
                        if (IdCardDialog.this.mItemClickListener != null){
                            IdCardDialog.this.mItemClickListener.onClick(itemOrgRoot);
                        }
                    });
                }
            };
            mRecyclerView.setAdapter(adapter);

            int pd = getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
            IItemDecoration itemDecoration = new IItemDecoration(pd,pd,pd, 0);
            mRecyclerView.addItemDecoration(itemDecoration);
        }else{
            adapter.setDatas(mList);
        }
        super.show();
    }
}
