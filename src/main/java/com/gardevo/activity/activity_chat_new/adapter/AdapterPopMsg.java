/*
 * A RecyclerView adapter that shows each ItemMsgPop's msgTxt as one text row. A tap on the text is
 * passed to the listener with the row position. The list passed in is kept as given, so later
 * changes to it show up here only after the caller notifies the adapter.
 */
package com.gardevo.activity.activity_chat_new.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.List;

public class AdapterPopMsg extends RecyclerView.Adapter {

    private List<ItemMsgPop> dataList;
    private InterItemClick listener;
    public static int itemSiz=5;

    public AdapterPopMsg(List<ItemMsgPop> dataList, InterItemClick listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_msg_pop_txt, parent, false);
        return new TakePop(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TakePop pop=(TakePop)holder;
        String sec=dataList.get(position).msgTxt;
        // Appending "" turns a null msgTxt into the text "null" rather than passing null to
        // setText.
        pop.textView.setText(sec+"");
        pop.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // The second argument is always 0, so the listener can tell rows apart only by
                    // position.
                    listener.clickPos(position,0);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class TakePop extends RecyclerView.ViewHolder {
        protected TextView textView;

        public TakePop(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView);
        }
    }


}
