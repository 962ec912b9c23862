/*
 * Supplies the filter tab labels shown above the saved-items list and reports taps on them. A tap
 * stores the tab index in cutPos so that label is drawn blue, then passes the index to the
 * listener with type -3. The static ints are collect type codes, which ActivityMyCollect sends as
 * decimal strings and compares with each row's collectType.
 */
package com.gardevo.activity.activity_collect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.ArrayList;
import java.util.List;

public class AdapterCollectView extends BaseAdapter {
    /**
     * Holds 8 labels when the IM function is on and 7 when it is off. "聊天记录" sits at index 4 only
     * when present, so every later label moves down one index without it.
     */
    private List<String> listData = new ArrayList<>();
    /**
     * Index of the highlighted tab. It starts at 0, which is "全部".
     */
    private int cutPos = 0;
    InterItemClick listener;

    public static int shareHistoryMsg=1;
    public static int videoImg = 2;//图片视频
    public static int file = 3;//文件
    public static int link = 4;//链接
    public static int chatText = 9;//聊天
    public static int voice = 5;//语音
    public static int location = 6;//位置
    public static int text = 7;
    public static int workInfo = 10;
    public static int idCard=8;


    public AdapterCollectView(InterItemClick listener) {
        this.listener = listener;
        listData.add("全部");
        listData.add("图片/视频");
        listData.add("文件");
        listData.add("链接");
        if (ConfigAppInfo.getInstance().isHasImFunction()){
        listData.add("聊天记录");}
        listData.add("语音");
        listData.add("位置");
        listData.add("笔记");
    }

    public void setClickPos(int pos) {
        cutPos = pos;
        // Redraws every tab so that only the newly chosen one stays blue.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Holder holder;
        // A recycled view already carries its Holder in its tag, so the view is inflated only
        // once.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection_title, null);
            holder.itemLayout = (Button) convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.itemLayout.setText(listData.get(position));
        if (cutPos == position) {
            holder.itemLayout.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_blue));
        } else {
            holder.itemLayout.setTextColor(viewGroup.getContext().getResources().getColor(R.color.text_black));
        }
        // The listener is attached again on every bind because a recycled view may now show a
        // different position. With no listener, a tap does nothing, not even move the highlight.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    setClickPos(position);
                    listener.clickPos(position, -3);
                }
            }
        });
        return convertView;
    }

    public class Holder {
        Button itemLayout;
    }
}
