package com.taldalia.sdk.client;

import com.taldalia.sdk.util.BaseResult;

/**
 * Result of a login; code 200 means logged in, any other code carries the reason in msg.
 */
public class LoginResult extends BaseResult
{
}
