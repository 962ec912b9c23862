/*
 * Lists login devices in a RecyclerView and lets the user rename an entry. Tapping a row opens
 * DeviceMgrDialog pre-filled with the row's current name, and confirming writes the new text back
 * into that row's name view. The list holds two fixed strings built in initView. A rename changes
 * only the shown text, not the list data.
 */
package com.gardevo.activity.set_pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.viewholder.DeviceMgrViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LoginDeviceMgrActivity extends ActivitySubBase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginDeviceMgrActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_device_mgr);
        ButterKnife.bind(this);
        setTitleLayoutBackground(getResources().getColor(R.color.bg_while));
        setTitleText(R.string.login_device_mgr);
        initView();
    }

    private void initView() {
        List<String> items = new ArrayList<>();
        items.add("HUAWEI Mate 40 Pro");
        items.add("XIAO MI 2S");
        RecyclerViewAdapter<DeviceMgrViewHolder, String> adapter = new RecyclerViewAdapter<DeviceMgrViewHolder, String>(items) {
            @Override
            public void onBindViewHolder(DeviceMgrViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The listener is set on every bind, replacing any earlier one on a recycled
                // holder. It captures this holder, so the dialog writes into the view that the row
                // was bound to.
                holder.itemView.setOnClickListener(v -> {
                    DeviceMgrDialog deviceMgrDialog = new DeviceMgrDialog(LoginDeviceMgrActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            // Only the view changes and items is untouched, so rebinding this row
                            // shows its original string again.
                            holder.name.setText(s);
                        }
                    });
                    // Starts the dialog from the name currently on screen, which includes any
                    // earlier rename.
                    deviceMgrDialog.show(holder.name.getText().toString());
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

}
