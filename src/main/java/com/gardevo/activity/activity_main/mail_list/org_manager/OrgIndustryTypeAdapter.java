/*
 * Shows each (name, code) pair as a checkbox row and ticks the row whose code equals
 * selectedItemId. On a tap it records that code and passes the name and code to the listener set
 * through setOnItemClickListener. setData keeps a reference to the caller's list instead of
 * copying it, so later changes to that list appear after a notify.
 */
package com.gardevo.activity.activity_main.mail_list.org_manager;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;

import java.util.List;

public class OrgIndustryTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Pair<String,String>> typeList;
    // 上个页面传过来的选中条目的id
    public String selectedItemId;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose, parent, false);
        return new ChooseHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChooseHolder chooseHolder = (ChooseHolder) holder;

        Pair<String,String> item = typeList.get(position);
        chooseHolder.mCheck.setText(item.first);
        // 设置选中
        chooseHolder.mCheck.setChecked(item.second.equals(selectedItemId));
        // 点击事件
        chooseHolder.mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap only toggles the checkbox on screen, and the stored
                // code stays unchanged.
                if (itemClickListener != null){
                    selectedItemId = item.second;
                    // 选中条目
                    itemClickListener.onItemClick(item.first,item.second);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is zero until setData is called, so the list stays empty while data loads.
        return typeList != null? typeList.size():0;
    }

    class ChooseHolder extends RecyclerView.ViewHolder {
        public CheckBox mCheck;

        public ChooseHolder(View itemView) {
            super(itemView);
            mCheck = (CheckBox) itemView.findViewById(R.id.check);
        }
    }


    /**
     * 条目点击事件的实现回调
     */
    public interface OnItemClickListener{
        void onItemClick(String name,String type);
    }

    public void setData(List<Pair<String,String>> mList) {
        this.typeList = mList;
    }

}
