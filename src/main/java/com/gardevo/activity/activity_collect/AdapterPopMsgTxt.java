/*
 * Shows a list of text options. Each row inflates item_msg_pop_my_collect and shows one
 * ItemMsgPop's msgTxt. A tap passes the row position and that item's type to the InterItemClick
 * listener. The adapter keeps the caller's list by reference, so the caller owns its contents and
 * must notify the adapter after changing it.
 */
package com.gardevo.activity.activity_collect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.ItemMsgPop;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.List;

public class AdapterPopMsgTxt extends RecyclerView.Adapter {
    private InterItemClick listener;
    private List<ItemMsgPop> dataList;
    public AdapterPopMsgTxt(List<ItemMsgPop> dataList,InterItemClick listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_pop_my_collect, parent, false);
        return new TakePop(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TakePop takePop = (TakePop)holder;

       // Every bind sets the text again, because recycled holders still show the text of their
       // previous row.
       takePop.textView.setText(dataList.get(position).msgTxt);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, rows still take taps but nothing happens.
                if(listener!=null){
                    // Reports the position captured when this row was bound, with the type of the
                    // item at that index.
                    listener.clickPos(position,dataList.get(position).type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    private class TakePop extends RecyclerView.ViewHolder{
        protected TextView textView;
        public TakePop(@NonNull View itemView) {
            super(itemView);
            // Looks up the view once per holder, so binds do not repeat the search.
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
