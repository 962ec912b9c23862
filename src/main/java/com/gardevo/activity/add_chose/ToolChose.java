/*
 * Process-wide singleton holding the picker's state: the mode in choseType, the multi-pick map of
 * Contacts keyed by id, a single picked contact and a picked map location. Screens and
 * ChoseUserAdapter read and change it across nested activities, and some changes are announced
 * over EventBus.
 */
package com.gardevo.activity.add_chose;

import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.config.MyLocationInfo;
import com.gardevo.util_ysy.eventbus.EventFinish;
import com.gardevo.util_ysy.eventbus.EventSelectUserReflush;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ToolChose {
	private ToolChose() {}

	public int choseType;
	public String tagId;
	public Contacts choseIdCard;

	/**
	 * Keyed by Contacts id, so adding a second contact with the same id replaces the first.
	 */
	private Map<Integer,Contacts> listSelect = new HashMap<Integer,Contacts>();

	private MyLocationInfo itenClick;
	private Contacts privateUserToGroup;

	public void setPrivateGroup(Contacts contact){
		this.privateUserToGroup = contact;
	}
	public void addPrivateCreateTeam(){
		if(privateUserToGroup != null){
			listSelect.put(privateUserToGroup.getId(),privateUserToGroup);
		}
	}

	private static ToolChose instatnce;

	public static ToolChose getInstance() {
		if (instatnce == null) {
			instatnce = new ToolChose();
		}
		return instatnce;
	}

	public void setChoseType(int choseType) {
		this.choseType = choseType;
	}
	public void setTagId(String tag_id){
		this.tagId = tag_id;
	}

	public int getSelectSize(){
		return listSelect.size();
	}



	public boolean hasId(int userId){
		return listSelect.containsKey(userId);
	}

	public List<Contacts> getUserAllUser(){
		List<Contacts> list = new ArrayList<>();
		// Order follows HashMap iteration, not the order of picking.
		for(int key : listSelect.keySet()){
			list.add(listSelect.get(key));
		}
		return list;
	}

	public void removeChoseUser(Contacts user){
		if(hasId(user.getId())){
			listSelect.remove(user.getId());
			EventBus.getDefault().post(new EventSelectUserReflush());
		}
	}
	public void addChoseUser(Contacts user){
		listSelect.put(user.getId(),user);
		EventBus.getDefault().post(new EventSelectUserReflush());
	}

	/**
	 * Mode 111 records a single pick and finishes the picker screens. Other modes toggle the id in
	 * the map without posting EventSelectUserReflush, unlike addChoseUser and removeChoseUser.
	 */
	public void choseUser(Contacts user){
		if(choseType == 111){
			setChoseIdCard(user);
		}else{
			if(hasId(user.getId())){
				listSelect.remove(user.getId());
			}else{
				listSelect.put(user.getId(),user);
			}
		}
	}


	public Contacts getChoseUser(){
		return choseIdCard;
	}

	public void setChoseIdCard(Contacts user){
		// EventFinish(111) makes each registered picker screen finish; it is posted before
		// choseIdCard is assigned.
		EventBus.getDefault().post(new EventFinish(111));
		choseIdCard = user;
	}
	public Map<Integer,Contacts> getChoseList(){
		// Returns the live map, so callers' changes affect the selection directly.
		return listSelect;
	}
	public void cleanChoseMap(){
		listSelect.clear();
	}

	/**
	 * 地图点击地点  选择地点
	 * @param p
	 */
	public void setClickPoi(MyLocationInfo p){
		itenClick = p;
	}
	public MyLocationInfo getChoseLocation(){
		return itenClick;
	}
}
