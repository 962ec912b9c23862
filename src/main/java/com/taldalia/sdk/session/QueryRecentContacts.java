package com.taldalia.sdk.session;

import com.taldalia.sdk.util.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent sessions of the logged-in user. contactList starts empty, never null.
 */
public class QueryRecentContacts extends BaseResult
{
	public List<RecentSession> contactList = new ArrayList<>();

	public List<RecentSession> getContactList() {
		return contactList;
	}
}
