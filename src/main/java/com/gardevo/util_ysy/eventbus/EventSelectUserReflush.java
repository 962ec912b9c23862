package com.gardevo.util_ysy.eventbus;

/**通知刷新排列的字母
 */
public class EventSelectUserReflush
{
}
