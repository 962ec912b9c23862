package com.taldalia.sdk.session;

/**
 * One row of the recent-session list: the mate (id and role, 1 single chat, 2 group), the unread
 * badge, the last message, and update_operation, a bit mask (4 pinned, 2 removed from the list).
 */
public class RecentSession
{
	public int id = 0;
	public int role = 0;
	public int badge_count = 0;
	public int update_operation = 0;
	public LatestMsg latest_msg = new LatestMsg();

	public int getId() {
		return id;
	}

	public int getRole() {
		return role;
	}

	public LatestMsg getLatest_msg() {
		return latest_msg;
	}
}
