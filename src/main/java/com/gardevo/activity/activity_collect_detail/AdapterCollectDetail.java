/*
 * Lists PIMMsgInfo entries. Each row shows a message's content, and below it the sender name and
 * timestamp separated by two spaces. The caller's list is kept by reference, so changes show only
 * after the adapter is notified.
 */
package com.gardevo.activity.activity_collect_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;

import java.util.List;

public class AdapterCollectDetail extends RecyclerView.Adapter<AdapterCollectDetail.Collect> {
    private List<PIMMsgInfo> collectList;

    public AdapterCollectDetail(List<PIMMsgInfo> collectList) {
        this.collectList = collectList;
    }

    @Override
    public AdapterCollectDetail.Collect onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_collect_detail, viewGroup, false);
        return new Collect(view);
    }

    @Override
    public void onBindViewHolder(Collect collect, int i) {
        collect.content.setText(collectList.get(i).msg.content);
        // The timestamp is joined as-is, with no date formatting.
        collect.time.setText(collectList.get(i).msg.senderName+"  "+collectList.get(i).msg.timestamp);
    }

    @Override
    public int getItemCount() {
        return collectList.size();
    }


    public class Collect extends RecyclerView.ViewHolder {
        public TextView time,content;

        /**
         * The views are looked up once per holder and reused across binds.
         */
        public Collect(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.time);
            content = (TextView) view.findViewById(R.id.content);
        }

    }

}
