/*
 * BaseResult payload adding one list, lst, which stays null until something assigns it.
 */
package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.user.CustomEmoticon;
import com.taldalia.sdk.util.BaseResult;

import java.util.List;

/**
 * The logged-in user's custom emoticons.
 */
public class PIMEmotionResult extends BaseResult
{
	public List<CustomEmoticon> lst;
}
