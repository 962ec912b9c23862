/*
 * Grid adapter for the emoji management screen, drawing an add tile at position 0 followed by the
 * list taken from ToolMyEmoji in the constructor, so each adapter position is one more than its
 * data index. Taps, checkbox changes and the add tile are reported through an InterItemClick
 * listener. Selection lives in each item's isCheck flag, which the screen counts and deletes from.
 * A long press on a stored item opens a shared popup that moves the item or deletes it after a
 * second, confirming tap, then posts EventReflushEmoji and redraws.
 */
package com.gardevo.activity.activity_manager_emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemEmoji;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolMyEmoji;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventReflushEmoji;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.PopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdapterManagerEmojSelf extends BaseAdapter {

    private TextView delete;
    private TextView moreToPro;
    private View lineCenter;
    private PopWindow popWindow;
    //当前弹窗对应的表情位置
    private int popPosMsg;

    private Context context;
    private InterItemClick listener;
    /**
     * When false, checkboxes are hidden on every row; showCheckBtn flips it and redraws.
     */
    private boolean showCheck = false;

    /**
     * Set once in the constructor and never reassigned, so rows and counts follow whatever this
     * list holds.
     */
    private List<ItemEmoji> dataList;

    public AdapterManagerEmojSelf(Context context, InterItemClick listener) {
        dataList = ToolMyEmoji.with().getDataList();

        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The extra slot is the add tile, so an empty list still yields one cell.
        return dataList.size() + 1;
    }

    @Override
    public ItemEmoji getItem(int position) {
        // Takes an adapter position and subtracts one, so callers must not pass 0, the add tile.
        return dataList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void showCheckBtn(boolean isShow) {
        showCheck = isShow;
        //显示选择框
        notifyDataSetChanged();
    }

    public int getCountSelect() {
        // Counts checked items by scanning the whole list; returns 0 when the list is null.
        int num = 0;
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheck) {
                    num = num + 1;
                }
            }
        }
        return num;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        Holder holder;

        // Rows are recycled through the Holder kept in the view tag, so every visible state
        // (checkbox visibility, checked state, image) is set again below on each bind.
        if (view == null) {
            holder = new Holder();
            view = holder.getView(parent.getContext(), parent);
            holder.initView(view);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // The add tile hides its checkbox even in selection mode.
        if (position == 0) {
            holder.imageview.setImageResource(R.mipmap.icon_chat_album_empty);
            holder.checkBox.setVisibility(View.GONE);
        } else {
            ItemEmoji itemEmoji = dataList.get(position - 1);
            if (showCheck) {//显示选择框
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // The checked state comes from the item, not from the recycled view, so a reused row
            // does not keep another item's tick.
            holder.checkBox.setChecked(itemEmoji.isCheck);

            String path = null;
            // Same rule as the screen's enlarged-image dialog: a "location" prefix marks a local
            // file; remote widths above 300 are divided by ten, so 1000×800 requests 100_80; width
            // 0 requests 200_200; other sizes are used as stored.
            if (itemEmoji.emojiPath.startsWith("location")) {//是本地图片
                path = itemEmoji.emojiPath.replaceFirst("^location", "");
            } else if (itemEmoji.with > 300) {//大于300的时候
                path = ConfigPath.httpParent + itemEmoji.emojiPath + "?_ps_=" + itemEmoji.with / 10 + "_" + itemEmoji.hight / 10;
            } else if (itemEmoji.with == 0) {
                path = ConfigPath.httpParent + itemEmoji.emojiPath + "?_ps_= 200_200";
            } else {
                path = ConfigPath.httpParent + itemEmoji.emojiPath + "?_ps_=" + itemEmoji.with + "_" + itemEmoji.hight;
            }
            Glide.with(parent.getContext()).load(path).into(holder.imageview);
        }


        // Listeners are reattached on every bind so the captured position matches the row now
        // shown. Data rows consume the long press so the click does not also fire.
        holder.imageview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按弹出pop window
                if (position > 0) {
                    showPopWindow(v, position - 1);
                }
                return position > 0;
            }
        });

        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tile reports (-1, -1); a stored item reports its adapter position, which
                // the screen turns back into a data index.
                if (position == 0) {//添加表情
                    listener.clickPos(-1, -1);
                } else {//点击图片
                    listener.clickPos(position, 0);
                }
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's isCheck takes the box's state after the tap, then typeClick -11 tells
                // the screen to refresh its delete count.
                dataList.get(position - 1).isCheck = holder.checkBox.isChecked();
                if (listener != null) {
                    LogUtil.i("znh_manager", "checkBOx click");
                    listener.clickPos(position, -11);
                }
            }
        });
        return view;
    }


    public class Holder {
        ImageView imageview;
        CheckBox checkBox;

        public View getView(Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.item_manager_emoj_detail, parent, false);
        }

        public void initView(View view) {

            imageview = (ImageView) view.findViewById(R.id.imageview);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        }
    }

    /*********************************************************************
     * 长按显示popwindow
     */
    protected void showPopWindow(View v, final int posMsg) {

        ToolShareIntent.getInstance().cleanSelectItem();

        // The index is kept in a field because the popup's click handlers are created only once
        // and must act on the item of the latest long press.
        popPosMsg = posMsg;
        // The popup and its handlers are built on first use and reused for later long presses.
        if (popWindow == null) {
            popWindow = new PopWindow(context, R.layout.pop_emoji_long_click);
            delete = (TextView) popWindow.getView().findViewById(R.id.delete);
            moreToPro = (TextView) popWindow.getView().findViewById(R.id.moreToPro);
            lineCenter = popWindow.getView().findViewById(R.id.lineCenter);


            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setOutsideTouchable(true);

            moreToPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//移动到第一个
                    popWindow.dismiss();
                    ToolMyEmoji.with().moreToFirst(popPosMsg);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete takes two taps: the first hides the move option and divider and turns
                    // the button red as a confirmation state; the second removes the item, posts
                    // EventReflushEmoji so the screen refreshes its count, and redraws this grid.
                    if (moreToPro.getVisibility() == View.VISIBLE) {//第一次点击先进入删除确认状态
                        moreToPro.setVisibility(View.GONE);
                        lineCenter.setVisibility(View.GONE);
                        delete.setBackgroundResource(R.drawable.shape_3dp_red);
                    } else {
                        popWindow.dismiss();
                        ToolMyEmoji.with().delete(popPosMsg);
                        EventBus.getDefault().post(new EventReflushEmoji());
                        notifyDataSetChanged();
                    }
                }
            });
        }
        // Each opening resets the popup out of any confirmation state left by an earlier
        // unconfirmed delete.
        moreToPro.setVisibility(View.VISIBLE);
        lineCenter.setVisibility(View.VISIBLE);
        delete.setBackgroundColor(Color.TRANSPARENT);
        // The x offset is the midpoint of the view's left and right edges minus 36dp, and the y
        // offset lifts the popup by the view's height plus 45dp; for a tile spanning 0 to 200 px
        // with height 200 px, x is 100 minus 36dp and y is -200 minus 45dp.
        popWindow.showAsDropDown(v, (v.getLeft() + v.getRight()) / 2 - ToolScreenDensity.dp2px(context, 36), -(v.getBottom() - v.getTop()) - ToolScreenDensity.dp2px(context, 45));
    }
}
