package com.taldalia.sdk.user;

import com.taldalia.sdk.util.BaseResult;

/**
 * Result type that adds a new_url string, initially empty, to BaseResult's code, message and
 * request id.
 */
public class UpdateProfileResult extends BaseResult{

	public String new_url;
	public UpdateProfileResult(){
		super();
		new_url = "";
	}
	public static UpdateProfileResult CreateUpdateProfileResultObj()	{
		return new UpdateProfileResult();
	}
	
	public String getNew_url() {
		return new_url;
	}


	public void setNew_url(String new_url) {
		this.new_url = new_url;
	}


}
