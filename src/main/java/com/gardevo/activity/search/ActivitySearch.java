/*
 * Searches the user's friends by name as text is typed. Each non-empty edit sends a friend-search
 * request, and the reply fills the shared result list that SearchResultAdapter renders. Clearing
 * the field, by typing or by the reset icon, empties the list and hides the empty-state panel
 * without a request. Each reply is checked against the current text, so only results for what the
 * field still holds reach the list. When a reply leaves the list empty, the empty-state panel
 * shows the typed key.
 */
package com.gardevo.activity.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.SearchResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_my_friend.PackSearchMyFriendDown;
import com.gardevo.util_ysy.http.search_my_friend.PackSearchMyFriendUp;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class ActivitySearch extends ActivitySubBase implements View.OnClickListener {
	private SearchResultAdapter adapter;
	/**
	 * The activity owns this list and hands it to the adapter by reference, so it is changed in
	 * place and followed by notifyDataSetChanged, never replaced.
	 */
	private List<SearchResult> searchResults;
	private LinearLayoutManager manager;
	private int type = SEARCH_ALL;

	public static int SEARCH_ALL = 0;
	public static int SEARCH_FRIEND = 1;
	public static int SEARCH_COMMON_GROUP = 2;
	public static int SEARCH_ADVANCED_GROUP = 3;
	public static int SEARCH_CHAT_ROOM = 4;
	private ImageView resetTxt;
	EditText searchEditText;
	TextView friend;
	TextView commonGroup;
	TextView advancedGroup;
	TextView chatRoom;
	LinearLayout searchSpecialLayout;
	RecyclerView rvUserList;
	ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		hitTitleLayout();
		// initView must run before the list and text watcher are wired below, since it assigns
		// searchEditText and rvUserList.
		initView();
		resetTxt=findViewById(R.id.resetTxt);
		manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		rvUserList.setLayoutManager(manager);
		rvUserList.setVisibility(View.VISIBLE);
		searchResults = new ArrayList<>();
		adapter = new SearchResultAdapter(this, searchResults);
		rvUserList.setAdapter(adapter);

		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The reset icon is visible only while the field holds text.
				if (TextUtils.isEmpty(s.toString())){
					resetTxt.setVisibility(View.GONE);
				}else {
					resetTxt.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Reads the field itself rather than s. An empty field clears results without a
				// request; any other text starts a new search, so every edit that leaves text
				// sends one request.
				if (TextUtils.isEmpty(searchEditText.getText().toString())) {
					searchResults.clear();
					adapter.notifyDataSetChanged();
					hideEmptyLayout();
				} else {
					searchUser(searchEditText.getText().toString());
				}
			}
		});

		resetTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchEditText.setText("");
			}
		});
	}

	/**
	 * The key is stored in the adapter before the request is sent; the reply is handled in result.
	 */
	public void searchUser(String userName) {
		adapter.setSearchKey(userName);

		PackSearchMyFriendUp send = new PackSearchMyFriendUp();
		send.userName = userName;
		send.start(new PackSearchMyFriendDown(), new HttpRunable.HttpListener() {
			@Override
			public void result(PackHttpDown down) {
				closeProgressDialog();
				// Drops stale replies. If the user types "ab" then "abc", two requests go out; if
				// the "ab" reply arrives while the field reads "abc", it returns here without
				// touching the list.
				if (!userName.equals(searchEditText.getText().toString())) {
					return;
				}
				PackSearchMyFriendDown get = (PackSearchMyFriendDown) down;
				// Only code 0 replaces the list; with any other code the previous rows stay as
				// they were.
				if (get.code == 0) {
					searchResults.clear();
					for (int i = 0; i < get.dataUser.size(); i++) {
						ItemUserInfo item = get.dataUser.get(i);
						// Each friend becomes a FRIEND row keyed by the friend's user id.
						SearchResult result = new SearchResult(item.frientUserName, SearchResultAdapter.FRIEND);
						result.userId = item.frientUserId;
						result.setAvatar(item.userPhoto);
						result.setViewType(SearchResultAdapter.FRIEND);
						searchResults.add(result);
					}
					adapter.notifyDataSetChanged();
				}
				// Runs whatever the reply code, so a failed reply with an already empty list still
				// shows the empty panel.
				if (searchResults.size()==0){
					showEmptyLayout();
				}else {
					hideEmptyLayout();
				}
			}
		});
	}

	/**
	 * Shows the empty panel and fills its message with the current search text through the
	 * search_empty_for_key format string.
	 */
	public void showEmptyLayout(){
		((LinearLayout) findViewById(R.id.search_empty)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.empty_for_key)).setText(getString(R.string.search_empty_for_key, searchEditText.getText().toString()));
	}

	@Override
	public void hideEmptyLayout() {
		((LinearLayout) findViewById(R.id.search_empty)).setVisibility(View.GONE);
	}

	public void initView(){
		back = findViewById(R.id.back_detail);
		searchEditText = findViewById(R.id.search_editText);
		friend = findViewById(R.id.friend);
		commonGroup = findViewById(R.id.common_group);
		advancedGroup = findViewById(R.id.advanced_group);
		chatRoom = findViewById(R.id.chat_room);
		searchSpecialLayout = findViewById(R.id.search_special_layout);
		rvUserList = findViewById(R.id.rv_userList);
		back.setOnClickListener(this);
		friend.setOnClickListener(this);
		commonGroup.setOnClickListener(this);
		advancedGroup.setOnClickListener(this);
		chatRoom.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back button closes the screen.
		switch (v.getId()){
			case R.id.back_detail:
				finish();
				break;
		}
	}
}
