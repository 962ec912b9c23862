/*
 * Shows one organisation level for picking people. It loads the child organisations under the code
 * passed in the intent, then that organisation's users, and merges both into the list that
 * ChoseUserAdapter shows. initData starts searchFriend from its callback, and searchFriend's
 * callback ends in reflush, which rebuilds contactsList from groupData and friendData. Typing in
 * the search box re-runs reflush, which filters only the users. Tapping an organisation opens
 * another instance of this screen, and picks live in the ToolChose singleton, so they carry across
 * the nested screens.
 */
package com.gardevo.activity.add_chose;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolChinese;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.eventbus.EventFinish;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListDown;
import com.gardevo.util_ysy.http.org_single_list.PackSingleOrgListUp;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupDown;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityAddChoseOrg extends ActivitySubBase {
	private ChoseUserAdapter adapter;
	private RecyclerView racyclerview;
	/**
	 * Same list object the adapter holds; reflush clears and refills it in place, so the adapter
	 * keeps seeing the current rows.
	 */
	private List<Contacts> contactsList = new ArrayList<Contacts>();
	private EditText mSearchView;
	private String mSearchText = "";
	private List<Contacts> friendData = new ArrayList<Contacts>();
	/**
	 * Child organisations; reflush always puts them first, in server order, whatever the search
	 * text.
	 */
	private List<Contacts> groupData = new ArrayList<Contacts>();
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_org_group_search);
		String orgName = getIntent().getStringExtra("title");
		// Long titles keep their first 10 characters plus an ellipsis; a 12-character name keeps
		// characters 0–9 and gains '…'.
		if(orgName.length() > 10){
			orgName = orgName.substring(0, 10) + "…";
		}
		setTitleText(orgName);
		initView();
		initData();
		initEvent();
		EventBus.getDefault().register(this);
	}

	/**
	 * Closes this screen on EventFinish type 111, which ToolChose.setChoseIdCard posts for a
	 * single pick, so every open picker screen closes together.
	 */
	@Subscribe public void recFinish(EventFinish finish) {
		if(finish.type == 111){
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	public void initView() {

		// In mode 113 a confirm button returns RESULT_OK, and onActivityResult passes that result
		// up through each nested screen.
		if(ToolChose.getInstance().choseType == 113){
			setRightText(YsyApplication.getResString(R.string.sure), new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					setResult(RESULT_OK);
					finish();

				}
			});
		}
		
		racyclerview = (RecyclerView) findViewById(R.id.racyclerview);
		mSearchView = (EditText) findViewById(R.id.search_editText);
		mSearchView.setSingleLine();
		mSearchView.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mSearchText = s.toString();
				reflush();
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityAddChoseOrg.this, LinearLayoutManager.VERTICAL, false);
		racyclerview.setLayoutManager(layoutManager);
		contactsList = new ArrayList<Contacts>();
		adapter = new ChoseUserAdapter(ActivityAddChoseOrg.this,contactsList);
		adapter.setNextClass(ActivityAddChoseOrg.class);
		racyclerview.setAdapter(adapter);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child organisation screen came back with RESULT_OK; in mode 113 this one also returns
		// RESULT_OK and closes, so confirming in the deepest screen unwinds the whole stack.
		if(requestCode == adapter.toOrgDetail){//进入组织页
			if(resultCode == RESULT_OK){
				if(ToolChose.getInstance().choseType == 113){
					setResult(RESULT_OK);
					finish();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Picks live in ToolChose and may have changed in a child screen, so rows are rebound to
		// refresh their check boxes.
		adapter.notifyDataSetChanged();
	}

	public void initData() {
		contactsList.clear();
		code = getIntent().getStringExtra("code");
		PackSingleOrgListUp up = new PackSingleOrgListUp();
		up.parentOrgCode = code;
		up.start(new PackSingleOrgListDown(), new HttpRunable.HttpListener() {
			@Override
			public void result(PackHttpDown down) {
				PackSingleOrgListDown ser = (PackSingleOrgListDown) down;
				groupData.clear();
				// On failure groupData stays empty after the clear and the error is shown; the
				// user request still runs either way.
				if (ser.code == 0){
					for(int i = 0; i < ser.dataList.size(); i++){
						ItemOrgRoot item = ser.dataList.get(i);
						Contacts contacts = new Contacts(item.orgName);
						// orgCode goes into description, which the adapter's organisation click
						// passes on as the next screen's code.
						contacts.setPic(item.orderNum);
						contacts.description = item.orgCode;
						contacts.setViewType(ChoseUserAdapter.ORG);
						groupData.add(contacts);
					}
				}else {
					showToast(ser.errStr);
				}
				searchFriend();
			}
		});
	}

	public void searchFriend() {
		PackSearchGroupUp up = new PackSearchGroupUp();
		up.orgCode = code;
		up.start(new PackSearchGroupDown(), new HttpRunable.HttpListener() {
			@Override
			public void result(PackHttpDown down) {
				// On failure friendData keeps its earlier contents, and reflush still runs.
				if(down.code == 0){
					PackSearchGroupDown cd = (PackSearchGroupDown) down;
					friendData.clear();
					for(int i = 0; i < cd.dataList.size(); i++){
						ItemUserInfo item = cd.dataList.get(i);
						Contacts contacts = new Contacts(item.userName);
						contacts.setPic(item.userPhoto);
						contacts.picJsonArrStr = item.userPhotoStr;
						contacts.orgName = item.orgName;
						// userId must be a numeric string; the parsed id is the selection key in
						// ToolChose.
						contacts.setId(Integer.parseInt(item.userId));
						contacts.setViewType(ChoseUserAdapter.USER);
						contacts.description = item.orgCode;
						friendData.add(contacts);
					}
				}
				reflush();
			}
		});
	}

	/**
	 * Builds organisations first, then the filtered users sorted by first letter, with a TITLE row
	 * before each new letter. Users 'Bob', 'bill', 'Cat' give the org rows, then 'b', Bob, bill,
	 * 'c', Cat.
	 */
	public void reflush(){
		List<Contacts> findData = new ArrayList<Contacts>();
		if (!TextUtils.isEmpty(mSearchText)) {
			for (Contacts tag_friend : friendData) {
				if(!TextUtils.isEmpty(tag_friend.getUserName())){
					if (tag_friend.getUserName().contains(mSearchText)) {
						findData.add(tag_friend);
					}
				}
			}
		} else {
			findData.addAll(friendData);
		}
		Collections.sort(findData, new ContesComparator());
		contactsList.clear();
		contactsList.addAll(groupData);
		// Header letters are lowercased below, so none can equal 'A' and the first user always
		// gets a header.
		char first = 'A';
		for (int i = 0; i < findData.size(); i++) {
			try {
				Contacts contact_friend = findData.get(i);
				String userName = contact_friend.getUserName();
				if(TextUtils.isEmpty(userName)){
					// An empty name counts as 'z' only for choosing its header; the contact is
					// unchanged.
					userName = "z";
				}
				String chinese_udid = ToolChinese.getFirstLetter(userName);
				int temp = (int) chinese_udid.charAt(0);
				// Codes 65–90 are 'A'–'Z'; adding 32 lowercases them, so 'B' and 'b' share one
				// header.
				if (temp >= 65 && temp <= 90) {
					temp += 32;
					chinese_udid = String.valueOf((char) temp);
				}
				temp = (int) chinese_udid.charAt(0);
				if (temp != first) {
					first = (char) temp;
					Contacts contact_1 = new Contacts("" + first);
					contact_1.setViewType(ChoseUserAdapter.TITLE);
					contactsList.add(contact_1);
				}
				// Only the last user row is flagged, so the adapter hides its divider.
				if (i == findData.size() - 1) {
					contact_friend.isLastMsg = true;
				} else {
					contact_friend.isLastMsg = false;
				}
				contactsList.add(contact_friend);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
	}
	private void initEvent() {

	}



}
