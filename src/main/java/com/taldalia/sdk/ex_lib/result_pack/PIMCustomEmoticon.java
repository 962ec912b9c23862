package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.user.CustomEmoticon;
import com.taldalia.sdk.util.BaseResult;

/**
 * Notice that a custom emoticon was added (from another device of the same user).
 */
public class PIMCustomEmoticon extends BaseResult
{
	public CustomEmoticon value;

	public void setValue(CustomEmoticon value) {
		this.value = value;
	}
}
