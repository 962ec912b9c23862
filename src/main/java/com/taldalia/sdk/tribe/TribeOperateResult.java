package com.taldalia.sdk.tribe;

import com.taldalia.sdk.util.BaseResult;

/**
 * Result of an operation on a whole group (dismiss, quit, profile update).
 */
public class TribeOperateResult extends BaseResult
{
}
