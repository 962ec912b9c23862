/*
 * Supplies the rows of a popup list, one per ItemPop, each showing a label, an icon and a top
 * divider line. getView picks the icon from the item's code. The three public code constants map
 * to bundled images. Any other code uses leftIconRes when it is non-zero. Otherwise the leftIcon
 * URL is resolved through ConfigPath.getRealUrl and loaded with Glide, falling back to a fixed
 * image on error.
 */
package com.gardevo.activity.activity_main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigPath;

import java.util.List;

public class AdapterFriendPop extends BaseAdapter {

    private List<ItemPop> dataList;
    public final static String add = "add";
    public final static String search = "search";
    public final static String group = "group";


    public AdapterFriendPop(List<ItemPop> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Returns the position itself rather than the ItemPop; getView reads the item straight from
     * dataList by index.
     */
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
        Hodler hodler = new Hodler();
        // A new row is inflated on every call and the passed view is not reused, so the holder is
        // never stored as a tag.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_friend_pop, null);
        hodler.textView = (TextView) view.findViewById(R.id.textView);
        hodler.item_icon = (ImageView) view.findViewById(R.id.item_icon);
        hodler.lineTop = view.findViewById(R.id.lineTop);

        ItemPop itemPop = dataList.get(i);
        hodler.textView.setText(itemPop.itemName);
        // Hiding the divider on row 0 leaves lines only between rows; for three items, rows 1 and
        // 2 show it.
        if (i == 0)
            hodler.lineTop.setVisibility(View.GONE);
        else
            hodler.lineTop.setVisibility(View.VISIBLE);

        // code must be non-null, since equals is called on it; items built with add, search or
        // group get the fixed icons.
        if (itemPop.code.equals(add))
            hodler.item_icon.setImageResource(R.mipmap.nav_add_adfriends);
        else if (itemPop.code.equals(search))
            hodler.item_icon.setImageResource(R.drawable.ic_nav_add_scan);
        else if (itemPop.code.equals(group))
            hodler.item_icon.setImageResource(R.drawable.ic_nav_add_group_chat);
        else {
            // Zero is the int field default, so an item with no resource id set falls through to
            // the URL.
            if (itemPop.leftIconRes != 0)
                hodler.item_icon.setImageResource(itemPop.leftIconRes);
            else
                Glide.with(viewGroup.getContext())
                        .load(ConfigPath.getRealUrl(itemPop.leftIcon))
                        .error(R.mipmap.icon_plus_item_more)
                        .into(hodler.item_icon);

        }
        return view;
    }

    class Hodler {
        ImageView item_icon;
        TextView textView = null;
        View lineTop;
    }
}
