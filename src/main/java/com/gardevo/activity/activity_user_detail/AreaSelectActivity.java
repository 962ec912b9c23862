/*
 * Base screen for one level of area selection. onCreate shows the "title" intent extra as the
 * heading and calls requestData. Each subclass implements requestData to fetch its items and pass
 * them to onDataPrepare. That method wraps the items in a new adapter of AreaItemViewHolder rows,
 * replacing any earlier adapter.
 */
package com.gardevo.activity.activity_user_detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.util_ysy.http.me.AreaItem;

import java.util.List;

public abstract class AreaSelectActivity extends ActivitySubBase {

    TextView titleView;
    RecyclerView recyclerView;
    RecyclerViewAdapter<AreaItemViewHolder, AreaItem> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);
        titleView = findViewById(R.id.titleView);
        recyclerView = findViewById(R.id.recyclerView);
        titleView.setText(getIntent().getStringExtra("title"));
        // Called after the views are looked up, so a subclass may call onDataPrepare straight
        // away.
        requestData();
    }

    public abstract void requestData();

    public void onDataPrepare(List<AreaItem> areaItemList) {
        adapter = new RecyclerViewAdapter<AreaItemViewHolder, AreaItem>(areaItemList) {};
        recyclerView.setAdapter(adapter);
    }

}
