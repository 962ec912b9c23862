/*
 * Lists the members of one org as a flat list: onCreate reads title and code from the intent,
 * builds the RecyclerView, then fetches members with the group search request and appends them on
 * success. It reuses the activity_org_group layout but binds only the list, with no breadcrumb,
 * side bar or progress dialog. A failed request leaves the list empty without a message.
 */
package com.gardevo.activity.org_list_detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupDown;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupUp;

import java.util.ArrayList;
import java.util.List;

public class ActivityOrgGroupDetail extends ActivitySubBase {
    RecyclerView racyclerview;
    private List<Contacts> contactsList = new ArrayList<>();
    private ContactsListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_group);
        String title = getIntent().getStringExtra("title");
        setTitleText(title);
        initView();
        // initView must come first, since the callback appends to contactsList and refreshes the
        // adapter.
        initData();
        initEvent();

    }

    public void initView() {
        racyclerview = (RecyclerView) findViewById(R.id.racyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        racyclerview.setLayoutManager(manager);
        // Assigned before setData so the adapter and the callback share this list.
        contactsList = new ArrayList<Contacts>();
        adapter = new ContactsListAdapter(this);
        adapter.setData(contactsList);
        racyclerview.setAdapter(adapter);

    }

    public void initData() {
        String code = getIntent().getStringExtra("code");
        PackSearchGroupUp packSearchGroupUp = new PackSearchGroupUp();
        packSearchGroupUp.orgCode = code;
        packSearchGroupUp.start(new PackSearchGroupDown(),new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown httpDown) {
                // On a non-zero code nothing is added and no message is shown.
                if (httpDown.code == 0) {
                    PackSearchGroupDown packSearchGroupDown = (PackSearchGroupDown) httpDown;
                    for (int i = 0; i < packSearchGroupDown.dataList.size(); i++) {
                        ItemUserInfo itemUserInfo = packSearchGroupDown.dataList.get(i);
                        // Only userName is used here, unlike ActivityOrgGroup, which prefers
                        // frientUserName.
                        Contacts contacts = new Contacts(itemUserInfo.userName);
                        contacts.setPic(itemUserInfo.userPhoto);
                        // A userId that does not parse leaves the id unset, and the row is still
                        // added.
                        try {
                            contacts.setId(Integer.parseInt(itemUserInfo.userId));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        contacts.setViewType(ContactsListAdapter.ORGUSERDETAIL);
                        contacts.description = itemUserInfo.orgCode;
                        // Only the final member row is flagged as last.
                        if (i == packSearchGroupDown.dataList.size() - 1){
                            contacts.isLastMsg = true;
                        }
                        contactsList.add(contacts);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    private void initEvent() {
    }
}
