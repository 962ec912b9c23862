/*
 * Backs the main menu tabs built from a MainTabItem list and tracks one selected position,
 * posClick, which starts at 0. setSelectItem changes it and redraws the list. getView then uses it
 * to choose the selected or normal icon URL, the text colour and the image's selected flag. Items
 * with no menuIcon get a local drawable from getImageDef keyed on menuCode. The "message" tab
 * shows the unread count from TooPoint and pushes it to the app badge. The "addressBook" tab shows
 * a dot when TooPoint reports a new friend message. Rows are recycled through the Holder kept in
 * the view tag.
 */
package com.gardevo.activity.activity_main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.TooPoint;
import com.gardevo.util_ysy.ToolImageView;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.main_btn_sort.MainTabItem;

import java.util.List;

public class AdapterMainMenu extends BaseAdapter {

    private List<MainTabItem> dataLsit;
    private int posClick = 0;

    public AdapterMainMenu(List<MainTabItem> dataLsit) {
        this.dataLsit = dataLsit;

    }

    /**
     * Returns the position last passed to setSelectItem, or 0 if it was never called.
     */
    public int getCutSelect() {
        return posClick;
    }

    /**
     * 设置选中项并刷新列表
     */
    public void setSelectItem(int pos) {
        this.posClick = pos;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return dataLsit.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        Holder viewHolder;
        // A recycled row already carries its Holder in the tag, so the lookups below run only when
        // a row is first inflated.
        if (view == null) {
            viewHolder = new Holder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_menu, viewGroup, false);
            viewHolder.menuImageView = (ImageView) view.findViewById(R.id.menuImageView);
            viewHolder.menuTextView = (TextView) view.findViewById(R.id.menuTxtView);
            viewHolder.msgNumb = (TextView) view.findViewById(R.id.msgNumb);
            viewHolder.numPoint = (TextView) view.findViewById(R.id.numPoint);

            view.setTag(viewHolder);
        } else {
            viewHolder = (Holder) view.getTag();
        }

        MainTabItem itemTab = dataLsit.get(i);
        if (TextUtils.isEmpty(itemTab.menuIcon))
            viewHolder.menuImageView.setImageResource(getImageDef(itemTab));
        else {

            // Icon names go through PackHttpDown.getPhoto to become loadable URLs.
            String url_err = PackHttpDown.getPhoto(itemTab.menuIcon);
            // The selected URL is used only for the selected row when it has one: with posClick 2,
            // row 2 loads menuIconSelected and row 1 loads menuIcon with the logo placeholder.
            if (posClick == i && !TextUtils.isEmpty(itemTab.menuIconSelected)) {
                String url_sel = PackHttpDown.getPhoto(itemTab.menuIconSelected);
                Glide.with(viewGroup.getContext()).load(url_sel).placeholder(R.color.transparent).into(viewHolder.menuImageView);

            } else {
                Glide.with(viewGroup.getContext()).load(url_err).placeholder(R.mipmap.ic_card_top_logo).into(viewHolder.menuImageView);
            }
        }

        // The "mainPage" code is matched here, while getImageDef knows "firstPage"; an item whose
        // code is neither gets no circle call and the default icon.
        if (itemTab.menuCode.equals("mainPage")){
            ToolImageView.setCircle(viewHolder.menuImageView);
        }
        // The selected flag and colour are reset on every bind because a recycled row keeps the
        // state of the row it last showed.
        if (posClick == i) {
            viewHolder.menuTextView.setTextColor(viewGroup.getResources().getColor(R.color.edtCourseColor));
            viewHolder.menuImageView.setSelected(true);
        } else {
            viewHolder.menuImageView.setSelected(false);
            try {
                viewHolder.menuTextView.setTextColor(viewGroup.getResources().getColor(R.color.txt_main_nor));
            } catch (Exception e) {
            }

        }
        viewHolder.menuTextView.setText(itemTab.menuName);
        // Both badges are hidden first so a recycled row does not keep a badge from a "message" or
        // "addressBook" row.
        viewHolder.msgNumb.setVisibility(View.GONE);
        viewHolder.numPoint.setVisibility(View.GONE);

        if (itemTab.menuCode.equals("message")) {
            // The unread count is read again and the launcher badge updated each time the message
            // row is bound, for example after every setSelectItem.
            final int numb = TooPoint.getInstance().getUnRead();
            //刷新桌面图标角标
            YsyApplication.getApplication().updateBadgesNum(numb);
            if (numb > 0) { //消息提醒点。。
                viewHolder.msgNumb.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the count into text, so 5 becomes "5".
                viewHolder.msgNumb.setText(numb + "");
            } else {
                viewHolder.msgNumb.setVisibility(View.GONE);
                viewHolder.msgNumb.setText(numb + "");
            }
        } else if (itemTab.menuCode.equals("addressBook")) {
            boolean isNew = TooPoint.getInstance().isHaNewFriendMsg();
            if (isNew) {
                viewHolder.numPoint.setVisibility(View.VISIBLE);
                // numPoint is used as a bare dot, so its text is always cleared.
                viewHolder.numPoint.setText("");
            } else {
                viewHolder.numPoint.setVisibility(View.GONE);
                viewHolder.numPoint.setText("");
            }
        }
        return view;
    }

    /**
     * Maps known menu codes to local drawables, for example "mine" to mine_background; any other
     * code gets ic_work_default.
     */
    public int getImageDef(MainTabItem itemTab) {
        int menuim = R.drawable.ic_work_default;

        if (itemTab.menuCode.equals("firstPage")) {
            menuim = R.drawable.main_background;
        } else if (itemTab.menuCode.equals("addressBook")) {
            menuim = R.drawable.contact_list_background;
        } else if (itemTab.menuCode.equals("workSation")) {
            menuim = R.drawable.world_background;
        } else if (itemTab.menuCode.equals("mine")) {
            menuim = R.drawable.mine_background;
        } else if (itemTab.menuCode.equals("message")) {
            menuim = R.drawable.message_background;
        }
        return menuim;
    }

    /**
     * Same code-to-drawable mapping as getImageDef, except that unknown codes fall back to
     * ic_launcher.
     */
    public int getImageDSel(MainTabItem itemTab) {
        int menuim = R.mipmap.ic_launcher;

        if (itemTab.menuCode.equals("firstPage")) {
            menuim = R.drawable.main_background;
        } else if (itemTab.menuCode.equals("addressBook")) {
            menuim = R.drawable.contact_list_background;
        } else if (itemTab.menuCode.equals("workSation")) {
            menuim = R.drawable.world_background;
        } else if (itemTab.menuCode.equals("mine")) {
            menuim = R.drawable.mine_background;
        } else if (itemTab.menuCode.equals("message")) {
            menuim = R.drawable.message_background;
        }
        return menuim;
    }

    private class Holder {
        ImageView menuImageView;
        TextView menuTextView;
        TextView msgNumb;// 显示个数
        TextView numPoint;
    }
}
