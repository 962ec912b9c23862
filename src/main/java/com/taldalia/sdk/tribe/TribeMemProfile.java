package com.taldalia.sdk.tribe;

/**
 * A member of a group, as the member lists of the tribe notices carry it.
 */
public class TribeMemProfile
{
}
