/*
 * Row for one level of a province, city and district picker. setData shows the item's name with a
 * right arrow and stores the item in the row's tag. A tap reads the item back and, by its subtype,
 * records it in a static field of MoreActivity. A province then opens CitySelectActivity, a city
 * opens DistrictSelectActivity, and a district ends the chain with
 * MoreActivity.selectAreaComplete.
 */
package com.gardevo.activity.activity_user_detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.activity.set_pack.MoreActivity;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.util_ysy.http.me.AreaItem;
import com.gardevo.util_ysy.http.me.City;
import com.gardevo.util_ysy.http.me.District;
import com.gardevo.util_ysy.http.me.Province;

public class AreaItemViewHolder extends RecyclerViewHolder<AreaItem> {


    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.endView)
    TextView endView;

    Context context;

    public AreaItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_area);
        // The parent's context is kept so the click can start the next screen.
        context = parent.getContext();
    }

    @Override
    public void setData(AreaItem item) {
        titleView.setText(item.getName());
        itemView.setTag(item);
        endView.setText("");
        endView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);

        // An item of any other AreaItem type fails all three checks, and the tap does nothing.
        itemView.setOnClickListener(v -> {
            AreaItem item1 = (AreaItem) v.getTag();
            if (item1 instanceof Province) {
                MoreActivity.province = (Province) item1;
                CitySelectActivity.start(context, item1.getName(), item1.getId());
            } else if (item1 instanceof City) {
                MoreActivity.city = (City) item1;
                DistrictSelectActivity.start(context, item1.getName(), item1.getId());
            } else if (item1 instanceof District) {
                MoreActivity.district = (District) item1;
                MoreActivity.selectAreaComplete();
            }
        });
    }
}
