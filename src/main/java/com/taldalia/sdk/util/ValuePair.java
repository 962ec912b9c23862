package com.taldalia.sdk.util;

/**
 * One entry of the pre-login configuration list.
 */
public class ValuePair
{
}
