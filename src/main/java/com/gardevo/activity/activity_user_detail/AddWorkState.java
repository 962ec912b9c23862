/*
 * Declares a WorkState subtype that adds no members of its own.
 */
package com.gardevo.activity.activity_user_detail;

public class AddWorkState extends WorkState{
}
