package com.gardevo.util_ysy.eventbus;

/**接收通知来刷新自己的好友
 */
public class EventReflushMyFriend
{
}
