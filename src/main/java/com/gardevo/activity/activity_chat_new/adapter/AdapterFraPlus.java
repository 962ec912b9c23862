/*
 * Fills the plus-panel grid with five fixed actions built in the constructor, each an ItemAddBtn
 * with a label, icon and type string (photo, camer, file, location, idcard). Tapping an icon
 * forwards its button to the IntenerPlus listener. The camer entry instead opens a bottom popup
 * offering photo or video, which forward new buttons of type camerphoto or camer. The popup is
 * created once and reused.
 */
package com.gardevo.activity.activity_chat_new.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemAddBtn;
import com.gardevo.application.YsyApplicationLike;

import java.util.ArrayList;
import java.util.List;

public class AdapterFraPlus extends BaseAdapter {
    private Context context;
    private List<ItemAddBtn> dataList;
    /**
     * Receives the chosen actions, both from grid icons and from the camera popup.
     */
    private com.gardevo.activity.activity_chat_new.inter.IntenerPlus itemClick;//观察者


    public AdapterFraPlus(Context context, com.gardevo.activity.activity_chat_new.inter.IntenerPlus itemClick){
        this.context=context;
        this.itemClick=itemClick;
        // List order fixes grid order, so the photo entry is cell 0 and the id card entry is cell
        // 4.
        dataList=new ArrayList<>();

        ItemAddBtn btn=new ItemAddBtn();
        btn.itemName= YsyApplicationLike.getResString(R.string.getphoto);
        btn.type="photo";
        btn.icon= R.mipmap.x_photo_normal;
        dataList.add(btn);

        ItemAddBtn btn2=new ItemAddBtn();
        btn2.itemName=YsyApplicationLike.getResString(R.string.takephoto);
        btn2.type="camer";
        btn2.icon=R.mipmap.x_video_normal;
        dataList.add(btn2);

        ItemAddBtn btn3=new ItemAddBtn();
        btn3.itemName=YsyApplicationLike.getResString(R.string.getfile);
        btn3.type="file";
        btn3.icon= R.mipmap.x_file_normal;
        dataList.add(btn3);

        ItemAddBtn btn4=new ItemAddBtn();
        btn4.itemName=YsyApplicationLike.getResString(R.string.getlocation);
        btn4.type="location";
        btn4.icon=R.mipmap.x_position_normal;
        dataList.add(btn4);

        ItemAddBtn btn5=new ItemAddBtn();
        btn5.itemName=YsyApplicationLike.getResString(R.string.getIdcard);
        btn5.icon=R.mipmap.x_id_card_normal;
        btn5.type="idcard";
        dataList.add(btn5);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for any index past the last entry instead of throwing.
        if( i > dataList.size() -1){
            return null;
        }else {
            return dataList.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Reuses the holder stored in the view's tag when the grid recycles a view, so
        // findViewById runs only for new views.
        HodlerView hodlerView=null;
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_fra_plus_add,null);
            hodlerView=new HodlerView();
            hodlerView.initView(view);
            view.setTag(hodlerView);
        }else{
            hodlerView=(HodlerView)view.getTag();
        }
        // A final copy lets the click listener reach this row's icon view.
        final HodlerView holder=hodlerView;

        hodlerView.setData(dataList.get(i));
        // The listener is set again on every bind because a recycled view may now show a different
        // entry.
        hodlerView.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AdapterPlusAdd's grid item listener skips buttons of type camer, so the camera
                // choice is reached only through this icon listener and its popup.
                if(dataList.get(i).type=="camer"){
                    showPopWindow(holder.icon);
                }else {
                    if (itemClick != null) {
                        itemClick.clickItem(dataList.get(i));
                    }
                }
            }
        });
        return view;
    }
    private PopupWindow popupWindow;
    private View rootView;
    private TextView toPhoto;
    private TextView toVideo;
    private TextView toCancel;
    /**
     * Shows a full-screen popup at the bottom of the window that holds the anchor view. Tapping
     * its root area or the cancel button dismisses it.
     */
    public void showPopWindow(final View view){
        if(popupWindow==null) {
            popupWindow = new PopupWindow(context);
            View popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_camer_photo_video, null);
            rootView = popView.findViewById(R.id.rootView);

            toPhoto = (TextView) popView.findViewById(R.id.toPhoto);
            toVideo = (TextView) popView.findViewById(R.id.toVideo);
            toCancel = (TextView) popView.findViewById(R.id.toCancel);
            popupWindow.setContentView(popView);
            popupWindow.setOutsideTouchable(true);

            //设置成透明背景色
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置俺popupWindow显示的时候的高度
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            toPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new button carries only a type, so the listener gets no label or icon
                    // for the camera choices.
                    ItemAddBtn btn=new ItemAddBtn();
                    btn.type="camerphoto";
                    itemClick.clickItem(btn);
                    popupWindow.dismiss();
                }
            });
            toVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemAddBtn btn=new ItemAddBtn();
                    // The video choice reuses type camer, the same type as the grid entry that
                    // opened this popup.
                    btn.type="camer";
                    itemClick.clickItem(btn);
                    popupWindow.dismiss();
                }
            });
            toCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private class HodlerView{
        ImageView icon;
        TextView itemName;
        public void initView(View view){
            icon=(ImageView)view.findViewById(R.id.item_imageView);
            itemName=(TextView)view.findViewById(R.id.itemTxt);
        }
        public void setData(ItemAddBtn itemAddBtn){
            icon.setImageResource(itemAddBtn.icon);
            itemName.setText(itemAddBtn.itemName);
        }
    }
}
