package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * Read states and local search results of one conversation (mateID and mateRole, or tid for a
 * group). msgIdLst and unreadNumLst are parallel lists; readLst and unreadLst hold user ids.
 */
public class PIMMsgReadState extends BaseResult
{
	public int mateID = 0;
	public int mateRole = 0;
	public int msg_type = 0;
	public int tid = 0;
	public String keyword = "";
	public String msgId = "";
	public List<MsgInfo> msgList;
	public boolean hasMore = false;
	public List<String> msgIdLst;
	public List<Integer> unreadNumLst;
	public List<Integer> allNumLst;
	public List<Integer> readLst;
	public List<Integer> unreadLst;
}
