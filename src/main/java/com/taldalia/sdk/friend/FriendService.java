/*
 * Java face of the friend functions, each implemented as a native method. It covers observer
 * registration, friend checks, requests and replies, deletion, profiles, auto-confirm and the
 * friend list.
 */
package com.taldalia.sdk.friend;

import java.util.List;

public class FriendService
{
	public native boolean SetObserver(FriendCBInterface fcb);

	public native boolean UnsetObserver(FriendCBInterface fcb);

	public native boolean IsFriend(int userId);

	public native int Request(int userId,String description);

	public native int Reply(int friendId,int errorCode,String description);

	public native int Delete(int userId);

	public native int GetRequestList();

	public native int UpdateProfile(int friendId, FriendProfile profile);

	public native int GetProfile(int friendId, FriendProfile profile);

	public native int SetAutoConfirm(boolean autoConfirm);

	public native int GetList(List<FriendProfile> friendList);

	/**
	 * Package-private, so only classes in this package can name it.
	 */
	enum EFriendField {
		EFriendAlias,
		EFriendExtend,
		EFriendUndefined,
	};
}
