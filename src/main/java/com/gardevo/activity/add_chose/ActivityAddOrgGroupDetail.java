/*
 * Lists the users of one organisation, whose code and title come from the intent, as a
 * letter-grouped pick list. initData fetches the users once, and onReflush sorts them and builds
 * the rows, putting a TITLE header before each new first letter. Picks go through ChoseUserAdapter
 * into the ToolChose singleton, and in mode 113 a confirm button returns RESULT_OK.
 */
package com.gardevo.activity.add_chose;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupDown;
import com.gardevo.util_ysy.http.search_group_user.PackSearchGroupUp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityAddOrgGroupDetail extends ActivitySubBase {
	private ChoseUserAdapter adapter;
	RecyclerView racyclerview;
	private List<Contacts> contactsList = new ArrayList<Contacts>();
	/**
	 * Users from the one successful request; onReflush sorts this list in place.
	 */
	private List<Contacts> friendData = new ArrayList<Contacts>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_org_group);
		setTitleText(getIntent().getStringExtra("title"));
		initView();
		initData();
		initEvent();
		EventBus.getDefault().register(this);
	}

	/**
	 * Closes on EventFinish type 111, which ToolChose posts when a single user is picked.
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

		LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityAddOrgGroupDetail.this, LinearLayoutManager.VERTICAL, false);
		racyclerview.setLayoutManager(layoutManager);
		contactsList = new ArrayList<Contacts>();
		// No next class is set; this screen adds only USER and TITLE rows.
		adapter = new ChoseUserAdapter(ActivityAddOrgGroupDetail.this,contactsList);
		racyclerview.setAdapter(adapter);
		
	}

	public void initData() {
		String code = getIntent().getStringExtra("code");
		PackSearchGroupUp up = new PackSearchGroupUp();
		up.orgCode = code;
		up.start(new PackSearchGroupDown(), new HttpRunable.HttpListener() {
			@Override
			public void result(PackHttpDown down) {
				// On a failed request the list is never built and stays empty.
				if(down.code == 0){
					PackSearchGroupDown cd = (PackSearchGroupDown) down;
					for(int i = 0; i < cd.dataList.size(); i++){
						ItemUserInfo item = cd.dataList.get(i);
						Contacts contacts = new Contacts(item.userName);
						contacts.setPic(item.userPhoto);
						// userId must be a numeric string; it is the selection key in ToolChose.
						contacts.setId(Integer.parseInt(item.userId));
						contacts.setViewType(ChoseUserAdapter.USER);
						contacts.picJsonArrStr = item.userPhotoStr;
						contacts.orgName = item.orgName;
						contacts.description = item.orgCode;
						friendData.add(contacts);
					}
					onReflush();
				}
			}
		});

	}
	
	/**
	 * Same grouping as ActivityAddChoseOrg.reflush, but with no search filter and no organisation
	 * rows; 'Ann', 'amy', 'Ben' become 'a', Ann, amy, 'b', Ben.
	 */
	public void onReflush(){
		contactsList.clear();
		Collections.sort(friendData, new ContesComparator());
		// Headers are lowercased, so none ever equals 'A' and the first user always gets one.
		char first = 'A';
		for (int i = 0; i < friendData.size(); i++) {
			try {
				Contacts contact_friend = friendData.get(i);
				String userName = contact_friend.getUserName();
				if(TextUtils.isEmpty(userName)){
					// Empty names count as 'z' only for the header choice.
					userName = "z";
				}
				String chinese_udid = ToolChinese.getFirstLetter(userName);
				int temp = (int) chinese_udid.charAt(0);
				// 'A'–'Z' (65–90) become lowercase, so a difference in case does not split a
				// group.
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
				// Flags only the last row, so its divider is hidden.
				if (i == friendData.size() - 1) {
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
