package com.taldalia.sdk.ex_lib;

import com.taldalia.sdk.util.BaseResult;

/**
 * Receives every result and notice that PIMCallBack dispatches, on the main thread. code is the
 * callback id that PIMCallBack passes to recResultHandler (1 login, 8 send, 9 new message ...);
 * result is the payload posted with it.
 */
public interface PIMListener
{
	void recResult(int code, BaseResult result);
}
