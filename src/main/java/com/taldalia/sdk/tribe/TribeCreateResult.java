package com.taldalia.sdk.tribe;

import com.taldalia.sdk.util.BaseResult;

/**
 * Result of creating a group: code, msg and reqId.
 */
public class TribeCreateResult extends BaseResult
{
}
