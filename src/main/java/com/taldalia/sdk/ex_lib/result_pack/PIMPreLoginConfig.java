package com.taldalia.sdk.ex_lib.result_pack;

import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.ValuePair;

import java.util.List;

/**
 * The configuration the server hands out before login.
 */
public class PIMPreLoginConfig extends BaseResult
{
	public List<ValuePair> list;
}
