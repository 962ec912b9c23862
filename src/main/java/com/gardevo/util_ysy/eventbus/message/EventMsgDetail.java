/*
 * Pairs an integer type tag with a PIMMsgInfo message so both travel together as one event object.
 */
package com.gardevo.util_ysy.eventbus.message;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;

public class EventMsgDetail {
    public PIMMsgInfo msginfo;
    public int type;

    public EventMsgDetail(int type, PIMMsgInfo msg) {
        this.type = type;
        msginfo = msg;
    }
}
