package com.taldalia.sdk.user;

import com.taldalia.sdk.util.BaseResult;

/**
 * Result type that adds a uid, initially 0, to BaseResult's code, message and request id.
 */
public class RegistUserResult extends BaseResult{

	public int uid;
	public RegistUserResult(){
		super();
		uid = 0;
	}
	public static RegistUserResult CreateRegistUserResultObj(){
		return new RegistUserResult();
	}
	
	
	
	public int getUid(){
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}

}
