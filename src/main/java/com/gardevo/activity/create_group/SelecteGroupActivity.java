/*
 * Shows a list of groups through a ByGroupTeam helper, which receives the empty-state layout, the
 * list and the refresh layout, then requests data and attaches its adapter. Pull-to-refresh only
 * stops the spinner and does not reload. Tapping any item closes the screen, whatever its type or
 * position.
 */
package com.gardevo.activity.create_group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevo.R;
import com.gardevo.activity.activity_main.mail_list.ByGroupTeam;
import com.gardevo.activity.org_list_detail.ContactsListAdapter;
import com.gardevo.application.base.ActivitySubBase;

public class SelecteGroupActivity extends ActivitySubBase {

    private ByGroupTeam byGroupTeamHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecte_group);
        // The three views must be found before the helper is built, because it receives them as
        // constructor arguments.
        emptyLayout = findViewById(R.id.emptyLayout1);
        listView = findViewById(R.id.group_list);
        reflushView = findViewById(R.id.reflushView);
        byGroupTeamHandler = new ByGroupTeam(this, emptyLayout, listView, reflushView);
        byGroupTeamHandler.requestData();
        byGroupTeamHandler.setAdapter();
        reflushView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once; no request is made on refresh.
                reflushView.setRefreshing(false);
            }
        });
        byGroupTeamHandler.adapter.setOnItemClickListener(new ContactsListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                finish();
            }
        });

    }

    private LinearLayout emptyLayout;
    RecyclerView listView;
    SwipeRefreshLayout reflushView;

    public static void create(Context context) {
        Intent intent = new Intent(context, SelecteGroupActivity.class);
        context.startActivity(intent);
    }
}
