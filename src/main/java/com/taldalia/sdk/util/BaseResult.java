package com.taldalia.sdk.util;

import java.io.Serializable;

/**
 * Serializable result base with a numeric code, a message and a request id, all starting at 0 or
 * empty. It has getters, setters and a static factory for a default instance.
 */
public class BaseResult implements Serializable{
	public int code ;
	public String msg ;
	public int reqId ;
	public BaseResult(){
		code = 0;msg = "";reqId = 0;
	}
	public int getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	public int getReqId() {
		return reqId;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setReqId(int reqId) {
		this.reqId = reqId;
	}
	public static BaseResult CreateBaseResultObj(){
		return new BaseResult();
	}

}
