package com.taldalia.sdk.user;

import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * User profile, password and custom-emoticon callbacks. The engine calls them on its own thread.
 */
public interface UserCBInterface
{
	void OnRegistUserResult(int code, RegistUserResult result);

	void OnUpdateInfoResult(int code, UpdateProfileResult result);

	void OnUpdatePwdResult(int code, BaseResult result);

	void OnUpdatePicResult(int code, UpdateProfileResult result);

	void OnQueryProfileResult(int code, UserInfo info, BaseResult result);

	void OnSearchUsersResult(int code, List<SearchUserInfo> list, boolean isEnd, BaseResult result);

	void OnRecvUpdateUserProfileNotify(int uid, UserUpdateProfile profile);

	void OnUserStatusNotify(List<UserStatus> list);

	void OnAddCustomEmoticonResult(int req_id, CustomEmoticon result, BaseResult baseResult);

	void OnDeleteCustomEmoticonResult(int req_id, BaseResult result);

	void OnGetCustomEmoticonResult(int req_id, List<CustomEmoticon> lst, BaseResult baseResult);

	void OnRecvAddCustomEmoticonNotify(CustomEmoticon emoticon);

	void OnRecvDeleteCustomEmoticonNotify(String emoticon_id);
}
