/*
 * Builds pages for the chat plus panel, one GridView per ItemPlus. Type 1 gets the fixed actions
 * of AdapterFraPlus and type 2 the work entries of AdapterFraPlusWork. Grid taps go to the shared
 * IntenerPlus listener, except buttons of type camer, which AdapterFraPlus handles through its own
 * popup.
 */
package com.gardevo.activity.activity_chat_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemAddBtn;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemPlus;
import com.gardevo.activity.activity_chat_new.inter.IntenerPlus;

import java.util.List;

public class AdapterPlusAdd  extends PagerAdapter {
    private Context context;
    private List<ItemPlus> dataList;
    private IntenerPlus itemClick;//观察者

    public AdapterPlusAdd(Context context, List<ItemPlus> dataList,IntenerPlus itemClick){
        this.dataList=dataList;
        this.context=context;
        this.itemClick=itemClick;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
          container.removeView((View)object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v=LayoutInflater.from(container.getContext()).inflate(R.layout.item_chat_plus_more,null);
        final GridView gridView=(GridView)v.findViewById(R.id.gridView);
        TextView textView=(TextView)v.findViewById(R.id.textView);
        // Any other type leaves the grid without an adapter, so that page shows no entries.
        if(dataList.get(position).type==1){
            gridView.setAdapter(new AdapterFraPlus(context,itemClick));
        }else if(dataList.get(position).type==2){
            gridView.setAdapter(new AdapterFraPlusWork(context));
        }
        textView.setText(position+"     "+dataList.get(position).type);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // This position is the grid cell index and shadows the page position. The cast relies
            // on both grid adapters returning an ItemAddBtn from getItem.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(itemClick!=null){
                   ItemAddBtn addBtn=(ItemAddBtn)gridView.getAdapter().getItem(position);
                   if(!addBtn.type.equals("camer")){
                       itemClick.clickItem(addBtn);
                   }
                }
            }
        });
        container.addView(v);
        return v;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate its pages on
        // notifyDataSetChanged, so each page is rebuilt from the current list.
        return POSITION_NONE;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison matches a page
        // to its key.
        return view==object;
    }
}
