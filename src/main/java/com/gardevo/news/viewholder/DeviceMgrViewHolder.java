/*
 * Shows a device name in a row, next to a time string produced when the row is bound.
 */
package com.gardevo.news.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gardevo.R;
import com.gardevo.news.RecyclerViewHolder;
import com.gardevo.util_ysy.DateUtils;

public class DeviceMgrViewHolder extends RecyclerViewHolder<String> {
    @BindView(R.id.tv_device_name)
    public TextView name;
    @BindView(R.id.tv_time)
    TextView time;
    public DeviceMgrViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_device_mgr_item);
    }

    @Override
    public void setData(String deviceName) {
        name.setText(deviceName);
        // The time is the clock at bind time in year-month-day hours:minutes:seconds form. It does
        // not come from the item and changes on every rebind.
        time.setText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }
}
