package com.gardevo.activity.activity_main.mail_list;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevo.R;
import com.gardevo.activity.org_list_detail.ContactsListAdapter;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the "organisation" list of the contacts tab: the new-friends and add-friend rows, then
 * either one organisation (its COMPANY row and its first-level departments) or a list of
 * organisations. A department row opens ActivityOrgGroup with the department's code.
 */
public class ByOrganize {
    private Activity activity;
    private LinearLayout emptyLayout;
    private RecyclerView rvUserList;
    private SwipeRefreshLayout reflushView;
    private List<Contacts> orgList = new ArrayList<>();
    private ContactsListAdapter adapter;
    /**
     * Organisation and department rows; the new-friends and add-friend rows do not count.
     */
    private int orgRowCount;

    public ByOrganize(Activity activity, LinearLayout emptyLayout, RecyclerView rvUserList, SwipeRefreshLayout reflushView) {
        this.activity = activity;
        this.emptyLayout = emptyLayout;
        this.rvUserList = rvUserList;
        this.reflushView = reflushView;
        // The adapter keeps this list instance; it is only cleared and refilled.
        this.adapter = new ContactsListAdapter(activity);
        this.adapter.setData(orgList);
    }

    public void setAdapter() {
        if (rvUserList.getLayoutManager() == null) {
            rvUserList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        }
        rvUserList.setAdapter(adapter);
    }

    public boolean isEmpty() {
        return orgRowCount == 0;
    }

    /**
     * One organisation: its COMPANY row, then its first-level departments.
     */
    public void requestData(final ItemOrgRoot org) {
        PackSingleOrgListUp up = new PackSingleOrgListUp();
        up.parentOrgCode = org.orgCode;
        up.start(new PackSingleOrgListDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                PackSingleOrgListDown down = (PackSingleOrgListDown) httpDown;
                if (reflushView != null) {
                    reflushView.setRefreshing(false);
                }
                resetList();
                Contacts company = new Contacts(org.orgName);
                company.setPic(org.logo);
                company.description = org.orgCode;
                company.setViewType(ContactsListAdapter.COMPANY);
                orgList.add(company);
                orgRowCount++;
                if (down.code == 0) {
                    addOrgRows(down.dataList);
                } else {
                    Toast.makeText(activity, down.errStr, Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
                showEmpty();
            }
        });
    }

    /**
     * Several organisations, one department-style row each.
     */
    public void requestData(List<ItemOrgRoot> orgRoots) {
        if (reflushView != null) {
            reflushView.setRefreshing(false);
        }
        resetList();
        addOrgRows(orgRoots);
        adapter.notifyDataSetChanged();
        showEmpty();
    }

    private void resetList() {
        orgList.clear();
        orgRowCount = 0;
        Contacts newFriend = new Contacts(activity.getString(R.string.newFriend));
        newFriend.setViewType(ContactsListAdapter.NEW_FRIEND);
        orgList.add(newFriend);
        Contacts addFriend = new Contacts(activity.getString(R.string.addfriendteam));
        addFriend.setViewType(ContactsListAdapter.ADD_FRIEND);
        orgList.add(addFriend);
    }

    /**
     * Rows as ActivityOrgGroup builds its departments: the code travels in description.
     */
    private void addOrgRows(List<ItemOrgRoot> roots) {
        for (int i = 0; i < roots.size(); i++) {
            ItemOrgRoot itemOrgRoot = roots.get(i);
            Contacts contacts = new Contacts(itemOrgRoot.orgName);
            contacts.setPic(itemOrgRoot.orgIcon);
            contacts.description = itemOrgRoot.orgCode;
            contacts.setNum(itemOrgRoot.beOnDutyNum);
            contacts.linkPhone = itemOrgRoot.linkPhone;
            contacts.REMARK = itemOrgRoot.REMARK;
            contacts.setViewType(ContactsListAdapter.ORGCODE);
            contacts.isShowOrgIcon = false;
            contacts.isLastMsg = i == roots.size() - 1;
            orgList.add(contacts);
            orgRowCount++;
        }
    }

    /**
     * The empty layout is shared with the other contact lists, so it is only touched while this
     * list is the one shown.
     */
    private void showEmpty() {
        if (emptyLayout == null || rvUserList.getAdapter() != adapter) {
            return;
        }
        if (isEmpty()) {
            ((ActivitySubBase) activity).showEmptyLayout(emptyLayout, 4, activity.getString(R.string.content_empty));
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
