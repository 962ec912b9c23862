/*
 * Holds userid, sendName and content, all assigned directly since there is no constructor.
 */
package com.gardevo.util_ysy.eventbus;

/**通知通话框引用详细的文本消息
 */
public class EventQuote
{
    public int userid;
    public String sendName;
    public String content;
}
