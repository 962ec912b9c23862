package com.taldalia.sdk.user;

/**
 * The online status of a user, as OnUserStatusNotify lists it.
 */
public class UserStatus
{
}
