/*
 * Fills the plus-panel grid with work entries drawn from the ToolForPlusWork singleton. Each
 * sub-entry of each ItemWork becomes one button, using its title as label, its url as type and its
 * network icon, and a final "more" button follows. When ToolForPlusWork reports a change through
 * the listener registered in the constructor, the list is rebuilt and the grid refreshed.
 */
package com.gardevo.activity.activity_chat_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemAddBtn;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolForPlusWork;
import com.gardevo.activity.activity_main.fra_my_work.ItemWork;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.http.work_info.ItemWorkInfo;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.util.ArrayList;
import java.util.List;

public class AdapterFraPlusWork extends BaseAdapter {
    private List<ItemAddBtn> dataList=new ArrayList<>();
    private Context  context;

    public AdapterFraPlusWork(Context context){
        this.context=context;
        // The callback ignores its type and position arguments and simply rebuilds the whole list.
        ToolForPlusWork.with().setSetPlusListener(new InterItemClick() {
            @Override
            public void clickPos(int type, int pos) {
                setData();
                notifyDataSetChanged();
            }
        });
        setData();
    }
    private void setData(){
        // Clearing first keeps a rebuild from adding the entries twice. For example, groups with 3
        // and 2 sub-entries give 5 work buttons, with the more button at index 5.
        dataList.clear();
        for(int i=0;i<ToolForPlusWork.with().listData.size();i++){
            ItemWork itemWork= ToolForPlusWork.with().listData.get(i);
            for(int j=0;j<itemWork.subList.size();j++){
                ItemWorkInfo work=itemWork.subList.get(j);
                ItemAddBtn btn=new ItemAddBtn();
                btn.itemName=work.title;
                btn.type=work.url;
                btn.iconNet=work.icon;
                dataList.add(btn);
            }
        }
        ItemAddBtn btn2=new ItemAddBtn();
        btn2.itemName= YsyApplicationLike.getResString(R.string.morechat);
        btn2.type="more";
        btn2.icon=R.mipmap.icon_chat_album;
        dataList.add(btn2);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HodlerView hodlerView=null;
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_fra_plus_add,null);
            hodlerView=new HodlerView();
            hodlerView.initView(view);
            view.setTag(hodlerView);
        }else{
            hodlerView=(HodlerView)view.getTag();
        }
        // Holders are kept in the view's tag, so recycled views skip the findViewById lookups.
        hodlerView.setData(dataList.get(i));
        return view;
    }

    private class HodlerView{
        ImageView icon;
        TextView itemName;
        public void initView(View view){
            icon=(ImageView)view.findViewById(R.id.item_imageView);
            itemName=(TextView)view.findViewById(R.id.itemTxt);
        }
        public void setData(ItemAddBtn itemAddBtn){
            // Padding is set in both branches because a recycled view may switch between the more
            // button and a work entry.
            if(itemAddBtn.type=="more"){
                icon.setPadding(0,0,0,0);
                Glide.with(context).load( itemAddBtn.icon).error(itemAddBtn.icon).into(icon);
            }else {
                // Work icons come from the network, show the launch image if loading fails, and
                // get 5dp padding on every side.
                Glide.with(context).load(itemAddBtn.iconNet).error(R.mipmap.launch).into(icon);
                icon.setPadding(ToolScreenDensity.dp2px(context,5),ToolScreenDensity.dp2px(context,5),
                        ToolScreenDensity.dp2px(context,5),ToolScreenDensity.dp2px(context,5));
            }
            itemName.setText(itemAddBtn.itemName);
        }
    }
}
