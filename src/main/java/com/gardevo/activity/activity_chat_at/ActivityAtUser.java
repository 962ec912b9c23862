/*
 * Lets the user pick a chat member to mention and returns that choice to the caller. initData
 * builds the rows from ToolChatGroup's member list, with an "all contacts" row first and the
 * signed-in user left out, then hands them to AdatpterChatUser. initView wires the search box so
 * each keystroke filters that adapter. A tapped row comes back through clickFinish, which puts the
 * chosen nick under the "at" extra, sets RESULT_OK and finishes. initView runs before initData
 * because initData sets the layout manager on the RecyclerView that initView looks up.
 */
package com.gardevo.activity.activity_chat_at;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalia.sdk.user.SearchUserInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatGroup;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.team_user_list.ItemTeamUser;

import java.util.ArrayList;
import java.util.List;

public class ActivityAtUser extends ActivitySubBase {
    private RecyclerView memberRecycler;
    private List<SearchUserInfo> userInfos = new ArrayList<>();
    private AdatpterChatUser adatpterChatUser;

    private EditText mSearchEt;
    private ImageView mResetIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_at);
        int tid = getIntent().getIntExtra("tid", 0);
        initView();
        initData();
    }

    public void initView() {
        setTitleText(getString(R.string.contact_selecte));
        memberRecycler = (RecyclerView) findViewById(R.id.member_recycler);
        mSearchEt = (EditText) findViewById(R.id.search_editText);
        mResetIv = (ImageView) findViewById(R.id.resetTxt);

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // The reset icon shows only while the search box holds text.
                mResetIv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                // Filtering runs on every change, including the one caused by tapping the reset
                // icon.
                adatpterChatUser.filter(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clearing the text fires onTextChanged with "", which hides this icon and restores every
        // row whose nick is not null.
        mResetIv.setOnClickListener(view -> mSearchEt.setText(""));
    }

    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        memberRecycler.setLayoutManager(manager);
        List<ItemTeamUser> itemTeamUsers = ToolChatGroup.getInstance().getUserList();

        // A synthetic first row for mentioning everyone, with uid 0, an empty picture, and the
        // "all contacts" string as both nick and name.
        SearchUserInfo searchUserInfo = new SearchUserInfo();
        searchUserInfo.pic = "";
        searchUserInfo.nick = YsyApplication.getApplication().getString(R.string.all_contacts);
        searchUserInfo.name =YsyApplication.getApplication().getString(R.string.all_contacts);
        searchUserInfo.uid = 0;
        userInfos.add(searchUserInfo);
        for (int i = 0; i < itemTeamUsers.size(); i++) {
            ItemTeamUser data = itemTeamUsers.get(i);
            SearchUserInfo info = new SearchUserInfo();
            info.pic = data.userPhoto;
            info.nick = data.nickName;
            info.name = data.userName;
            // A non-numeric userId only prints the stack trace; uid keeps the value the new
            // SearchUserInfo started with, and the row still goes through the check below.
            try {
                info.uid = Integer.parseInt(data.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The signed-in user is skipped by comparing its stored userId with the uid as text;
            // for example, userId "1024" and uid 1024 give "1024" on both sides.
            if (!ConfigAppInfo.getInstance().getUserInfo().userId.equals(info.uid + "")) {
                userInfos.add(info);
            }
        }
        adatpterChatUser = new AdatpterChatUser(this, userInfos, this::clickFinish);
        memberRecycler.setAdapter(adatpterChatUser);
    }

    public void clickFinish(SearchUserInfo info) {
        // Prefers the nick and falls back to the name when the nick is empty or null, so the "all
        // contacts" row returns that string.
        String nick = !TextUtils.isEmpty(info.getNick()) ? info.getNick() : info.getName();
        Intent intent = new Intent();
        intent.putExtra("at", nick);
        setResult(RESULT_OK, intent);
        finish();
    }
}
