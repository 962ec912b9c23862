/*
 * A RecyclerView adapter for a short row of icon entries. The constructor builds the list. The
 * type-1 entry is always present, and the type-2 entry is added only when
 * ConfigAppInfo.isJslFlavor() returns false. Binding gives the row at itemSelect one background
 * color and every other row a second color. A tap stores the tapped position as selected, rebinds
 * all rows so only that row stays highlighted, and passes the position and the entry's type to the
 * listener. setOnSelectItem moves the highlight from code without a tap.
 */
package com.gardevo.activity.activity_chat_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemPlus;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.ArrayList;
import java.util.List;

public class AdapterPlusItemChange extends RecyclerView.Adapter {

    private Context content;
    private InterItemClick listListener;
    private List<ItemPlus> dataList = new ArrayList<>();
    /**
     * Starts at 0, so the first entry shows as selected before any tap.
     */
    private int itemSelect=0;

    public AdapterPlusItemChange(Context content, InterItemClick listListener) {
        this.content = content;
        this.listListener = listListener;
        dataList.clear();
        ItemPlus itemPlus=new ItemPlus();
        itemPlus.iconRes=R.mipmap.icon_plus_item_more;
        itemPlus.type=2;
        ItemPlus itemPlus2=new ItemPlus();
        itemPlus2.iconRes=R.mipmap.icon_plus_item_work;
        itemPlus2.type=1;
        // The type-1 entry is added first, so it sits at position 0 and gets the default
        // highlight. The type-2 entry was created earlier but is appended second, and only for
        // non-Jsl flavors.
        dataList.add(itemPlus2);
        if(!ConfigAppInfo.isJslFlavor()){
            dataList.add(itemPlus);
        }
    }
    public List<ItemPlus> getdataList(){return dataList;}
    /**
     * Uses List.get, so a pos outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public ItemPlus getPostion(int pos){
        return dataList.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_plus_item, parent, false);
        return new HolderPlus(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HolderPlus plus=(HolderPlus)holder;
        plus.imageView.setImageResource(dataList.get(position).iconRes);
        if(position==itemSelect){
            plus.itemPlus.setBackgroundColor(content.getResources().getColor(R.color.gray_background));
        }else{
            plus.itemPlus.setBackgroundColor(content.getResources().getColor(R.color.bg_content_item));
        }
        plus.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was fixed when this row was bound. notifyDataSetChanged rebinds every
                // row, which clears the old highlight and attaches new listeners.
                itemSelect=position;
                notifyDataSetChanged();
                if(listListener!=null){
                    listListener.clickPos(position,dataList.get(position).type);
                }
            }
        });


    }
    /**
     * No bounds check. A pos outside the list leaves no row highlighted.
     */
    public void setOnSelectItem(int pos){
        this.itemSelect=pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class HolderPlus extends RecyclerView.ViewHolder {

        private ImageView imageView;
        public RelativeLayout itemPlus;
        public HolderPlus(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            itemPlus=(RelativeLayout)itemView.findViewById(R.id.itemPlusLayout);

        }

    }


}
