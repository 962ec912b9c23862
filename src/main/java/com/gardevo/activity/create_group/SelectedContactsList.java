/*
 * Screen that lists the contacts chosen for a new group and lets the user drop some before
 * creating it. create() passes the list as a serializable extra and stores both callbacks in
 * static fields. The activity reads those fields when a row is removed or the create button is
 * tapped. The activity and its SelectedContactsListAdapter share one ArrayList, so a removal here
 * is what the adapter shows after notifyDataSetChanged.
 */
package com.gardevo.activity.create_group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.Contacts;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *  selected contacts list
 */
public class SelectedContactsList extends ActivitySubBase {

    private ArrayList<Contacts> contactListData = new ArrayList<>();
    private SelectedContactsListAdapter contactsListAdapter;
    RecyclerView contactList;
    TextView createBtn;
    /**
     * Static, so the callbacks are not tied to one instance and are replaced on each create()
     * call; they stay null if create() is never used.
     */
    private static OnCreateClickListener createClickListener;
    private static OnItemRemoveClickListener itemRemoveClickListener;

    public static void create(Context context, ArrayList<Contacts> contactList,
                              OnItemRemoveClickListener itemRemoveClickListener,
                              OnCreateClickListener createClickListener){
        Intent intent = new Intent(context,SelectedContactsList.class);
        intent.putExtra("contactListData",contactList);
        context.startActivity(intent);
        SelectedContactsList.itemRemoveClickListener = itemRemoveClickListener;
        SelectedContactsList.createClickListener = createClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_contacts_list_layout);
        setTitleText(R.string.createChatFroTeam);

        Serializable extra = getIntent().getSerializableExtra("contactListData");
        // The removed Contacts reach the caller only through itemRemoveClickListener, with
        // selected already set to false.
        contactListData = (ArrayList) extra;

        contactsListAdapter = new SelectedContactsListAdapter(this);
        contactsListAdapter.setData(contactListData);
        contactList = (RecyclerView) findViewById(R.id.selected_contacts_list);
        contactList.setAdapter(contactsListAdapter);

        // Clears the contact's selected flag, removes it from the shared list and refreshes the
        // count on the button. createBtn is assigned below, but this lambda only runs on a later
        // tap, by which time it is set.
        contactsListAdapter.setOnItemRemoveClickListener((position,data) -> {
            data.setSelected(false);
            contactListData.remove(data);
            contactsListAdapter.notifyDataSetChanged();
            createBtn.setText(getString(R.string.create,contactListData.size()));
            if (itemRemoveClickListener != null) {
                itemRemoveClickListener.onItemRemoveClick(data);
            }
        });

        createBtn = (TextView) findViewById(R.id.creat_group_creat);
        createBtn.setText(getString(R.string.create,contactListData.size()));
        createBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the tap does nothing, for example after every contact was
                // removed; otherwise the callback runs and this screen closes.
                if (createClickListener!=null && contactListData.size()>0) {
                    createClickListener.onCreateClick();
                    finish();
                }
            }
        });
    }

    public interface OnCreateClickListener {
        void onCreateClick();
    }

    public interface OnItemRemoveClickListener {
        void onItemRemoveClick(Contacts data);
    }
}
