package com.taldalia.sdk.tribe;

/**
 * A pending request to join a group: join_uid is the user to join, operator_uid the one who sent
 * the request (the joiner itself for an application, the inviter for an invitation).
 */
public class TribeJoinReq
{
	public int tid = 0;
	public int join_uid = 0;
	public int operator_uid = 0;
	public String t_name = "";
	public String operator_nick = "";
	public String join_nick = "";
	public String description = "";
	public String pic = "";
}
